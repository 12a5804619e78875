/*
 * Backs a wheel with the platform NumberPicker: adapter items become the displayed values at
 * indices 0 to n-1, and the picker's value is the current item index. User turns, through the
 * picker's value-change callback, and setCurrentItem both go to notifyChanged, which calls
 * listeners in the order they were added.
 */
package com.belmetor.australia.utilss.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.belmetor.australia.utilss.widget.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel that turns through its adapter's items; turning it, by hand or by setCurrentItem, tells
 * its changing listeners.
 */
public class WheelView extends NumberPicker {

    private final List<OnWheelChangedListener> listeners = new ArrayList<>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With wrapping off, turning past the last item stops there instead of going back to the
        // first.
        setWrapSelectorWheel(false);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                notifyChanged(oldVal, newVal);
            }
        });
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        // An empty adapter still gets one blank entry because the range needs max >= min; with 0
        // items, texts is [""] and max is 0.
        String[] texts = new String[Math.max(1, adapter.getItemsCount())];
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            texts[i] = adapter.getItemText(i);
        }
        if (adapter.getItemsCount() == 0) {
            texts[0] = "";
        }
        // Old values are cleared before the range changes and set again last, so the old array is
        // never indexed with a new, larger range.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
    }

    /**
     * Rows shown at once; the wheel always shows its item and the two beside it.
     */
    public void setVisibleItems(int count) {
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        int old = getValue();
        // setValue clamps into range when wrapping is off and does not fire the value-change
        // callback, so listeners are told here, and only if the value really moved.
        setValue(index);
        if (old != getValue()) {
            notifyChanged(old, getValue());
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        listeners.add(listener);
    }

    private void notifyChanged(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : listeners) {
            listener.onChanged(this, oldValue, newValue);
        }
    }
}
