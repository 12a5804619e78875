/*
 * Screen for the change flow: it shows the change_activity layout and, as the view in the change
 * contract, receives result entities through getChange.
 */
package com.belmetor.australia.login.activity.change;

import android.os.Bundle;

import com.belmetor.australia.R;
import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.BaseActivity;
import com.belmetor.australia.interfaces.IChange;

public class ChangeActivity extends BaseActivity implements IChange.IChangeV{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_activity);


    }

    @Override
    public void getChange(BaseEntitiy entitiy) {

    }
}
