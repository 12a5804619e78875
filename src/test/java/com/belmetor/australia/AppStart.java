package com.belmetor.australia;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * Not a test: README's start command. It starts the stub server, then in Robolectric (the app's
 * host here) the application and the launcher activity from the manifest, and prints what the
 * first screen shows once the Home tab has loaded.
 */
@Config(qualifiers = "w411dp-h891dp")
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        android.app.Activity main = Robolectric.buildActivity(StartTest.launcher()).setup().get();
        waitFor("the Home tab", rowsAtLeast((ListView) main.findViewById(R.id.list), 2));
        Thread.sleep(500);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        show(main, "==== " + main.getClass().getSimpleName() + ", the first screen (stub server " + server.url() + ") ====");
        ListView feed = (ListView) main.findViewById(R.id.list);
        click(feed, R.id.llLines);
        waitFor("the lines", rowsAtLeast(feed, 2));
        show(main, "==== after tapping 找线路 ====");
    }

    private static void show(android.app.Activity activity, String title) {
        StringBuilder screen = new StringBuilder();
        print(activity.getWindow().getDecorView(), screen);
        System.out.println("\n" + title + "\n" + screen);
    }

    /** The texts the user sees, top to bottom. */
    private static void print(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                out.append(text.replace('\n', ' ')).append('\n');
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
