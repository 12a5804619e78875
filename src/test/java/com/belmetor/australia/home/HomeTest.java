/*
 * Checks the home fragment for a tourist and for a guide against the stub store. host() attaches
 * NewHomeFragment to an activity, after which the test reads the list, banner pager and filter
 * columns from getView(), and the mode from getStatus(). That mode is 0 with nobody logged in, 1
 * after tapping llLines, and 2 when a guide is logged in. Started activities are read back through
 * the host activity's shadow.
 */
package com.belmetor.australia.home;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belmetor.australia.AppTest;
import com.belmetor.australia.R;
import com.belmetor.australia.home.activity.allguides.AllGuidesActivity;
import com.belmetor.australia.home.fragment.home.NewHomeFragment;
import com.belmetor.australia.require.activity.detail.guiderequiredetail.GuideRequireDetailActivity;

import org.junit.Test;

import java.util.concurrent.Callable;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    @Test
    public void touristSeesGuidesAndLinesAndAFilterThatMatchesNothing() throws Exception {
        NewHomeFragment home = new NewHomeFragment();
        host(home);
        View root = home.getView();
        final ListView list = (ListView) root.findViewById(R.id.list);
        waitFor("guides", rowsAtLeast(list, 2));
        // With nobody logged in, the status starts at 0.
        assertEquals(0, home.getStatus());
        // Paging through the banners keeps only the pages near the one shown.
        android.support.v4.view.ViewPager banners = (android.support.v4.view.ViewPager) root.findViewById(R.id.vp);
        // Starting from index 1, each banner is made current without smooth scrolling until the
        // last index, getCount() - 1, after which at most 3 page children may remain.
        for (int i = 1; i < banners.getAdapter().getCount(); i++) {
            banners.setCurrentItem(i, false);
        }
        assertTrue(banners.getChildCount() <= 3);
        // The first row's "more" opens all guides.
        View more = row(list, list.getHeaderViewsCount()).findViewById(R.id.tvMore);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        assertEquals(AllGuidesActivity.class.getName(), shadowOf(home.getActivity()).getNextStartedActivity().getComponent().getClassName());

        click(list, R.id.llLines);
        assertEquals(1, home.getStatus());
        assertTrue(rows(list) >= 2);

        click(list, R.id.llGuide);
        final ListView cities = (ListView) root.findViewById(R.id.lvCity);
        // The column lists the cities that have arrived when it is tapped: tap until it shows them.
        waitFor("cities", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                if (rows(cities) >= 2 && cities.isShown()) {
                    return true;
                }
                // Tapping llHData inside the condition retries until the city list is shown with
                // at least 2 entries; once it returns true, no further taps happen.
                click(list, R.id.llHData);
                return false;
            }
        });
        // nowhere stays -1 if no city is named 爱丽丝泉; if several match, the last one wins.
        int nowhere = -1;
        for (int i = 0; i < cities.getAdapter().getCount(); i++) {
            if ("爱丽丝泉".equals(((com.belmetor.australia.my.entity.TagListEntity.TaglistBean) cities.getAdapter().getItem(i)).getTag_name())) {
                nowhere = i;
            }
        }
        cities.performItemClick(null, nowhere, nowhere);
        waitFor("no guides in Alice Springs", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Zero data rows with a footer present is the empty-result state, after which
                // tvDate must show the chosen city name.
                return rows(list) == 0 && list.getFooterViewsCount() > 0;
            }
        });
        assertEquals("爱丽丝泉", ((TextView) list.findViewById(R.id.tvDate)).getText().toString());
    }

    @Test
    public void guideSeesTouristsRequirements() throws Exception {
        Store.User tourist = store().addUser("86", "13600000001", "secret", false);
        tourist.name = "游客小张";
        // The demand is added by hand with the next id from the list size and linked to the
        // tourist by userId; the string fields are stored as given.
        Store.Demand demand = new Store.Demand();
        demand.demandId = store().demands.size() + 1;
        demand.userId = tourist.id;
        demand.location = "悉尼";
        demand.man = 2;
        demand.starDay = "2030-01-02";
        demand.endDay = "2030-01-04";
        demand.contactName = "张";
        demand.contactMobile = "13600000001";
        demand.contactNation = "86";
        demand.remark = "想看海";
        demand.dStatus = "1";
        demand.companion = "0";
        store().demands.add(demand);
        loginAs(store().addUser("86", "13600000002", "secret", true));

        NewHomeFragment home = new NewHomeFragment();
        FragmentActivity activity = host(home);
        final ListView list = (ListView) home.getView().findViewById(R.id.list);
        waitFor("requirements", rowsAtLeast(list, 1));
        // For a logged-in guide the status is 2 and the llTitle bar is hidden.
        assertEquals(2, home.getStatus());
        assertEquals(View.GONE, home.getView().findViewById(R.id.llTitle).getVisibility());

        // The row at the header count is the first demand; tapping its rlItems must start
        // GuideRequireDetailActivity.
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.rlItems).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GuideRequireDetailActivity.class.getName(), detail.getComponent().getClassName());
    }
}
