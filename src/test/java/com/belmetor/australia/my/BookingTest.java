/*
 * Robolectric tests that drive the booking flow end to end against the Store behind the stub
 * server. A guide or line detail screen starts BookActivity, pickDays works its calendar popup,
 * and payWithAlipay fills the contact fields and pays. Each test then checks the toast or the
 * started PaySucessActivity, along with the order and guide day codes left in the Store. Alipay
 * succeeds only where the Config installs the PaidAlipay shadow; without it the attempt ends in a
 * failure toast. A WeChat answer is fed in by calling WXPayEntryActivity.onResp directly, and the
 * success screen's buttons are checked through the intents and EventBus events they produce.
 */
package com.belmetor.australia.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.belmetor.australia.AppTest;
import com.belmetor.australia.R;
import com.belmetor.australia.home.activity.book.BookActivity;
import com.belmetor.australia.home.activity.book.FinishBookEvent;
import com.belmetor.australia.home.activity.guidedetail.GuideDeatisActivity;
import com.belmetor.australia.home.activity.linedetail.LineDeatisActivity;
import com.belmetor.australia.my.activity.orderdetail.OrderDetailActivity;
import com.belmetor.australia.my.activity.pay.PayActivity;
import com.belmetor.australia.my.activity.paysucess.PaySucessActivity;
import com.belmetor.australia.my.activity.setting.ExitEvent;
import com.belmetor.australia.home.entity.BookEntity;
import com.belmetor.australia.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BookingTest extends AppTest {

    /** Taps days in the booking calendar, turning to the next month when a day is not shown. */
    private static void pickDays(String... days) {
        // The calendar is read from the popup the application shadow saw last, so book must have
        // opened it before this runs.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        for (String day : days) {
            for (int tries = 0; tries < 3; tries++) {
                ViewFlipper flipper = (ViewFlipper) content.findViewById(R.id.flipper);
                // Each try searches only the flipper's last child grid, read again after every
                // nextMonth press.
                GridView grid = (GridView) flipper.getChildAt(flipper.getChildCount() - 1);
                Adapter cells = grid.getAdapter();
                int at = -1;
                // A cell matches when its view tag equals the day string; the scan does not stop
                // at a match, so with several matches the last index is used.
                for (int i = 0; i < cells.getCount(); i++) {
                    if (day.equals(cells.getView(i, null, grid).getTag())) {
                        at = i;
                    }
                }
                // A found day is clicked and the next day is handled. For example, a day in the
                // following month is not found on try 0, nextMonth is pressed, and try 1 clicks
                // it. A day not found in three tries gets no click and raises nothing here.
                if (at >= 0) {
                    grid.performItemClick(null, at, at);
                    break;
                }
                content.findViewById(R.id.nextMonth).performClick();
            }
        }
        // Confirm is pressed once, after every day has been tapped, so several days go in as one
        // choice.
        content.findViewById(R.id.confirm).performClick();
    }

    /** Opens the booking that a detail screen's book button starts. */
    private static BookActivity book(Activity detail, int bookButton) throws Exception {
        // Clicking the book button only records the started intent; the booking screen is built
        // from that intent here.
        click(detail.getWindow().getDecorView(), bookButton);
        final BookActivity book = Robolectric.buildActivity(BookActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // rlTIme opens the calendar popup, and the wait polls until a popup exists and is showing,
        // so callers can go straight to pickDays or the popup's buttons.
        click(book.getWindow().getDecorView(), R.id.rlTIme);
        waitFor("the guide's free days", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                return popup != null && popup.isShowing();
            }
        });
        return book;
    }

    /**
     * Fills the contact name and phone, submits, and asserts that the pay screen was requested. It
     * then builds that screen and pays with Alipay, returning without waiting, so the caller waits
     * for the toast or for the screen to finish.
     */
    private static PayActivity payWithAlipay(BookActivity book) {
        View root = book.getWindow().getDecorView();
        type(root, R.id.edUName, "王小明");
        type(root, R.id.edContact, "13400000001");
        click(root, R.id.tvSubmit);
        Intent pay = shadowOf(book).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        PayActivity payActivity = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        click(payActivity.getWindow().getDecorView(), R.id.llAliPay);
        click(payActivity.getWindow().getDecorView(), R.id.tvPay);
        return payActivity;
    }

    @Test
    public void bookingALineLeavesAWaitingOrderWhenAlipayIsNotPaid() throws Exception {
        Store.User tourist = store().addUser("86", "13400000001", "secret", false);
        loginAs(tourist);
        Store.Service line = store().services.get(1);
        Intent intent = new Intent().putExtra("sid", line.sid).putExtra("isLine", true);
        final LineDeatisActivity detail = Robolectric.buildActivity(LineDeatisActivity.class, intent).setup().get();
        waitFor("line", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return detail.findViewById(R.id.tvBook).isEnabled();
            }
        });
        BookActivity book = book(detail, R.id.tvBook);
        // The calendar is dismissed with its cancel button, so submitting with no date gives the
        // toast asserted next.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.cancle).performClick();
        click(book.getWindow().getDecorView(), R.id.tvSubmit);
        assertEquals("请选择出行时间", ShadowToast.getTextOfLatestToast());

        click(book.getWindow().getDecorView(), R.id.rlTIme);
        click(book.getWindow().getDecorView(), R.id.rlTIme);
        pickDays(inDays(3));
        // The picked day is shown in tvTime1 in the same string form inDays returns.
        assertEquals(inDays(3), ((TextView) book.findViewById(R.id.tvTime1)).getText().toString());
        PayActivity pay = payWithAlipay(book);
        // Without the PaidAlipay shadow the payment fails and the pay screen stays open.
        waitForToast("支付失败");
        assertTrue(!pay.isFinishing());

        // The newest order in the Store is the one just booked. It stays at oStatus "0", and its
        // money equals price times people, compared as doubles with a 0.001 tolerance.
        Store.Order order = store().orders.get(store().orders.size() - 1);
        assertEquals(tourist.id, order.userId);
        assertEquals("0", order.oStatus);
        assertEquals(line.price * line.people, order.money, 0.001);
        // After this unpaid booking the line's guide reads "3" for the booked day, where the paid
        // guide booking below leaves "2".
        assertEquals("3", store().userById(line.guideId).dayCodes.get(inDays(3)));
    }

    public static class HomeWatcher {
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void onFinish(FinishBookEvent event) {
            events.add(event);
        }

        @Subscribe
        public void onExit(ExitEvent event) {
            events.add(event);
        }
    }

    /**
     * PaidAlipay replaces the Alipay SDK's behaviour, and instrumentedPackages lets Robolectric
     * shadow classes in com.alipay.sdk.app.
     */
    @Test
    @Config(shadows = PaidAlipay.class, instrumentedPackages = "com.alipay.sdk.app")
    public void bookingAGuideWithAPaidAlipayReachesPaySuccess() throws Exception {
        Store.User tourist = store().addUser("86", "13400000002", "secret", false);
        loginAs(tourist);
        // Seeded user 2 is the guide booked here; the test checks its day codes later through this
        // same object.
        Store.User guide = store().userById(2);
        Intent intent = new Intent().putExtra("userid", guide.id);
        final GuideDeatisActivity detail = Robolectric.buildActivity(GuideDeatisActivity.class, intent).setup().get();
        waitFor("guide", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return detail.findViewById(R.id.ivBook).isEnabled();
            }
        });
        BookActivity book = book(detail, R.id.ivBook);
        // Two days are picked in one popup, and the expected total "1600.0" covers both of them.
        pickDays(inDays(5), inDays(6));
        assertEquals("1600.0", ((TextView) book.findViewById(R.id.tvPay)).getText().toString());
        PayActivity pay = payWithAlipay(book);
        // Payment succeeds through the shadow, so the pay screen finishes and its next started
        // intent is for PaySucessActivity.
        waitFor("paid", finishing(pay));
        Intent success = shadowOf(pay).getNextStartedActivity();
        assertEquals(PaySucessActivity.class.getName(), success.getComponent().getClassName());

        // The order is recorded with status "1" and pay type "alipay", and the guide reads "2" for
        // the second picked day.
        Store.Order order = store().orders.get(store().orders.size() - 1);
        assertEquals("1", order.oStatus);
        assertEquals("alipay", order.payType);
        assertEquals("2", guide.dayCodes.get(inDays(6)));

        PaySucessActivity done = Robolectric.buildActivity(PaySucessActivity.class, success).setup().get();
        // check_order_tv opens OrderDetailActivity with the order id as a string extra.
        click(done.getWindow().getDecorView(), R.id.check_order_tv);
        Intent detailOfOrder = shadowOf(done).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detailOfOrder.getComponent().getClassName());
        assertEquals(String.valueOf(order.oid), detailOfOrder.getStringExtra("order_id"));

        // The watcher is registered only around the second success screen, so the count covers
        // return_home_tv alone. Unregistering in finally keeps it off the shared default bus even
        // when an assertion fails.
        HomeWatcher watcher = new HomeWatcher();
        EventBus.getDefault().register(watcher);
        try {
            // A fresh success screen is built from the same intent, since the first one has
            // already been used for the order button.
            PaySucessActivity again = Robolectric.buildActivity(PaySucessActivity.class, success).setup().get();
            click(again.getWindow().getDecorView(), R.id.return_home_tv);
            // Two events in total, of either type, must arrive, and the screen must finish itself.
            assertEquals(2, watcher.events.size());
            assertTrue(again.isFinishing());
        } finally {
            EventBus.getDefault().unregister(watcher);
        }
    }

    @Test
    public void payScreenWithoutABookingClosesAtOnce() {
        // PayActivity is started through its launch helper from a bare Activity with nothing
        // booked, and it finishes right after setup.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PayActivity.launch(from);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        assertTrue(pay.isFinishing());
        // So does the booking screen with neither a guide nor a line.
        assertTrue(Robolectric.buildActivity(BookActivity.class).setup().get().isFinishing());
    }

    @Test
    public void weChatPayNeedsTheWeChatAppAndItsAnswerReachesPaySuccess() throws Exception {
        Store.User tourist = store().addUser("86", "13400000003", "secret", false);
        loginAs(tourist);
        // An unpaid order is put straight into the Store, and the BookEntity copies its id and
        // money. With flag 1, PayActivity opens the same way as when an order is paid from the
        // order list in OrdersTest.
        Store.Order order = OrdersTest.order(tourist, "0");
        BookEntity book = new BookEntity();
        book.setOid(order.oid);
        book.setMoney(order.money);
        book.setPtitle("悉尼经典一日游");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("bookBean", book).putExtra("flag", 1);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, open).setup().get();
        click(pay.getWindow().getDecorView(), R.id.llWXPay);
        click(pay.getWindow().getDecorView(), R.id.tvPay);
        // Robolectric's package manager has no WeChat app installed, so the WeChat choice stops at
        // this toast and the pay screen stays open.
        waitForToast("您还没有安装微信");
        assertTrue(!pay.isFinishing());

        // The WeChat app's answer after paying comes back through WXPayEntryActivity.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // A PayResp with ERR_OK is handed to onResp directly; the pay screen, still open, then
        // finishes and requests PaySucessActivity.
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        entry.onResp(paid);
        waitFor("paid", finishing(pay));
        assertEquals(PaySucessActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }
}
