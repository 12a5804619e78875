/*
 * Holds a state's name and its cities, in a list that starts empty and has no setter.
 */
package com.belmetor.australia.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A state or territory and its cities.
 */
public class ProvinceModel {

    private String name;
    private List<CityModel> cityList;

    public String getName() {
        return name;
    }

    /**
     * Returns the list itself, not a copy, so adding to it changes this state.
     */
    public List<CityModel> getCityList() {
        return cityList;
    }

    public ProvinceModel(String name) {
        this.name = name;
        this.cityList = new ArrayList<>();
    }
}
