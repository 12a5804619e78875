package com.belmetor.australia.my.entity;

/**
 * A tab: its title and its position.
 */
public class MyOrderHeader {

    private String name;
    private int id;

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public MyOrderHeader(String name, int id) {
        this.name = name;
        this.id = id;
    }
}
