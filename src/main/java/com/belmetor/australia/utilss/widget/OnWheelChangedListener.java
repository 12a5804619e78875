package com.belmetor.australia.utilss.widget;

/**
 * Told when a wheel turns to another item.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
