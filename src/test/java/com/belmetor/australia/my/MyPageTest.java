/*
 * Robolectric tests of the My page fragment and the screens it leads to, run against the Store
 * behind the stub server. Most tests log a user in, host MyFragment, and wait until the page shows
 * the expected name. They then tap rows and check the intent each tap requests, whose target and
 * extras (an order list code, an edit flag) differ between tourists and guides. Other tests follow
 * the recommend screen to its share poster and record list, and a guide detail screen to the
 * guide's profile.
 */
package com.belmetor.australia.my;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belmetor.australia.AppTest;
import com.belmetor.australia.R;
import com.belmetor.australia.common.SharePerSetting;
import com.belmetor.australia.guide.list.GuideListActivity;
import com.belmetor.australia.home.activity.guidedetail.GuideDeatisActivity;
import com.belmetor.australia.login.activity.login.LoginActivity;
import com.belmetor.australia.my.activity.editinfo.EditGuideInfoActivity;
import com.belmetor.australia.my.activity.guidePersoninfo.GuidePersionInfoActivity;
import com.belmetor.australia.my.activity.orderlist.OrderListActivity;
import com.belmetor.australia.my.activity.recommend.firends.RecommendFirendsActivity;
import com.belmetor.australia.my.activity.recommend.record.RecordListActivity;
import com.belmetor.australia.my.fragment.myhome.MyFragment;
import com.belmetor.australia.require.activity.myRequireList.MyRequireListActivity;
import com.belmetor.australia.ushare.ShareActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyPageTest extends AppTest {

    /**
     * Clicks a view in the host and returns the intent that click started. If nothing was started
     * the result is null, so the callers' getComponent calls fail.
     */
    private static Intent tap(FragmentActivity host, int id) {
        click(host.getWindow().getDecorView(), id);
        return shadowOf(host).getNextStartedActivity();
    }

    /**
     * Plain synchronous OkHttp GET that returns the whole response body as bytes; a failed call
     * throws IOException.
     */
    private static byte[] fetch(String url) throws IOException {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    /**
     * Polling tvRealName until it equals name makes sure the logged-in page has been filled before
     * any row is tapped.
     */
    private static FragmentActivity myPageShowing(final String name) throws Exception {
        final FragmentActivity host = host(new MyFragment());
        waitFor("my page of " + name, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return name.equals(((TextView) host.findViewById(R.id.tvRealName)).getText().toString());
            }
        });
        return host;
    }

    @Test
    public void loggedOutMyPageSendsEachRowToLogin() {
        SharePerSetting.saveToken("");
        FragmentActivity host = host(new MyFragment());
        // The logged-out panel is shown and the logged-in one is gone, and both the prepay row and
        // the login icon lead to LoginActivity.
        assertEquals(View.VISIBLE, host.findViewById(R.id.rlNoLogin).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.rlIsLogin).getVisibility());
        assertEquals(LoginActivity.class.getName(), tap(host, R.id.rlPrePay).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), tap(host, R.id.ivLogin).getComponent().getClassName());
    }

    @Test
    public void touristMyPage() throws Exception {
        Store.User tourist = store().addUser("86", "13400000021", "secret", false);
        tourist.name = "小周";
        loginAs(tourist);
        FragmentActivity host = myPageShowing("小周");
        assertEquals(View.VISIBLE, host.findViewById(R.id.rlEvaluate).getVisibility());
        // The code extra picks an order list page. In OrdersTest, tourist page 4 is the all-orders
        // page, the last of five.
        assertEquals(4, tap(host, R.id.rlAll).getIntExtra("code", -1));
        assertEquals(3, tap(host, R.id.rlRetire).getIntExtra("code", -1));
        assertEquals(MyRequireListActivity.class.getName(), tap(host, R.id.rlProject).getComponent().getClassName());
        // For a tourist the avatar opens the edit screen with flag 2; a guide gets flag 1 below.
        Intent edit = tap(host, R.id.ivIcon);
        assertEquals(EditGuideInfoActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(2, edit.getIntExtra("flag", 0));
    }

    @Test
    public void guideMyPageAndRecommending() throws Exception {
        Store.User guide = store().userById(1);
        loginAs(guide);
        FragmentActivity host = myPageShowing(guide.name);
        // Guides have no evaluate row. Their all-orders code is 3, the last of the four pages
        // guides see in OrdersTest.
        assertEquals(View.GONE, host.findViewById(R.id.rlEvaluate).getVisibility());
        Intent all = tap(host, R.id.rlAll);
        assertEquals(OrderListActivity.class.getName(), all.getComponent().getClassName());
        assertEquals(3, all.getIntExtra("code", -1));
        // The project row leads to GuideListActivity for a guide, where a tourist gets
        // MyRequireListActivity.
        assertEquals(GuideListActivity.class.getName(), tap(host, R.id.rlProject).getComponent().getClassName());
        assertEquals(1, tap(host, R.id.ivIcon).getIntExtra("flag", 0));
    }

    @Test
    public void recommendRecordsListTheUsersWhoJoined() throws Exception {
        Store.User sharer = store().addUser("86", "13400000022", "secret", false);
        // Both friends name the sharer as inviter. friend ends up as the second one, whose id is
        // used below to fetch another user's poster.
        Store.User friend = null;
        for (String phone : new String[]{"13400000023", "13400000024"}) {
            friend = store().addUser("86", phone, "secret", false);
            friend.inviter = sharer.id;
        }
        loginAs(sharer);
        final RecommendFirendsActivity recommend = Robolectric.buildActivity(RecommendFirendsActivity.class).setup().get();
        // The poster can be shared once /recommendimage has answered.
        waitFor("poster shared", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                recommend.findViewById(R.id.ivPic).performClick();
                return started(recommend, ShareActivity.class).call();
            }
        });
        // The poster is the sharer's own: another user's differs.
        String poster = shadowOf(recommend).getNextStartedActivity().getStringExtra("image");
        // The poster URL ends in "/<sharer id>.png"; swapping in the friend's id fetches that
        // user's poster instead.
        assertFalse(Arrays.equals(fetch(poster), fetch(poster.replace("/" + sharer.id + ".png", "/" + friend.id + ".png"))));
        // Queued main-looper work from the poster step is run before the records button is tapped.
        ShadowLooper.idleMainLooper();
        click(recommend.getWindow().getDecorView(), R.id.tvRight3);
        Intent records = shadowOf(recommend).getNextStartedActivity();
        assertEquals(RecordListActivity.class.getName(), records.getComponent().getClassName());

        RecordListActivity list = Robolectric.buildActivity(RecordListActivity.class, records).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.list);
        // The test waits for at least two rows, then requires exactly two, one per invited friend.
        // The first row carries the first friend's phone.
        waitFor("two records", rowsAtLeast(rows, 2));
        assertEquals(2, rows(rows));
        View first = rows.getAdapter().getView(0, null, rows);
        assertTrue(((TextView) first.findViewById(R.id.tvPhone)).getText().toString().contains("13400000023"));
    }

    @Test
    public void guideDetailOpensTheGuidesProfile() throws Exception {
        final Store.User guide = store().userById(2);
        // A three-part comma-separated hometown must reach the profile unchanged, as one string.
        guide.hometown = "维多利亚州,墨尔本,圣基尔达";
        final GuideDeatisActivity detail = Robolectric.buildActivity(GuideDeatisActivity.class,
                new Intent().putExtra("userid", guide.id)).setup().get();
        waitFor("guide", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return detail.findViewById(R.id.ivBook).isEnabled();
            }
        });
        click(detail.getWindow().getDecorView(), R.id.rlInfo);
        Intent open = shadowOf(detail).getNextStartedActivity();
        GuidePersionInfoActivity profile = Robolectric.buildActivity(GuidePersionInfoActivity.class, open).setup().get();
        assertEquals(guide.name, ((TextView) profile.findViewById(R.id.tvUName)).getText().toString());
        assertEquals(guide.hometown, ((TextView) profile.findViewById(R.id.tvHometown)).getText().toString());
        // The flowTag layout must have one child per tag of the guide.
        assertEquals(guide.tags.size(), ((android.view.ViewGroup) profile.findViewById(R.id.flowTag)).getChildCount());
    }
}
