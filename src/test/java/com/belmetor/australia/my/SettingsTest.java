/*
 * Robolectric tests of the settings area and the screens it leads to. They cover the rows shown
 * for each role, the update check and its forced variant, feedback, logout, the recommend-to-share
 * flow, and the guide's free-day calendar. The tests change the stub server's Store fields to
 * alter its replies and use AppTest helpers to click, type and wait for asynchronous results. Most
 * screens are built fresh with Robolectric.buildActivity after the login state the test needs has
 * been set.
 */
package com.belmetor.australia.my;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.belmetor.australia.AppTest;
import com.belmetor.australia.R;
import com.belmetor.australia.common.SharePerSetting;
import com.belmetor.australia.my.activity.feedback.FeedbackActivity;
import com.belmetor.australia.my.activity.guidedayfree.SetGuideTimeActivity;
import com.belmetor.australia.my.activity.setting.ExitEvent;
import com.belmetor.australia.my.activity.setting.SettingActivity;
import com.belmetor.australia.my.activity.showdayfree.ShowCalendarActivity;
import com.belmetor.australia.my.fragment.myhome.MyFragment;
import com.belmetor.australia.ushare.ShareActivity;
import com.belmetor.australia.views.settime.CalendarPickerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTest {

    /**
     * Builds a new settings screen each time, so its rows reflect the login that is current when
     * it is built.
     */
    private SettingActivity openSettings() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * The update dialog appears only after a server reply, so callers pass this condition to
     * waitFor rather than checking it once.
     */
    private static Callable<Boolean> dialogShown() {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing();
            }
        };
    }

    @Test
    public void rowsFollowTheRoleAndTheSignIn() {
        loginAs(store().addUser("86", "13700000001", "secret", false));
        SettingActivity tourist = openSettings();
        assertEquals(View.GONE, tourist.findViewById(R.id.rlGuideTime).getVisibility());
        assertEquals(View.VISIBLE, tourist.findViewById(R.id.rlPwd).getVisibility());
        assertEquals(View.VISIBLE, tourist.findViewById(R.id.tvExit).getVisibility());

        // The customer-service row starts an intent whose data URI has the "rong" scheme and
        // carries the chat title as a query parameter.
        click(tourist.getWindow().getDecorView(), R.id.contact_customer_rl);
        Intent chat = shadowOf(tourist).getNextStartedActivity();
        assertEquals("rong", chat.getData().getScheme());
        assertEquals("非凡客服", chat.getData().getQueryParameter("title"));

        loginAs(store().addUser("86", "13700000002", "secret", true));
        // With a guide login and the third-party login flag set, the guide-time row shows and the
        // password row is hidden.
        SharePerSetting.saveThirdLogin(true);
        SettingActivity guide = openSettings();
        assertEquals(View.VISIBLE, guide.findViewById(R.id.rlGuideTime).getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.rlPwd).getVisibility());
        click(guide.getWindow().getDecorView(), R.id.rlGuideTime);
        assertEquals(SetGuideTimeActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateCheckOffersANewerVersion() throws Exception {
        SettingActivity settings = openSettings();
        // The rlClear row runs the update check, and with the Store's default versions it reports
        // that the app is current.
        click(settings.getWindow().getDecorView(), R.id.rlClear);
        waitForToast("当前已是最新版本");

        // A newer version in the Store makes the check show a dialog with the notes as its
        // message; its positive button opens the download link in an ACTION_VIEW intent.
        store().appVersion = "1.2";
        store().appLink = "http://127.0.0.1/travel-1.2.apk";
        store().appNotes = "修复若干问题";
        click(settings.getWindow().getDecorView(), R.id.rlClear);
        waitFor("update dialog", dialogShown());
        final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修复若干问题", shadowOf(dialog).getMessage().toString());
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        Intent download = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://127.0.0.1/travel-1.2.apk", download.getDataString());
        assertTrue(shadowOf(dialog).isCancelable());

        // The lowest version still served is newer than the app: the update is forced.
        store().appLowestVersion = "1.1";
        click(settings.getWindow().getDecorView(), R.id.rlClear);
        // The first dialog may still be the latest one, so the wait needs a different dialog that
        // is showing.
        waitFor("forced update dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return ShadowAlertDialog.getLatestAlertDialog() != dialog && dialogShown().call();
            }
        });
        // A forced update gives a dialog that cannot be cancelled, unlike the first one.
        assertFalse(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).isCancelable());
        store().appVersion = "1.0";
        store().appLowestVersion = "1.0";
    }

    @Test
    public void feedbackIsSentOnceEveryFieldIsFilled() throws Exception {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        View root = feedback.getWindow().getDecorView();
        type(root, R.id.edUName, "王先生");
        type(root, R.id.edContact, "13700000003");
        // With the detail empty, the name and contact alone are refused with a toast.
        click(root, R.id.commit_tv);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        // The new entry lands at index before, so earlier feedback in the Store does not affect
        // which entry is checked.
        int before = store().feedback.size();
        type(root, R.id.edDetail, "希望增加更多城市");
        click(root, R.id.commit_tv);
        waitForToast("提交成功");
        assertTrue(feedback.isFinishing());
        String[] sent = store().feedback.get(before);
        assertEquals("希望增加更多城市", sent[2]);
        // The contact typed without a code is stored with "+86 " in front.
        assertEquals("+86 13700000003", sent[1]);
    }

    /**
     * Collects ExitEvents for the logout test, which registers it only around the steps it checks.
     */
    public static class ExitWatcher {
        final List<ExitEvent> events = new ArrayList<>();

        @Subscribe
        public void onExit(ExitEvent event) {
            events.add(event);
        }
    }

    @Test
    public void logoutClearsTheLoginAndPostsExitEvent() throws Exception {
        loginAs(store().addUser("86", "13700000004", "secret", true));
        ExitWatcher watcher = new ExitWatcher();
        EventBus.getDefault().register(watcher);
        try {
            SettingActivity settings = openSettings();
            click(settings.getWindow().getDecorView(), R.id.tvExit);
            // The confirm dialog shows at once, so no wait is needed before reading it.
            AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("确定要退出当前账号吗？", shadowOf(confirm).getMessage().toString());
            pressDialogButton(DialogInterface.BUTTON_POSITIVE);

            // Exactly one ExitEvent is posted, and the stored login is reset to an empty token,
            // uid -1 and indent "2", the same values NetworkTest expects after an expired session.
            assertEquals(1, watcher.events.size());
            assertEquals("", SharePerSetting.getToken());
            assertEquals(-1, SharePerSetting.getUid());
            assertEquals("2", SharePerSetting.getIndent());
            assertTrue(settings.isFinishing());
        } finally {
            EventBus.getDefault().unregister(watcher);
        }
    }

    @Test
    public void recommendRowSharesTheUsersLinkOnAPickedPlatform() throws Exception {
        final Store.User user = store().addUser("86", "13700000005", "secret", false);
        loginAs(user);
        // host attaches MyFragment to an activity; the wait until the user's name shows means the
        // page has loaded before the row is clicked.
        final FragmentActivity my = host(new MyFragment());
        waitFor("my page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return user.name.equals(((TextView) my.findViewById(R.id.tvRealName)).getText().toString());
            }
        });
        click(my.getWindow().getDecorView(), R.id.rlRecommend);
        waitFor("share board", started(my, ShareActivity.class));
        Intent open = shadowOf(my).getNextStartedActivity();
        // The share board is given the user's invite link, made from the server URL and the user's
        // id.
        assertEquals(server.url() + "/invite/" + user.id, open.getStringExtra("url"));

        ShareActivity board = Robolectric.buildActivity(ShareActivity.class, open).setup().get();
        android.widget.GridView grid = (android.widget.GridView) board.findViewById(R.id.gvShare);
        assertEquals(4, grid.getAdapter().getCount());
        // Four platforms are offered. Clicking item 2 with its own view shares the link, shows a
        // success toast and closes the board.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        waitForToast("分享成功");
        assertTrue(board.isFinishing());
    }

    /**
     * Waits for three things: the weekday labels are filled in, the calendar has a cell tagged
     * with tomorrow's date, and the latest dialog has closed. Only then are clicks on the screen
     * reliable.
     */
    private SetGuideTimeActivity openFreeDays() throws Exception {
        final SetGuideTimeActivity screen = Robolectric.buildActivity(SetGuideTimeActivity.class).setup().get();
        waitFor("free days", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !((TextView) screen.findViewById(R.id.tvSunday)).getText().toString().isEmpty()
                        && screen.findViewById(R.id.calendar_view).findViewWithTag(inDays(1)) != null
                        && !ShadowAlertDialog.getLatestDialog().isShowing();
            }
        });
        return screen;
    }

    @Test
    public void guideSetsFreeDaysAndReadsThemBack() throws Exception {
        Store.User guide = store().addUser("86", "13700000006", "secret", true);
        loginAs(guide);
        SetGuideTimeActivity screen = openFreeDays();
        View calendar = screen.findViewById(R.id.calendar_view);
        // Cells are tagged with their date in the same yyyy-MM-dd form as inDays, which the
        // read-back below also uses.
        calendar.findViewWithTag(inDays(2)).performClick();
        calendar.findViewWithTag(inDays(5)).performClick();
        click(screen.getWindow().getDecorView(), R.id.llMonday);
        // After Monday is toggled, the second of the seven weekFree entries is 0, and the clicked
        // day two days ahead is saved with code "0".
        click(screen.getWindow().getDecorView(), R.id.llRight1);
        final SetGuideTimeActivity saved = screen;
        waitFor("saved", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return saved.isFinishing();
            }
        });
        assertEquals("0", guide.dayCodes.get(inDays(2)));
        assertEquals("1,0,1,1,1,1,1", guide.weekFree);
        // A day not picked follows its weekday: the Monday of next week is off.
        String monday = null;
        // Starts at 8 so the Monday found is beyond the clicked days 2 and 5. For example, if
        // today is a Wednesday, i=8 is a Thursday and the loop stops at i=12.
        for (int i = 8; monday == null; i++) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DATE, i);
            monday = day.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY ? inDays(i) : null;
        }

        SetGuideTimeActivity again = openFreeDays();
        List<String> picked = new ArrayList<>();
        for (Calendar day : ((CalendarPickerView) again.findViewById(R.id.calendar_view)).getSelectedDateList()) {
            picked.add(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime()));
        }
        // That Monday was never clicked; it is selected only through the weekday rule.
        assertTrue(picked.contains(inDays(2)) && picked.contains(inDays(5)) && picked.contains(monday));
        assertTrue(again.findViewById(R.id.tvMonday).isSelected());
        assertFalse(again.findViewById(R.id.tvSunday).isSelected());
    }

    @Test
    public void showCalendarOpensWithTheSettingsTitle() {
        // The calendar screen opens without a login and shows the title "设置".
        ShowCalendarActivity screen = Robolectric.buildActivity(ShowCalendarActivity.class).setup().get();
        assertEquals("设置", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
    }
}
