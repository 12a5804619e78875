/*
 * Robolectric tests of the order list, order detail, refund, evaluate and pay-from-list screens
 * for tourist and guide, run against the Store behind the stub server. order puts an order of the
 * seeded line straight into the Store, and tab opens OrderListActivity on one pager page and waits
 * for its rows. Rows are acted on through their right-hand buttons, and tapAndConfirm also presses
 * the dialog's positive button. Results are read from the Store's own Order objects, which change
 * in place as the screens act, so state can poll them. Logging in as guide() lets a test see the
 * same order from the guide's side.
 */
package com.belmetor.australia.my;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belmetor.australia.AppTest;
import com.belmetor.australia.R;
import com.belmetor.australia.my.activity.evaluate.EvaluateActivity;
import com.belmetor.australia.my.activity.orderdetail.OrderDetailActivity;
import com.belmetor.australia.my.activity.orderlist.OrderListActivity;
import com.belmetor.australia.my.activity.pay.PayActivity;
import com.belmetor.australia.my.activity.refund.RefundActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.concurrent.Callable;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrdersTest extends AppTest {

    /** An order of the seeded line (guide 李导) by tourist, in the given state. */
    static Store.Order order(Store.User tourist, String oStatus) {
        // The order gets a fresh id from the Store, a trade number made unique with
        // System.nanoTime, the line at services index 1, two people, money 798, and a one-day trip
        // ten days ahead.
        Store.Order order = new Store.Order();
        order.oid = store().nextOrderId();
        order.outTradeNo = "T" + System.nanoTime();
        order.userId = tourist.id;
        order.serviceId = store().services.get(1).sid;
        order.people = 2;
        order.money = 798;
        order.starDay = inDays(10);
        order.endDay = inDays(10);
        order.contactName = "王小明";
        // The contact phone is the tourist's own with nation "86"; the detail screen shows it as
        // "+86" followed by the phone.
        order.contactMobile = tourist.phone;
        order.contactNation = "86";
        order.oStatus = oStatus;
        // Only oStatus "3" gets a Refund with reason, money and creation time; the detail test
        // reads that reason back.
        if ("3".equals(oStatus)) {
            order.refund = new Store.Refund();
            order.refund.reason = "行程有变";
            order.refund.money = "798";
            order.refund.create_time = Store.now();
        }
        // The order is added to the Store's list and the same object is returned, so tests can
        // watch it change.
        store().orders.add(order);
        return order;
    }

    /**
     * Returns the guide of services index 1, the service of every order that order() builds.
     */
    private static Store.User guide() {
        return store().userById(store().services.get(1).guideId);
    }

    /** Opens the order list on a tab and waits for that tab's rows. */
    private static ListView tab(int code, int rows) throws Exception {
        // The code extra picks the page. "android:switcher:<pager id>:<position>" is the tag
        // format FragmentPagerAdapter gives its pages, so the code is also the page position.
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class,
                new Intent().putExtra("code", code)).setup().get();
        Fragment page = list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_my_content + ":" + code);
        ListView listView = (ListView) page.getView().findViewById(R.id.list);
        // rowsAtLeast polls, so the list holds at least rows rows but may hold more.
        waitFor(rows + " orders", rowsAtLeast(listView, rows));
        return listView;
    }

    /**
     * Clicks the button on the given row, then presses the positive button of the confirm dialog
     * it opens.
     */
    private static void tapAndConfirm(View row, int button) {
        row.findViewById(button).performClick();
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * Polls the Order object itself, so it only sees changes made to the same instance the Store
     * holds.
     */
    private static Callable<Boolean> state(final Store.Order order, final String oStatus) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return oStatus.equals(order.oStatus);
            }
        };
    }

    @Test
    public void orderTabsByRole() throws Exception {
        Store.User tourist = store().addUser("86", "13400000011", "secret", false);
        order(tourist, "0");
        loginAs(tourist);
        ListView unpaid = tab(0, 1);
        // The tourist's order list has five pages, and the unpaid row shows its status text and
        // both right-hand buttons.
        assertEquals(5, ((android.support.v4.view.ViewPager) ((View) unpaid.getRootView()).findViewById(R.id.vp_my_content)).getAdapter().getCount());
        View row = row(unpaid, 0);
        assertEquals("待付款", ((TextView) row.findViewById(R.id.tvStatus)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvOrderRight1).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvOrderRight2).getVisibility());

        // The line's guide sees the same unpaid order on page 0, but with four pages and both
        // buttons hidden.
        loginAs(guide());
        ListView guides = tab(0, 1);
        assertEquals(4, ((android.support.v4.view.ViewPager) guides.getRootView().findViewById(R.id.vp_my_content)).getAdapter().getCount());
        row = row(guides, 0);
        assertEquals(View.GONE, row.findViewById(R.id.tvOrderRight1).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tvOrderRight2).getVisibility());
    }

    @Test
    public void aReusedRowShowsNoStateOfTheOrderBefore() throws Exception {
        Store.User tourist = store().addUser("86", "13400000016", "secret", false);
        order(tourist, "0");
        order(tourist, "5");
        loginAs(tourist);
        // Page 4 lists both orders. The status text shows position 1 is the status "0" order, so
        // position 0 holds the status "5" one.
        ListView all = tab(4, 2);
        View reused = row(all, 1);
        assertEquals("待付款", ((TextView) reused.findViewById(R.id.tvStatus)).getText().toString());
        // Binding position 0 into the row built for position 1 must clear the status text and hide
        // both buttons, rather than keep what the status "0" order left there.
        all.getAdapter().getView(0, reused, all);
        assertEquals("", ((TextView) reused.findViewById(R.id.tvStatus)).getText().toString());
        assertEquals(View.GONE, reused.findViewById(R.id.tvOrderRight1).getVisibility());
        assertEquals(View.GONE, reused.findViewById(R.id.tvOrderRight2).getVisibility());
    }

    @Test
    public void aCompleteThatCannotReachTheServerClosesItsDialog() throws Exception {
        Store.User tourist = store().addUser("86", "13400000017", "secret", false);
        order(tourist, "1");
        loginAs(tourist);
        ListView toComplete = tab(1, 1);
        // The port is kept so the server can be started again at the address the app already uses.
        int port = new URL(server.url()).getPort();
        server.stop();
        try {
            tapAndConfirm(row(toComplete, 0), R.id.tvOrderRight2);
            waitForToast("当前网络状况不好,请稍后再试");
            // The failed call must still close the confirm dialog.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // A new StubServer goes into the shared server field on the same port inside finally,
            // so later tests reach it even when an assertion fails.
            server = new StubServer(port);
            server.start();
        }
    }

    @Test
    public void touristCompletesEvaluatesAndDeletesAnOrder() throws Exception {
        Store.User tourist = store().addUser("86", "13400000012", "secret", false);
        Store.Order order = order(tourist, "1");
        loginAs(tourist);
        ListView toComplete = tab(1, 1);
        tapAndConfirm(row(toComplete, 0), R.id.tvOrderRight2);
        // Confirming on the status "1" order moves it to "2" in the Store.
        waitFor("completed", state(order, "2"));

        ListView toEvaluate = tab(2, 1);
        row(toEvaluate, 0).findViewById(R.id.tvOrderRight1).performClick();
        // The list's context is its OrderListActivity, whose shadow holds the intent the row's
        // button started.
        Activity host = (Activity) toEvaluate.getContext();
        Intent evaluate = shadowOf(host).getNextStartedActivity();
        assertEquals(EvaluateActivity.class.getName(), evaluate.getComponent().getClassName());
        EvaluateActivity evaluating = Robolectric.buildActivity(EvaluateActivity.class, evaluate).setup().get();
        View root = evaluating.getWindow().getDecorView();
        type(root, R.id.tditContent, "讲解细致");
        // Submitting with text but before tvClick4 is tapped stores no comment. After tvClick4,
        // the comment is stored with score 80 and the order's cStatus becomes 1.
        click(root, R.id.tvRight3);
        assertEquals(0, store().comments(store().service(order.serviceId)).size());
        click(root, R.id.tvClick4);
        click(root, R.id.tvRight3);
        waitFor("evaluated", finishing(evaluating));
        assertEquals(1, order.cStatus);
        Store.Comment comment = store().comments.get(store().comments.size() - 1);
        assertEquals(80, comment.score);
        assertEquals("讲解细致", comment.content);

        // Page 4 now shows the evaluated order, whose second button deletes it once confirmed; the
        // wait ends when the Store's list no longer contains that object.
        ListView all = tab(4, 1);
        View evaluated = row(all, 0);
        assertEquals("已评价", ((TextView) evaluated.findViewById(R.id.tvStatus)).getText().toString());
        tapAndConfirm(evaluated, R.id.tvOrderRight2);
        waitFor("deleted", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !store().orders.contains(order);
            }
        });
    }

    @Test
    public void touristAsksForARefundThatTheGuideAgreesToFromTheList() throws Exception {
        Store.User tourist = store().addUser("86", "13400000013", "secret", false);
        Store.Order order = order(tourist, "1");
        loginAs(tourist);
        ListView toComplete = tab(1, 1);
        // For a status "1" order, the first button opens RefundActivity.
        row(toComplete, 0).findViewById(R.id.tvOrderRight1).performClick();
        Intent ask = shadowOf((Activity) toComplete.getContext()).getNextStartedActivity();
        assertEquals(RefundActivity.class.getName(), ask.getComponent().getClassName());
        RefundActivity refund = Robolectric.buildActivity(RefundActivity.class, ask).setup().get();
        View root = refund.getWindow().getDecorView();
        // An empty reason is refused with a toast, while a typed reason finishes the screen and
        // sets the order to "3".
        click(root, R.id.tvSubmit);
        assertEquals("请输入退款原因", ShadowToast.getTextOfLatestToast());
        type(root, R.id.etReason, "行程有变");
        click(root, R.id.tvSubmit);
        waitFor("refund asked", finishing(refund));
        assertEquals("3", order.oStatus);

        loginAs(guide());
        // For the guide, page 2 holds the asked refund, while for the tourist above the same
        // position held orders to evaluate.
        ListView refunds = tab(2, 1);
        View asked = row(refunds, 0);
        assertEquals("退款中", ((TextView) asked.findViewById(R.id.tvStatus)).getText().toString());
        // Agreeing shows the toast, sets the order to "4", and leaves the guide's code for the
        // order's start day at "1".
        tapAndConfirm(asked, R.id.tvOrderRight1);
        waitForToast("已同意退款");
        assertEquals("4", order.oStatus);
        assertEquals("1", guide().dayCodes.get(order.starDay));
    }

    @Test
    public void orderDetailShowsTheOrderAndLetsTheGuideAgreeToARefund() throws Exception {
        Store.User tourist = store().addUser("86", "13400000014", "secret", false);
        final Store.Order order = order(tourist, "3");
        loginAs(tourist);
        // The order id goes as a string extra, and the same intent is reused when the guide opens
        // the detail below.
        Intent open = new Intent().putExtra("order_id", String.valueOf(order.oid)).putExtra("type", "user");
        final OrderDetailActivity mine = Robolectric.buildActivity(OrderDetailActivity.class, open).setup().get();
        // The detail counts as loaded once tvValueOrder shows the order's trade number.
        waitFor("detail", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return order.outTradeNo.equals(((TextView) mine.findViewById(R.id.tvValueOrder)).getText().toString());
            }
        });
        assertEquals("+86" + tourist.phone, ((TextView) mine.findViewById(R.id.tvValuePhone)).getText().toString());
        assertEquals("行程有变", ((TextView) mine.findViewById(R.id.refund_season_value)).getText().toString());
        // The tourist sees no agree button. The chat button starts an intent whose data URI names
        // a conversation with the line's guide as targetId.
        assertEquals(View.GONE, mine.findViewById(R.id.agree_refund).getVisibility());
        click(mine.getWindow().getDecorView(), R.id.tvChat);
        Intent chat = shadowOf(mine).getNextStartedActivity();
        assertTrue(chat.getData().toString().contains("conversation"));
        assertTrue(chat.getData().toString().contains("targetId=" + guide().id));

        loginAs(guide());
        final OrderDetailActivity guides = Robolectric.buildActivity(OrderDetailActivity.class, open).setup().get();
        // Logged in as the guide, the same intent shows the agree button, and clicking it sets the
        // order to "4" and closes the detail screen.
        waitFor("agree button", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return guides.findViewById(R.id.agree_refund).getVisibility() == View.VISIBLE;
            }
        });
        click(guides.getWindow().getDecorView(), R.id.agree_refund);
        waitFor("refunded", state(order, "4"));
        waitFor("detail closed", finishing(guides));
    }

    @Test
    @Config(shadows = PaidAlipay.class, instrumentedPackages = "com.alipay.sdk.app")
    public void aWaitingOrderIsPaidFromTheList() throws Exception {
        Store.User tourist = store().addUser("86", "13400000015", "secret", false);
        Store.Order order = order(tourist, "0");
        loginAs(tourist);
        ListView unpaid = tab(0, 1);
        // On the unpaid page, the first button opens PayActivity with flag 1.
        row(unpaid, 0).findViewById(R.id.tvOrderRight1).performClick();
        Intent pay = shadowOf((Activity) unpaid.getContext()).getNextStartedActivity();
        assertEquals(1, pay.getIntExtra("flag", 0));
        PayActivity paying = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        click(paying.getWindow().getDecorView(), R.id.llAliPay);
        click(paying.getWindow().getDecorView(), R.id.tvPay);
        // With PaidAlipay in place, Alipay payment finishes the pay screen and moves the order to
        // "1".
        waitFor("paid", finishing(paying));
        assertEquals("1", order.oStatus);
    }
}
