/*
 * Model side of the change flow; setChange takes the request parameters and the result callback
 * that ChangeP supplies.
 */
package com.belmetor.australia.login.activity.change;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.IChange;

public class ChangeM implements IChange.IChangeM {
    @Override
    public void setChange(IParams params, IChange.onChangeResult result) {

    }
}
