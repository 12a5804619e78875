package com.belmetor.australia;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belmetor.australia.login.activity.login.LoginActivity;
import com.belmetor.australia.my.activity.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    /** The activity the manifest names as the launcher. */
    static Class<? extends android.app.Activity> launcher() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        return Class.forName(info.activityInfo.name).asSubclass(android.app.Activity.class);
    }

    private static Callable<Boolean> shown(final View view) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.isShown();
            }
        };
    }

    @Test
    public void launcherHomeMyLoginAndHomeAgainAfterLogout() throws Exception {
        Store.User tourist = store().addUser("86", "13400000051", "secret", false);
        tourist.name = "小林";
        assertTrue(RuntimeEnvironment.getApplication() instanceof TravelApplication);
        ActivityController<? extends android.app.Activity> start = Robolectric.buildActivity(launcher()).setup();
        android.app.Activity main = start.get();
        final ListView feed = (ListView) main.findViewById(R.id.mainContent).findViewById(R.id.list);
        waitFor("guides on the Home tab", rowsAtLeast(feed, 2));
        assertTrue(feed.isShown());

        click(main.getWindow().getDecorView(), R.id.tabMy);
        View my = main.findViewById(R.id.rlNoLogin);
        assertTrue(my.isShown());
        assertTrue(!feed.isShown());
        click(main.getWindow().getDecorView(), R.id.ivLogin);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity loggingIn = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        type(loggingIn.getWindow().getDecorView(), R.id.etUname, tourist.phone);
        type(loggingIn.getWindow().getDecorView(), R.id.etPwd, "secret");
        click(loggingIn.getWindow().getDecorView(), R.id.tvLogin);
        waitFor("logged in", finishing(loggingIn));

        start.pause().resume();
        final TextView name = (TextView) main.findViewById(R.id.tvRealName);
        waitFor("my name on the My tab", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return name.isShown() && "小林".equals(name.getText().toString());
            }
        });

        click(main.getWindow().getDecorView(), R.id.rlSetting);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        click(settings.getWindow().getDecorView(), R.id.tvExit);
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor("Home tab again", shown(feed));
        assertTrue(!name.isShown());
        assertTrue(main.findViewById(R.id.tabHome).isSelected());
    }
}
