package com.belmetor.australia.home.entity;

import com.belmetor.australia.common.BaseEntitiy;

import java.util.List;

/**
 * The answer to /hotkey: hot words and this user's past searches.
 */
public class SearchEntity extends BaseEntitiy {

    private List<String> hotKeys;
    private List<String> searchKeys;

    public List<String> getHotKeys() {
        return hotKeys;
    }

    public List<String> getSearchKeys() {
        return searchKeys;
    }
}
