/*
 * Serializable data holder for a booking: order id, product title, service id, amount, number of
 * people, start and end days, and contact name, mobile and nation. Each field has a plain getter
 * and setter with no checks. All fields are primitives or Strings, so serializing an instance
 * needs no other classes. Because no serialVersionUID is declared, the JVM derives one from the
 * class shape, and changing the fields changes that value.
 */
package com.belmetor.australia.home.entity;

import java.io.Serializable;

public class BookEntity implements Serializable {
    private int oid;
    private String ptitle;
    private int service_id;

    /**
     * Amount is kept as a double with no rounding or currency handling here.
     */
    private double money;
    private int pepole;
    /**
     * Start and end days are kept as raw strings; nothing here parses them or checks their order.
     */
    private String star_day;
    private String end_day;
    private String contact_name;
    private String contact_mobile;
    /**
     * Contact nation is stored as free text with no validation.
     */
    private String contact_nation;

    public String getContact_nation() {
        return contact_nation;
    }

    public void setContact_nation(String contact_nation) {
        this.contact_nation = contact_nation;
    }

    public int getOid() {
        return oid;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    public String getPtitle() {
        return ptitle;
    }

    public void setPtitle(String ptitle) {
        this.ptitle = ptitle;
    }

    public int getService_id() {
        return service_id;
    }

    public void setService_id(int service_id) {
        this.service_id = service_id;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getPepole() {
        return pepole;
    }

    public void setPepole(int pepole) {
        this.pepole = pepole;
    }

    public String getStar_day() {
        return star_day;
    }

    public void setStar_day(String star_day) {
        this.star_day = star_day;
    }

    public String getEnd_day() {
        return end_day;
    }

    public void setEnd_day(String end_day) {
        this.end_day = end_day;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getContact_mobile() {
        return contact_mobile;
    }

    public void setContact_mobile(String contact_mobile) {
        this.contact_mobile = contact_mobile;
    }
}
