/*
 * Holds the parsed city list; each CityBean pairs a string id with the city's display name, both
 * exposed through getters only.
 */
package com.belmetor.australia.home.entity;

import com.belmetor.australia.common.BaseEntitiy;

import java.util.List;

/**
 * The cities that guides serve (/citylist).
 */
public class CityListEntity extends BaseEntitiy {

    private List<CityBean> cityList;

    public List<CityBean> getCityList() {
        return cityList;
    }

    public static class CityBean {
        private String id;
        private String cityName;

        public String getId() {
            return id;
        }

        public String getCityName() {
            return cityName;
        }
    }
}
