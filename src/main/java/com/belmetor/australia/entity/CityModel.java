/*
 * Holds a city's name and its districts, in a list that starts empty and has no setter.
 */
package com.belmetor.australia.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A city and its districts.
 */
public class CityModel {

    private String name;
    private List<DistrictModel> districtList;

    public String getName() {
        return name;
    }

    /**
     * Returns the list itself, not a copy, so adding to it changes this city.
     */
    public List<DistrictModel> getDistrictList() {
        return districtList;
    }

    public CityModel(String name) {
        this.name = name;
        this.districtList = new ArrayList<>();
    }
}
