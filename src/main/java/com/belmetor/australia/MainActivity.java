/*
 * Shows two tab fragments in one container and switches between them by showing one and hiding the
 * other, so neither is recreated on a switch. onCreate adds both fragments, hides the My tab and
 * marks the Home button selected. Tab clicks and ExitEvent both go through showTab. The activity
 * stays registered with EventBus from onCreate until onDestroy.
 */
package com.belmetor.australia;

import android.os.Bundle;
import android.view.View;

import com.belmetor.australia.contrl.BaseActivity;
import com.belmetor.australia.home.fragment.home.NewHomeFragment;
import com.belmetor.australia.my.activity.setting.ExitEvent;
import com.belmetor.australia.my.fragment.myhome.MyFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The start: the Home tab (NewHomeFragment) and the My tab (MyFragment) over a bottom bar.
 * Logging out and "return home" after paying post ExitEvent, which brings the Home tab back.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private NewHomeFragment home;
    private MyFragment my;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        home = new NewHomeFragment();
        my = new MyFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.mainContent, home).add(R.id.mainContent, my).hide(my).commit();
        findViewById(R.id.tabHome).setSelected(true);
        findViewById(R.id.tabHome).setOnClickListener(this);
        findViewById(R.id.tabMy).setOnClickListener(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register in onCreate, so ExitEvent is no longer delivered
        // to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Only tabHome and tabMy have this listener, so any id other than tabHome selects the My
        // tab.
        showTab(v.getId() == R.id.tabHome);
    }

    private void showTab(boolean homeTab) {
        // One transaction shows the chosen fragment and hides the other, so exactly one is
        // visible.
        getSupportFragmentManager().beginTransaction()
                .show(homeTab ? home : my).hide(homeTab ? my : home).commit();
        // Both buttons are set on every switch, so exactly one stays marked.
        findViewById(R.id.tabHome).setSelected(homeTab);
        findViewById(R.id.tabMy).setSelected(!homeTab);
    }

    /**
     * MAIN delivery runs showTab on the main thread even when ExitEvent is posted from elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExit(ExitEvent event) {
        showTab(true);
    }
}
