/*
 * Drives the home-browsing screens under Robolectric against the stub store: search and its
 * history, the paged line and guide lists, the line and guide detail screens, and two screens
 * opened through their static launch methods. Each test seeds store() records, builds an activity
 * with setup(), then clicks views by id. It then checks either the Intent captured by
 * shadowOf(...).getNextStartedActivity() or the list rows and store state reached through waitFor.
 * The second SearchActivity is expected to show the keyword typed into the first, and clearing the
 * history is checked against the user's searchKeys in the store.
 */
package com.belmetor.australia.home;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belmetor.australia.AppTest;
import com.belmetor.australia.R;
import com.belmetor.australia.common.SharePerSetting;
import com.belmetor.australia.home.activity.LineDeatisAct;
import com.belmetor.australia.home.activity.allguides.AllGuidesActivity;
import com.belmetor.australia.home.activity.allline.AllLinesActivity;
import com.belmetor.australia.home.activity.book.BookActivity;
import com.belmetor.australia.home.activity.guidedetail.GuideDeatisActivity;
import com.belmetor.australia.home.activity.linedetail.LineDeatisActivity;
import com.belmetor.australia.home.activity.search.SearchActivity;
import com.belmetor.australia.home.activity.searchresult.ResultActivity;
import com.belmetor.australia.home.activity.searchresult.SearchResultActivity;
import com.belmetor.australia.home.adapter.DetailsAdapter;
import com.belmetor.australia.home.fragment.DetailsFragment;
import com.belmetor.australia.news.NewsFragment;
import com.belmetor.australia.views.FlowTagLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.concurrent.Callable;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BrowseTest extends AppTest {

    /**
     * Returns a condition for waitFor instead of checking once, so the text is compared with the
     * view's current content each time the callable runs; a null text would throw
     * NullPointerException on call.
     */
    private static Callable<Boolean> textIs(final TextView view, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(view.getText().toString());
            }
        };
    }

    /**
     * Adds a service for the given guide and fills the fields the list rows display; every line
     * made here has location 珀斯, price 100, 4 people and 1 day, so only the title tells them
     * apart.
     */
    private static Store.Service line(Store.User guide, String title) {
        Store.Service line = store().addService(guide, "2", "1");
        line.title = title;
        line.location = "珀斯";
        line.price = 100;
        line.people = 4;
        line.day = 1;
        return line;
    }

    @Test
    public void searchKeepsHistoryAndLeadsToADetail() throws Exception {
        // A logged-in user is needed because the last assertion looks the search history up by
        // SharePerSetting.getUid().
        loginAs(store().addUser("86", "13500000001", "secret", false));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        TextView input = (TextView) search.findViewById(R.id.edText);
        input.setText("大洋路");
        // Only an ACTION_UP event for Enter is dispatched; the started Intent must carry the typed
        // text under the extra key "keyWorld", spelled as the screen reads it.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals("大洋路", results.getStringExtra("keyWorld"));

        // The captured Intent is passed straight to the new ResultActivity, so it receives the
        // extras exactly as search sent them.
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, results).setup().get();
        ListView list = (ListView) result.findViewById(R.id.list);
        // tvLines is tapped before any row is waited for, so the rows checked next are the line
        // results.
        click(result.getWindow().getDecorView(), R.id.tvLines);
        waitFor("the line found", rowsAtLeast(list, 1));
        // Row 0 is bound directly from the list's adapter; tapping its rlLines must start
        // LineDeatisActivity, not the older LineDeatisAct.
        list.getAdapter().getView(0, null, list).findViewById(R.id.rlLines).performClick();
        assertEquals(LineDeatisActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());

        // A fresh SearchActivity checks the history: after the single search above, exactly one
        // tag holding that keyword is expected.
        final SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        final FlowTagLayout history = (FlowTagLayout) again.findViewById(R.id.historySearch);
        waitFor("history", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return history.getChildCount() == 1;
            }
        });
        assertEquals("大洋路", ((TextView) history.getChildAt(0)).getText().toString());
        // findClear must both hide rl3 and empty the user's searchKeys; the view change is waited
        // for before the store is read.
        click(again.getWindow().getDecorView(), R.id.findClear);
        waitFor("history cleared", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return again.findViewById(R.id.rl3).getVisibility() == View.GONE;
            }
        });
        assertTrue(store().userById(SharePerSetting.getUid()).searchKeys.isEmpty());
    }

    @Test
    public void allLinesAndAllGuidesLoadPageAfterPage() throws Exception {
        // Eleven lines with a page of 10 give one full page and one extra row, so the second-page
        // wait needs exactly one more row after onLoad.
        Store.User guide = store().addUser("86", "13500000002", "secret", true);
        for (int i = 0; i < 11; i++) {
            line(guide, "珀斯线路" + i);
        }
        AllLinesActivity lines = Robolectric.buildActivity(AllLinesActivity.class).setup().get();
        ListView list = (ListView) lines.findViewById(R.id.list);
        waitFor("first page", rowsAtLeast(list, 10));
        // An exact 10, not only rowsAtLeast, shows the first request stopped at one page instead
        // of loading all 11.
        assertEquals(10, rows(list));
        // onLoad is called directly instead of scrolling the list, to request the next page.
        lines.onLoad();
        waitFor("second page", rowsAtLeast(list, 11));

        // Hobart's guides are this test's own: one page of 10 and one more.
        for (int i = 0; i < 11; i++) {
            // Phones run from 13500000110 to 13500000120 ("135000001" + 10 to 20), so each of the
            // 11 guides is a distinct user with its own service.
            Store.Service service = store().addService(store().addUser("86", "135000001" + (10 + i), "secret", true), "1", "1");
            service.location = "霍巴特";
            service.price = 300;
            service.people = 4;
            service.day = 1;
        }
        AllGuidesActivity guides = Robolectric.buildActivity(AllGuidesActivity.class).setup().get();
        ListView guideList = (ListView) guides.findViewById(R.id.list);
        waitFor("guides", rowsAtLeast(guideList, 2));
        click(guides.getWindow().getDecorView(), R.id.tvCity);
        ListView choices = (ListView) guides.findViewById(R.id.lvChoose);
        // Position 6 in lvChoose is the choice the following waits expect to make every row show
        // 霍巴特; picking it must also close the llChoose panel.
        choices.performItemClick(null, 6, 6);
        assertEquals(View.GONE, guides.findViewById(R.id.llChoose).getVisibility());
        // Both the location of every row and the count are checked, since a page that mixed cities
        // could still reach 10 rows.
        waitFor("Hobart's first page", everyRowShows(guideList, R.id.tvGLoca, "霍巴特", 10));
        assertEquals(10, rows(guideList));
        guides.onLoad();
        waitFor("Hobart's second page", everyRowShows(guideList, R.id.tvGLoca, "霍巴特", 11));
        assertEquals(11, rows(guideList));
    }

    /** At least n rows, and view id of every row shows text. */
    private static Callable<Boolean> everyRowShows(final ListView list, final int id, final String text, final int n) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; i < rows(list); i++) {
                    if (!text.equals(((TextView) row(list, list.getHeaderViewsCount() + i).findViewById(id)).getText().toString())) {
                        return false;
                    }
                }
                // The count is checked after the loop, so an empty list gives false for any n
                // above 0 without touching a row.
                return rows(list) >= n;
            }
        };
    }

    /** The text of view id in the list's first row, bound afresh each time it is asked. */
    private static Callable<Boolean> firstRowShows(final ListView list, final int id, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The cast assumes the list wraps its adapter for header views; position 0 of the
                // wrapped adapter is then the first data row, not a header.
                android.widget.Adapter adapter = ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
                // Checking getCount first keeps getView(0) from being asked for a row before the
                // current tab's data has arrived.
                return adapter.getCount() > 0
                        && text.equals(((TextView) adapter.getView(0, null, list).findViewById(id)).getText().toString());
            }
        };
    }

    @Test
    public void lineDetailSwitchesItsThreeTabs() throws Exception {
        // Uses the store's service at index 1; the comment takes the next id from the list size,
        // is tied to it by serviceId, and has content 很好 and score 80 for the evaluations tab.
        Store.Service line = store().services.get(1);
        Store.Comment comment = new Store.Comment();
        comment.id = store().comments.size() + 1;
        comment.serviceId = line.sid;
        comment.userId = 1;
        comment.content = "很好";
        comment.score = 80;
        store().comments.add(comment);
        Intent intent = new Intent().putExtra("sid", line.sid).putExtra("isLine", true);
        LineDeatisActivity detail = Robolectric.buildActivity(LineDeatisActivity.class, intent).setup().get();
        ListView list = (ListView) detail.findViewById(R.id.list);
        // tvHTitle is found through the list, so it sits in a header; the first tab must hold one
        // row per entry in line.lines.
        waitFor("title", textIs((TextView) list.findViewById(R.id.tvHTitle), line.title));
        DetailsAdapter adapter = (DetailsAdapter) ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals(line.lines.size(), adapter.getCount());

        // Each tab swaps the data in the same list, and firstRowShows rebinds row 0, so each wait
        // sees the tab that is now shown.
        click(list, R.id.rlNotes);
        waitFor("notes", firstRowShows(list, R.id.tvCost, line.service_price));

        click(list, R.id.rlEvaluate);
        waitFor("comments", firstRowShows(list, R.id.tvCommtentContent, "很好"));
        // Pulling to refresh on the evaluations keeps showing them.
        detail.onRefresh();
        waitFor("comments again", firstRowShows(list, R.id.tvCommtentContent, "很好"));
        assertTrue(detail.getSupportFragmentManager().findFragmentById(R.id.detailContent) != null);
        // Every fragment in the manager must be hidden unless it is a NewsFragment, which must be
        // shown.
        for (android.support.v4.app.Fragment tab : detail.getSupportFragmentManager().getFragments()) {
            assertEquals(tab instanceof NewsFragment, !tab.isHidden());
        }

        // A line that is not there leaves booking off.
        LineDeatisActivity missing = Robolectric.buildActivity(LineDeatisActivity.class,
                new Intent().putExtra("sid", 99999).putExtra("isLine", true)).setup().get();
        // The test expects sid 99999 to match no record: the screen then toasts 线路不存在 and tvBook
        // stays disabled.
        waitForToast("线路不存在");
        assertFalse(missing.findViewById(R.id.tvBook).isEnabled());
    }

    @Test
    public void guideDetailLeadsToBooking() throws Exception {
        loginAs(store().addUser("86", "13500000003", "secret", false));
        // The test relies on store user 1 being the guide shown as 李导.
        Intent intent = new Intent().putExtra("userid", 1);
        final GuideDeatisActivity detail = Robolectric.buildActivity(GuideDeatisActivity.class, intent).setup().get();
        waitFor("guide", textIs((TextView) detail.findViewById(R.id.tvUName), "李导"));
        // Only non-empty text is required of tvFree, not a particular value.
        waitFor("free days", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) detail.findViewById(R.id.tvFree)).getText().length() > 0;
            }
        });
        click(detail.getWindow().getDecorView(), R.id.ivBook);
        Intent book = shadowOf(detail).getNextStartedActivity();
        assertEquals(BookActivity.class.getName(), book.getComponent().getClassName());
        // The default of -1 makes a missing flag extra fail the check instead of reading as 0.
        assertEquals(0, book.getIntExtra("flag", -1));
    }

    @Test
    public void olderScreensOpenFromTheirLaunch() throws Exception {
        // A plain Activity serves as the launcher; its shadow records the Intent each launch
        // method starts, and that Intent builds the target screen.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LineDeatisAct.launch(from);
        LineDeatisAct older = Robolectric.buildActivity(LineDeatisAct.class, shadowOf(from).getNextStartedActivity()).setup().get();
        List<android.support.v4.app.Fragment> shown = older.getSupportFragmentManager().getFragments();
        // LineDeatisAct must hold exactly one fragment, a visible DetailsFragment.
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof DetailsFragment && !shown.get(0).isHidden());

        // Launching with 悉尼 must open a screen whose list fills with at least one row.
        SearchResultActivity.launch(from, "悉尼");
        SearchResultActivity tabs = Robolectric.buildActivity(SearchResultActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        ListView list = (ListView) tabs.findViewById(R.id.list);
        waitFor("Sydney's guides", rowsAtLeast(list, 1));
    }
}
