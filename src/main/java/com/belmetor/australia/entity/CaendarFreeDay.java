package com.belmetor.australia.entity;

/**
 * A day of the booking calendar ("yyyy-MM-dd") and its free-day code.
 */
public class CaendarFreeDay {

    private String day;
    private String status;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
