package com.belmetor.australia.entity;

import com.belmetor.australia.network.IEntity;

import java.util.HashMap;

/**
 * Keeps a reply as it came, for the caller to read itself.
 */
public class WxEnt implements IEntity {

    private String json;

    public String getJson() {
        return json;
    }

    @Override
    public IEntity parse(String result) {
        WxEnt entity = new WxEnt();
        entity.json = result;
        return entity;
    }

    @Override
    public HashMap getParamMap(Object paramObject) {
        return null;
    }
}
