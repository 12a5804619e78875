/*
 * Picker row for a language: a name and an int flag set through setIsSelect; unlike the reply
 * types, it has no parse base.
 */
package com.belmetor.australia.my.entity;

/**
 * A language to pick; isSelect 1 while picked.
 */
public class LangEntity {

    private String name;
    /**
     * Defaults to 0, so a new entry starts unpicked.
     */
    private int isSelect;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }
}
