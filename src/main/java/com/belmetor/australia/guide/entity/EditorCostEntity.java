/*
 * Carries a line's cost settings as one Serializable object, so it can go into an Intent or Bundle
 * whole.
 */
package com.belmetor.australia.guide.entity;

import java.io.Serializable;

/**
 * A line's price, what it includes, people at most and days to book ahead.
 */
public class EditorCostEntity implements Serializable {

    /**
     * A float holds a few significant digits, so very long prices can round.
     */
    private float price;
    private String content;
    private int people;
    private int days;

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPeople() {
        return people;
    }

    public void setPeople(int people) {
        this.people = people;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }
}
