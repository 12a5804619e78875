/*
 * Starts the manifest's launcher activity in Robolectric and checks three things: the Home feed
 * loads, the My tab replaces it, and an ExitEvent posted on the default EventBus brings Home back.
 * launcher() is also used by AppStart to open the same first screen.
 */
package com.belmetor.australia;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.ListView;

import com.belmetor.australia.my.activity.setting.ExitEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    /** The activity the manifest names as the launcher. */
    static Class<? extends android.app.Activity> launcher() throws ClassNotFoundException {
        // The package filter keeps the lookup to this app's own launcher entry.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        // asSubclass throws ClassCastException if the named class is not an Activity.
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
    public void launcherShowsHomeSwitchesTabsAndShowsHomeAgainOnExit() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof TravelApplication);
        android.app.Activity main = Robolectric.buildActivity(launcher()).setup().get();
        // The feed is looked up under mainContent, the container the Home tab fills.
        final ListView feed = (ListView) main.findViewById(R.id.mainContent).findViewById(R.id.list);
        waitFor("guides on the Home tab", rowsAtLeast(feed, 2));
        assertTrue(feed.isShown());

        click(main.getWindow().getDecorView(), R.id.tabMy);
        // No user is signed in here, so the My tab shows its not-logged-in panel.
        assertTrue(main.findViewById(R.id.rlNoLogin).isShown());
        assertTrue(!feed.isShown());

        // Logging out, or "return home" after paying, posts ExitEvent.
        EventBus.getDefault().post(new ExitEvent());
        // Waited for, since the event's effect shows only after the main looper has run.
        waitFor("Home tab again", shown(feed));
        assertTrue(!main.findViewById(R.id.rlNoLogin).isShown());
        assertTrue(main.findViewById(R.id.tabHome).isSelected());
    }
}
