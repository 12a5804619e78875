package com.belmetor.australia;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belmetor.australia.common.SharePerSetting;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;
import stubserver.Store;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric against the stub server, started once on a loopback port before the
 * app reads its server setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            server = new StubServer(0);
            server.start();
            System.setProperty("travel.server", server.url());
            final PrintStream out = System.out;
            System.setOut(new PrintStream(new java.io.OutputStream() {
                @Override
                public void write(int b) {
                    printed.write(b);
                    out.write(b);
                }

                @Override
                public void write(byte[] b, int off, int len) {
                    // Whole, so that a character's bytes stay together.
                    printed.write(b, off, len);
                    out.write(b, off, len);
                }
            }, true));
        }
    }

    protected static Store store() {
        return server.store();
    }

    /** Signs user in as the login screen would. */
    protected static void loginAs(Store.User user) {
        SharePerSetting.saveToken(store().newToken(user));
        SharePerSetting.saveUid(user.id);
        SharePerSetting.saveIndent(user.isGuide ? "1" : "2");
    }

    /**
     * Lets the main thread run until condition holds (requests answer on other threads).
     */
    protected static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out waiting for " + what);
    }

    protected static void waitForToast(final String text) throws Exception {
        waitFor("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** The last SMS code the stub server printed for the phone. */
    protected static String printedSmsCode(String nation, String phone) {
        Matcher m = Pattern.compile("SMS to \\+" + nation + " " + phone + ": (\\d{6})").matcher(printed.toString());
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Shows fragment in a plain activity, as the app's tab host does. */
    protected static android.support.v4.app.FragmentActivity host(android.support.v4.app.Fragment fragment) {
        android.support.v4.app.FragmentActivity activity = org.robolectric.Robolectric
                .buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The rows a list shows (its adapter's items, headers and footers left out). */
    protected static int rows(android.widget.ListView list) {
        android.widget.ListAdapter adapter = list.getAdapter();
        if (adapter instanceof android.widget.HeaderViewListAdapter) {
            adapter = ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter == null ? 0 : adapter.getCount();
    }

    protected static Callable<Boolean> rowsAtLeast(final android.widget.ListView list, final int n) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(list) >= n;
            }
        };
    }

    /** Presses a button of the dialog that showed last and lets the main thread run. */
    protected static void pressDialogButton(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks and lets the main thread run, which also re-arms ButterKnife's one-click-at-a-time
     * guard for the next click.
     */
    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A small picture file, as the album or the camera would give. */
    protected static String picture(String name, int rgb) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 30; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        java.io.File file = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), name);
        javax.imageio.ImageIO.write(image, "png", file);
        return file.getAbsolutePath();
    }

    protected static Callable<Boolean> finishing(final android.app.Activity activity) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        };
    }

    /** A list row as the list would show it (headers count). */
    protected static View row(android.widget.ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Hands a finished screen's result back to the screen that started it. */
    protected static void back(android.app.Activity from, android.content.Intent started, android.app.Activity screen) {
        shadowOf(from).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Whether from has started screen (the start not yet taken). */
    protected static Callable<Boolean> started(final android.app.Activity from, final Class<?> screen) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                android.content.Intent next = shadowOf(from).peekNextStartedActivity();
                return next != null && screen.getName().equals(next.getComponent().getClassName());
            }
        };
    }

    /** Picks city in the city picker that from has just started, and hands the pick back. */
    protected static void pickCity(android.app.Activity from, String city) throws Exception {
        android.content.Intent open = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(com.belmetor.australia.guide.activity.city.CountryActivity.class.getName(),
                open.getComponent().getClassName());
        android.app.Activity country = org.robolectric.Robolectric.buildActivity(
                com.belmetor.australia.guide.activity.city.CountryActivity.class, open).setup().get();
        android.widget.ListView cities = (android.widget.ListView) country.findViewById(R.id.list);
        waitFor("cities", rowsAtLeast(cities, 2));
        for (int i = 0; i < cities.getAdapter().getCount(); i++) {
            if (city.equals(cities.getAdapter().getItem(i))) {
                cities.performItemClick(null, i, i);
            }
        }
        back(from, open, country);
    }

    /** A wheel (year, month, day, hour, minute) of the date picker that showed last. */
    protected static android.widget.NumberPicker pickerWheel(int wheel) {
        return (android.widget.NumberPicker) ((android.view.ViewGroup) pickerRoot().getChildAt(1)).getChildAt(wheel);
    }

    /** Confirms the date picker that showed last. */
    protected static void confirmPicker() {
        ((android.view.ViewGroup) pickerRoot().getChildAt(0)).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static android.view.ViewGroup pickerRoot() {
        android.view.ViewGroup content = (android.view.ViewGroup) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content);
        return (android.view.ViewGroup) content.getChildAt(0);
    }

    /** The date days from today, "yyyy-MM-dd". */
    protected static String inDays(int days) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DATE, days);
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(day.getTime());
    }
}
