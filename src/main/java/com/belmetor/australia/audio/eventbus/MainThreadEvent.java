package com.belmetor.australia.audio.eventbus;

/**
 * An event for main-thread subscribers: what it is (200029: a recording is done) and its object.
 */
public class MainThreadEvent {

    private final int what;
    private final Object obj;

    public MainThreadEvent(int what, Object obj) {
        this.what = what;
        this.obj = obj;
    }

    public int getWhat() {
        return what;
    }

    public Object getObj() {
        return obj;
    }
}
