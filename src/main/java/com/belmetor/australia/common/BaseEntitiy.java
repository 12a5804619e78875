package com.belmetor.australia.common;

import com.belmetor.australia.network.IEntity;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.HashMap;

/**
 * Base of the server's JSON replies: statusCode (10000 on success) and showMessage. parse fills a
 * new instance of the entity's own class from the whole reply.
 */
public class BaseEntitiy implements IEntity {

    private int statusCode;
    private String showMessage;

    public int getStatusCode() {
        return statusCode;
    }

    public String getShowMessage() {
        return showMessage;
    }

    /**
     * Returns null when the reply is not JSON of this entity's shape.
     */
    @Override
    public IEntity parse(String result) {
        try {
            return new Gson().fromJson(result, getClass());
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public HashMap getParamMap(Object paramObject) {
        return null;
    }
}
