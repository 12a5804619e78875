/*
 * Drives the requirement screens end to end under Robolectric against the stub server's in-memory
 * store. A tourist publishes, saves a draft, switches it on and off and edits a requirement. A
 * guide filters requirements by city, opens their details and starts chats. A tourist sees no chat
 * button on their own requirement. The static helpers put users and demands straight into the
 * store; each next screen is then built by hand from the intent the previous screen started, since
 * Robolectric only records started activities. Loads that finish later are awaited with waitFor
 * conditions and checked both on screen and in the store.
 */
package com.belmetor.australia.require;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belmetor.australia.AppTest;
import com.belmetor.australia.R;
import com.belmetor.australia.home.entity.HomeEntity;
import com.belmetor.australia.my.activity.tag.TagListActivity;
import com.belmetor.australia.news.news.NewsListActivity;
import com.belmetor.australia.require.activity.SucessRequireActivity;
import com.belmetor.australia.require.activity.detail.guiderequiredetail.GuideRequireDetailActivity;
import com.belmetor.australia.require.activity.detail.requiredetail.RequireDetailActivity;
import com.belmetor.australia.require.activity.guiderequirelist.GuideRequireListActivity;
import com.belmetor.australia.require.activity.myRequireList.MyRequireListActivity;
import com.belmetor.australia.require.activity.publish.PublishRequireActivity;
import com.belmetor.australia.require.entity.RequireListEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RequireTest extends AppTest {

    /**
     * Adds a user with password "secret" and false as the last argument, where the guide below
     * passes true. The profile name ends with the phone from index 7 on, so "13400000041" gives
     * "游客0041".
     */
    private static Store.User tourist(String phone) {
        Store.User tourist = store().addUser("86", phone, "secret", false);
        tourist.name = "游客" + phone.substring(7);
        tourist.summary = "喜欢海";
        // The profile gets tag 0; fillNew picks the tag at flow child 1, and the first test
        // expects tagList.get(1), so the two are not confused.
        tourist.tags.add(store().tagList.get(0));
        tourist.portrait = server.url() + "/ifree/portrait.png";
        tourist.first_img = server.url() + "/ifree/background.png";
        return tourist;
    }

    /**
     * Appends a demand owned by the tourist. Its id is the list size plus one, so three demands
     * get 1, 2 and 3 only while demands are appended and never removed.
     */
    private static Store.Demand demand(Store.User tourist, String city) {
        Store.Demand demand = new Store.Demand();
        demand.demandId = store().demands.size() + 1;
        demand.userId = tourist.id;
        demand.location = city;
        demand.man = 2;
        demand.starDay = "2030-01-02";
        demand.endDay = "2030-01-04";
        demand.contactName = "张";
        demand.contactMobile = tourist.phone;
        demand.contactNation = "86";
        demand.remark = "想看海";
        // "1" is the published state: the first test reads "1" after publishing and "2" after
        // saving a draft.
        demand.dStatus = "1";
        demand.companion = "0";
        store().demands.add(demand);
        return demand;
    }

    /**
     * Opens a fresh list screen and waits for at least rows rows; more rows still pass.
     */
    private static ListView myRequirements(int rows) throws Exception {
        MyRequireListActivity mine = Robolectric.buildActivity(MyRequireListActivity.class).setup().get();
        ListView list = (ListView) mine.findViewById(R.id.list);
        waitFor(rows + " requirements", rowsAtLeast(list, rows));
        return list;
    }

    /** Fills a new requirement: city, dates (start and end as the pickers open), contact, remark, a tag. */
    private static PublishRequireActivity fillNew(final MyRequireListActivity mine) throws Exception {
        click(mine.getWindow().getDecorView(), R.id.tvRight1);
        waitFor("publish screen", started(mine, PublishRequireActivity.class));
        PublishRequireActivity publish = Robolectric.buildActivity(PublishRequireActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        View root = publish.getWindow().getDecorView();
        // Sending the empty form must be refused with the destination toast before any field is
        // filled.
        click(root, R.id.ivPbulish);
        assertEquals("请选择目的地", ShadowToast.getTextOfLatestToast());

        click(root, R.id.rlCity);
        pickCity(publish, "悉尼");

        click(root, R.id.rlTIme);
        confirmPicker();
        confirmPicker();
        type(root, R.id.edUName, "王小明");
        type(root, R.id.edContact, "13400000041");
        type(root, R.id.edDetail, "两大一小，想去海边");

        click(root, R.id.myTag);
        // The tag screen is built from the intent the publish screen just recorded.
        Intent tagPick = shadowOf(publish).getNextStartedActivity();
        TagListActivity tags = Robolectric.buildActivity(TagListActivity.class, tagPick).setup().get();
        final ViewGroup flow = (ViewGroup) tags.findViewById(R.id.flowTag);
        // Child 1 is clicked below, so the wait needs more than one child, not merely a non-empty
        // flow.
        waitFor("tags", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return flow.getChildCount() > 1;
            }
        });
        flow.getChildAt(1).performClick();
        click(tags.getWindow().getDecorView(), R.id.llLeft);
        // back is given the form, the tag screen's intent and the tag screen, so the chosen tag is
        // on the form before it is returned; the first test finds that tag's id in the stored
        // demand.
        back(publish, tagPick, tags);
        return publish;
    }

    /**
     * Clicks the given send button, waits until the form is finishing, and returns whatever it
     * started, which is the success screen for a new requirement.
     */
    private static Intent sent(PublishRequireActivity publish, int button) throws Exception {
        click(publish.getWindow().getDecorView(), button);
        waitFor("sent", finishing(publish));
        return shadowOf(publish).getNextStartedActivity();
    }

    @Test
    public void aTouristPublishesSavesADraftEditsAndSwitchesOffAndOn() throws Exception {
        Store.User tourist = tourist("13400000041");
        loginAs(tourist);
        MyRequireListActivity mine = Robolectric.buildActivity(MyRequireListActivity.class).setup().get();

        Intent success = sent(fillNew(mine), R.id.ivPbulish);
        assertEquals(SucessRequireActivity.class.getName(), success.getComponent().getClassName());
        // d_status is read with default 0, so a missing extra fails as 0 rather than passing.
        assertEquals(1, success.getIntExtra("d_status", 0));
        Store.Demand published = store().demands.get(store().demands.size() - 1);
        assertEquals("1", published.dStatus);
        assertEquals(tourist.id, published.userId);
        assertEquals(Arrays.asList(store().tagList.get(1).tag_id), published.tagIds);
        SucessRequireActivity done = Robolectric.buildActivity(SucessRequireActivity.class, success).setup().get();
        assertEquals("发布成功", ((TextView) done.findViewById(R.id.tvTitle)).getText().toString());
        // Changed straight in the store so the edit at the end can check that saving a new remark
        // leaves these two fields as they are.
        published.contactNation = "61";
        published.companion = "1";

        // The same filled form sent with tvSave instead gives d_status 2 and a draft record.
        Intent saved = sent(fillNew(mine), R.id.tvSave);
        assertEquals(2, saved.getIntExtra("d_status", 0));
        final Store.Demand draft = store().demands.get(store().demands.size() - 1);
        assertEquals("2", draft.dStatus);

        // Newest first: the draft, then the published one. Each switch reloads the list.
        final ListView list = myRequirements(2);
        // Row 0 is the draft. Clicking tvDel publishes it, and the wait needs both the store
        // record and the reloaded row to read "1", so it also covers the list reload.
        row(list, 0).findViewById(R.id.tvDel).performClick();
        waitFor("draft published", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "1".equals(draft.dStatus)
                        && "1".equals(((RequireListEntity.DemandListBean) list.getAdapter().getItem(0)).getD_status());
            }
        });
        // The draft is still row 0 after the reload, so a second click on the same row switches it
        // back to "2".
        row(list, 0).findViewById(R.id.tvDel).performClick();
        waitFor("switched off", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "2".equals(draft.dStatus);
            }
        });

        // Row 1 is the published demand. The edit screen is started by the activity behind the
        // list, so its intent is read from the list's context.
        row(list, 1).findViewById(R.id.tvEidt).performClick();
        Activity host = (Activity) list.getContext();
        Intent edit = shadowOf(host).getNextStartedActivity();
        PublishRequireActivity editing = Robolectric.buildActivity(PublishRequireActivity.class, edit).setup().get();
        // Both fills typed the same remark, so the prefilled text shows only that the form was
        // loaded.
        assertEquals("两大一小，想去海边", ((TextView) editing.findViewById(R.id.edDetail)).getText().toString());
        type(editing.getWindow().getDecorView(), R.id.edDetail, "改成三个大人");
        sent(editing, R.id.ivPbulish);
        // An edit ends with RESULT_OK on the form, and the intent returned by sent is not used.
        assertEquals(Activity.RESULT_OK, shadowOf(editing).getResultCode());
        assertEquals("改成三个大人", published.remark);
        assertEquals("61", published.contactNation);
        assertEquals("1", published.companion);
    }

    @Test
    public void aGuideFiltersByCityOpensTheDetailAndChats() throws Exception {
        Store.User tourist = tourist("13400000042");
        // Two demands in different cities, so the city filter has a row to remove.
        demand(tourist, "悉尼");
        final Store.Demand melbourne = demand(tourist, "墨尔本");
        Store.User guide = store().addUser("86", "13900000051", "guide123", true);
        loginAs(guide);

        final GuideRequireListActivity requirements = Robolectric.buildActivity(GuideRequireListActivity.class).setup().get();
        final ListView list = (ListView) requirements.findViewById(R.id.list);
        waitFor("requirements", rowsAtLeast(list, 2));
        // Before any choice, the three filters show their default labels.
        assertEquals(Arrays.asList("目的地", "出发日期", "标签"), Arrays.asList(
                ((TextView) requirements.findViewById(R.id.tvCity)).getText().toString(),
                ((TextView) requirements.findViewById(R.id.tvDate)).getText().toString(),
                ((TextView) requirements.findViewById(R.id.tvLike)).getText().toString()));
        click(requirements.getWindow().getDecorView(), R.id.tvCity);
        ListView cities = (ListView) requirements.findViewById(R.id.lvCity);
        // Chooses position 2 of the city list; the wait below expects only 墨尔本 rows after that.
        cities.performItemClick(null, 2, 2);
        // An empty list passes the loop, so rows >= 1 is needed to prove the filter returned the
        // Melbourne demand.
        waitFor("Melbourne's requirements", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; i < rows(list); i++) {
                    if (!"墨尔本".equals(((RequireListEntity.DemandListBean) list.getAdapter().getItem(i)).getLocation())) {
                        return false;
                    }
                }
                return rows(list) >= 1;
            }
        });

        // Both demands belong to the same tourist, so either row opens a chat with that tourist.
        list.performItemClick(null, 0, 0);
        Intent open = shadowOf(requirements).getNextStartedActivity();
        RequireDetailActivity detail = Robolectric.buildActivity(RequireDetailActivity.class, open).setup().get();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tvChat).getVisibility());
        click(detail.getWindow().getDecorView(), R.id.tvChat);
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(NewsListActivity.class.getName(), chat.getComponent().getClassName());
        NewsListActivity news = Robolectric.buildActivity(NewsListActivity.class, chat).setup().get();
        // The chat screen starts a further activity at once; its URI must name the tourist as
        // targetId, which the RongIM stub puts in the query.
        assertTrue(shadowOf(news).getNextStartedActivity().getData().toString().contains("targetId=" + tourist.id));

        // The guide's detail, as the home feed opens it: it counts the visit.
        HomeEntity.GuideListBean homeRow = new HomeEntity.GuideListBean();
        homeRow.setDemand_id(melbourne.demandId);
        homeRow.setUserid(tourist.id);
        homeRow.setUserName(tourist.name);
        homeRow.setLocation(melbourne.location);
        GuideRequireDetailActivity.launch(requirements, homeRow);
        GuideRequireDetailActivity guideDetail = Robolectric.buildActivity(GuideRequireDetailActivity.class,
                shadowOf(requirements).getNextStartedActivity()).setup().get();
        // The Melbourne demand is new in this test, so a single open of the detail must bring its
        // visit count to exactly 1.
        waitFor("visit counted", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return melbourne.visit == 1;
            }
        });
        click(guideDetail.getWindow().getDecorView(), R.id.tvChat);
        assertTrue(shadowOf(guideDetail).getNextStartedActivity().getData().toString().contains("targetId=" + tourist.id));
    }

    @Test
    public void theTouristsOwnDetailHidesChat() throws Exception {
        // A new phone, so this tourist and this Sydney demand are separate from the other tests'
        // records.
        Store.User tourist = tourist("13400000043");
        demand(tourist, "悉尼");
        loginAs(tourist);
        MyRequireListActivity mine = Robolectric.buildActivity(MyRequireListActivity.class).setup().get();
        ListView list = (ListView) mine.findViewById(R.id.list);
        waitFor("requirement", rowsAtLeast(list, 1));
        list.performItemClick(null, 0, 0);
        RequireDetailActivity detail = Robolectric.buildActivity(RequireDetailActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        // Viewed by its owner, the detail hides tvChat entirely (GONE, not INVISIBLE) and still
        // shows the city.
        assertEquals(View.GONE, detail.findViewById(R.id.tvChat).getVisibility());
        assertEquals("悉尼", ((TextView) detail.findViewById(R.id.tvAddress)).getText().toString());
    }
}
