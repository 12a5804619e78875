/*
 * Holds one day of a line while it is edited: its lid, location, name, a file path and picture
 * paths. It is Serializable, so a whole day can be passed as one extra.
 */
package com.belmetor.australia.guide.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A day of a line being edited: where, what, its voice note and its pictures.
 */
public class GetLineDayEntity implements Serializable {

    private int lid;
    private String location;
    private String name;
    private String filePath;
    private ArrayList<String> paths;

    public int getLid() {
        return lid;
    }

    public void setLid(int lid) {
        this.lid = lid;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Returns the list itself, not a copy, so changes made through it affect this day.
     */
    public ArrayList<String> getPaths() {
        return paths;
    }

    /**
     * Stores the given list as is, so later edits by the caller show here too.
     */
    public void setPaths(ArrayList<String> paths) {
        this.paths = paths;
    }
}
