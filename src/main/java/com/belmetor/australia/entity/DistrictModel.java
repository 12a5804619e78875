/*
 * Holds a district's name and postcode, both fixed at construction.
 */
package com.belmetor.australia.entity;

/**
 * A district and its postcode.
 */
public class DistrictModel {

    private String name;
    private String zipcode;

    public String getName() {
        return name;
    }

    /**
     * Kept as text, so leading zeros survive.
     */
    public String getZipcode() {
        return zipcode;
    }

    public DistrictModel(String name, String zipcode) {
        this.name = name;
        this.zipcode = zipcode;
    }
}
