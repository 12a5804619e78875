/*
 * Drives the guide's screens in Robolectric against the stub server's Store. It covers creating,
 * finding and editing a line, publishing and toggling a service, the profile check before adding,
 * the album flow, and the picture picker of the service screen. Each test signs in a new guide by
 * phone number and builds every screen by hand. Results and started intents are passed between
 * screens with shadow helpers, since Robolectric does not open the next activity itself.
 * Assertions then read the Store objects the server changed.
 */
package com.belmetor.australia.guide;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belmetor.australia.AppTest;
import com.belmetor.australia.R;
import com.belmetor.australia.common.SharePerSetting;
import com.belmetor.australia.guide.activity.createline.createline.CreateLineActitity;
import com.belmetor.australia.guide.activity.createline.editorcost.EditorCostActitity;
import com.belmetor.australia.guide.activity.createline.editorline.EditorLineActitity;
import com.belmetor.australia.guide.activity.pubservice.PublishServiceActivity;
import com.belmetor.australia.guide.entity.GetLineDayEntity;
import com.belmetor.australia.guide.list.GuideListActivity;
import com.belmetor.australia.home.activity.linedetail.LineDeatisActivity;
import com.belmetor.australia.my.activity.editinfo.EditGuideInfoActivity;
import com.belmetor.australia.photo.ChangePictureActivity;
import com.belmetor.australia.photo.ImageGridActivity;
import com.belmetor.australia.photo.PhotoTest;
import com.belmetor.australia.photo.PicsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GuideTest extends AppTest {

    /**
     * Adds a guide user with country code 86 and signs them in through loginAs. With
     * profileComplete false, name, summary, tags, pictures and the other fields stay unset.
     * addingWithAnIncompleteProfileOffersProfileEditing relies on that to get the profile dialog.
     */
    private static Store.User guide(String phone, boolean profileComplete) {
        Store.User guide = store().addUser("86", phone, "guide123", true);
        if (profileComplete) {
            guide.name = "陈导";
            guide.summary = "悉尼本地向导";
            guide.tags.add(store().tagList.get(0));
            // Picture fields point at the stub server's own URL, so any loading of them goes
            // there.
            guide.portrait = server.url() + "/ifree/portrait.png";
            guide.first_img = server.url() + "/ifree/background.png";
            guide.language = "英语";
            guide.hometown = "新南威尔士州,悉尼,邦迪";
            guide.live_time = "8";
        }
        loginAs(guide);
        return guide;
    }

    /** Opens the list's "+" menu, picks an item and waits for the screen it leads to. */
    private static Intent add(GuideListActivity list, int item, Class<?> screen) throws Exception {
        click(list.getWindow().getDecorView(), R.id.tvRight1);
        // The menu is a PopupWindow, found as the latest one the application shadow recorded.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(item).performClick();
        // started() only peeks, so the intent is still there for getNextStartedActivity to take.
        waitFor(screen.getSimpleName(), started(list, screen));
        return shadowOf(list).getNextStartedActivity();
    }

    private static void pickPicture(Activity from, String path, int pos) {
        // Takes the picker intent that from has just started and answers it directly, as if path
        // had been chosen.
        Intent change = shadowOf(from).getNextStartedActivity();
        shadowOf(from).receiveResult(change, Activity.RESULT_OK, new Intent()
                .putExtra("paths", new ArrayList<>(Arrays.asList(path))).putExtra("pos", pos));
        // Idling runs the result handling, which starts the upload.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** Fills a day of the line editor: place, description and a picture (uploaded at once). */
    private static void fillDay(final EditorLineActitity editor, final ListView days, final int day, String city,
                                String text, String picture) throws Exception {
        // row() counts headers, so day 0 sits at list position 1 and day 1 at 2.
        row(days, day + 1).findViewById(R.id.tvLoc).performClick();
        // The location cell opens the city picker, which pickCity answers.
        pickCity(editor, city);
        row(days, day + 1).findViewById(R.id.tvEdit).performClick();
        Dialog describe = ShadowDialog.getLatestDialog();
        ((TextView) describe.findViewById(R.id.tv_des)).setText(text);
        describe.findViewById(R.id.tv_confirm).performClick();
        GridView pictures = (GridView) row(days, day + 1).findViewById(R.id.myGridView);
        // On a day with no pictures, cell 0 is the add cell; it opens the picture picker.
        pictures.getAdapter().getView(0, null, pictures).findViewById(R.id.iv_image).performClick();
        pickPicture(editor, picture, day);
        // Two cells mean the uploaded picture plus the add cell, which throughTheAlbum also treats
        // as the last cell. The row is fetched anew on each check so it reflects the adapter after
        // the upload.
        waitFor("day " + day + "'s picture uploaded", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                GridView grid = (GridView) row(days, day + 1).findViewById(R.id.myGridView);
                return grid.getAdapter().getCount() == 2;
            }
        });
    }

    private static Callable<Boolean> textIs(final Activity activity, final int id, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(((TextView) activity.findViewById(id)).getText().toString());
            }
        };
    }

    @Test
    public void aGuideCreatesALineFindsItAndEditsIt() throws Exception {
        Store.User guide = guide("13900000041", true);
        GuideListActivity list = Robolectric.buildActivity(GuideListActivity.class).setup().get();
        Intent create = add(list, R.id.tvRoute, CreateLineActitity.class);
        CreateLineActitity line = Robolectric.buildActivity(CreateLineActitity.class, create).setup().get();
        View root = line.getWindow().getDecorView();
        type(root, R.id.edName, "悉尼海港两日游");
        click(root, R.id.tvPublish);
        // Publishing with only a name is refused before any request, so the toast can be read at
        // once.
        assertEquals("请输入线路背景图", ShadowToast.getTextOfLatestToast());

        click(root, R.id.rlDetail);
        Intent editDays = shadowOf(line).getNextStartedActivity();
        EditorLineActitity editor = Robolectric.buildActivity(EditorLineActitity.class, editDays).setup().get();
        ListView days = (ListView) editor.findViewById(R.id.list);
        // The header row's tvHeader picks the line's background picture, answered below with pos
        // 0.
        row(days, 0).findViewById(R.id.tvHeader).performClick();
        String background = picture("line.png", 0x2288cc);
        pickPicture(editor, background, 0);
        fillDay(editor, days, 0, "悉尼", "歌剧院与海港大桥", picture("day1.png", 0x22cc88));
        View first = row(days, 1);
        View recorder = first.findViewById(R.id.btnAudio);
        long down = SystemClock.uptimeMillis();
        // Holding the record button for 1100 ms between down and up makes the voice note that is
        // later asserted to end in ".amr" on day 0.
        recorder.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        Thread.sleep(1100);
        recorder.dispatchTouchEvent(MotionEvent.obtain(down, down + 1100, MotionEvent.ACTION_UP, 5, 5, 0));
        // tvAddSche adds the second day.
        row(days, 1).findViewById(R.id.tvAddSche).performClick();
        fillDay(editor, days, 1, "墨尔本", "大洋路", picture("day2.png", 0xcc8822));
        // The recorded day's row, reused for the second day, offers recording again.
        assertEquals(View.VISIBLE, days.getAdapter().getView(2, first, days).findViewById(R.id.btnAudio).getVisibility());
        // tvRight3 ends the editor; back then hands its result to the create screen.
        click(editor.getWindow().getDecorView(), R.id.tvRight3);
        back(line, editDays, editor);

        click(root, R.id.rlPrice);
        Intent editCost = shadowOf(line).getNextStartedActivity();
        EditorCostActitity cost = Robolectric.buildActivity(EditorCostActitity.class, editCost).setup().get();
        View costs = cost.getWindow().getDecorView();
        type(costs, R.id.edPrice, "899");
        type(costs, R.id.edContent, "含门票和午餐");
        // One press on the people counter's add; created.people is asserted as 2 below.
        cost.findViewById(R.id.novPeole).findViewById(R.id.rl_add).performClick();
        click(costs, R.id.tvRight3);
        back(line, editCost, cost);

        // An unknown token makes the server refuse the publish. The test waits for the loading
        // dialog to close, then signs in again with a fresh token and publishes.
        SharePerSetting.saveToken("expired");
        click(root, R.id.tvPublish);
        waitFor("credentials refused", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
        loginAs(guide);
        click(root, R.id.tvPublish);
        waitFor("published", finishing(line));
        // The new line is the last service the Store holds.
        Store.Service created = store().services.get(store().services.size() - 1);
        assertEquals(guide.id, created.guideId);
        // Type "2" marks a line, where the service test below expects "1"; status "1" follows
        // publishing.
        assertEquals("2", created.type);
        assertEquals("1", created.status);
        assertEquals(899, created.price, 0.001);
        assertEquals(2, created.people);
        assertEquals(Arrays.asList("悉尼", "墨尔本"), Arrays.asList(created.lines.get(0).location, created.lines.get(1).location));
        assertEquals("大洋路", created.lines.get(1).line_content);
        assertTrue(created.lines.get(0).voice.endsWith(".amr"));
        for (String stored : Arrays.asList(created.first_img, created.lines.get(0).imgs.get(0), created.lines.get(1).imgs.get(0))) {
            // Each stored URL must name an object the server holds. Dropping server.url() and the
            // slash turns server.url() + "/a.png" into the key "a.png".
            assertTrue(stored, store().objects.containsKey(stored.substring(server.url().length() + 1)));
        }

        // Hands the create screen's result to the list, which then reloads its rows.
        back(list, create, line);
        final ListView rows = (ListView) list.findViewById(R.id.list);
        waitFor("the new line", rowsAtLeast(rows, 1));
        assertEquals("悉尼海港两日游", ((TextView) row(rows, 0).findViewById(R.id.tvTitle)).getText().toString());

        // The detail screen is opened with the Store's sid and isLine set, as for a line.
        final LineDeatisActivity detail = Robolectric.buildActivity(LineDeatisActivity.class,
                new Intent().putExtra("sid", created.sid).putExtra("isLine", true)).setup().get();
        waitFor("line detail", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                TextView title = (TextView) detail.findViewById(R.id.list).findViewById(R.id.tvHTitle);
                return "悉尼海港两日游".equals(title.getText().toString());
            }
        });

        row(rows, 0).findViewById(R.id.tvEidt).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        final CreateLineActitity editing = Robolectric.buildActivity(CreateLineActitity.class, edit).setup().get();
        waitFor("line loaded", textIs(editing, R.id.edName, "悉尼海港两日游"));
        // 37 characters: the title keeps its first 30.
        type(editing.getWindow().getDecorView(), R.id.edName, "悉尼墨尔本两日游，途经大洋路、十二门徒岩、洛克阿德峡谷与阿波罗湾的海岸公路");
        click(editing.getWindow().getDecorView(), R.id.tvSave);
        // Saving an edit sets status "2" and keeps both days.
        waitFor("saved", finishing(editing));
        assertEquals("悉尼墨尔本两日游，途经大洋路、十二门徒岩、洛克阿德峡谷与阿波", created.title);
        assertEquals("2", created.status);
        assertEquals(2, created.lines.size());
    }

    /** Taps the first day's add cell and goes through the album, ticking the folder's first picture or none. */
    private static void throughTheAlbum(EditorLineActitity editor, ListView days, boolean tick) {
        GridView pictures = (GridView) row(days, 1).findViewById(R.id.myGridView);
        // The add cell is the grid's last cell, after any pictures.
        int add = pictures.getAdapter().getCount() - 1;
        pictures.getAdapter().getView(add, null, pictures).findViewById(R.id.iv_image).performClick();
        Intent open = shadowOf(editor).getNextStartedActivity();
        ChangePictureActivity change = Robolectric.buildActivity(ChangePictureActivity.class, open).setup().get();
        // Chooses the album rather than the camera.
        click(change.getWindow().getDecorView(), R.id.ib_change_photo_fromalbum);
        Intent album = shadowOf(change).getNextStartedActivity();
        PicsActivity folders = Robolectric.buildActivity(PicsActivity.class, album).setup().get();
        ((ListView) folders.findViewById(R.id.list)).performItemClick(null, 0, 0);
        Intent folder = shadowOf(folders).getNextStartedActivity();
        // Opening folder 0 leads to its picture grid.
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, folder).setup().get();
        if (tick) {
            GridView inFolder = (GridView) grid.findViewById(R.id.gridview);
            inFolder.getAdapter().getView(0, null, inFolder).performClick();
        }
        // bt confirms the grid, ticked or not. The results are then handed back innermost first:
        // grid to folders, folders to the picture picker, picker to the editor. Each screen
        // answers the one that started it.
        click(grid.getWindow().getDecorView(), R.id.bt);
        back(folders, folder, grid);
        back(change, album, folders);
        back(editor, open, change);
    }

    @Test
    public void theAlbumLeftWithNoNewPickKeepsTheDaysPictures() throws Exception {
        guide("13900000044", true);
        // The device album holds one picture, which the first pass ticks.
        PhotoTest.deviceWithAlbum(picture("album3.png", 0x33aa66));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts the editor with no days and no pictures.
        EditorLineActitity.launch(from, new ArrayList<GetLineDayEntity>(), new ArrayList<String>(), 5);
        EditorLineActitity editor = Robolectric.buildActivity(EditorLineActitity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        final ListView days = (ListView) editor.findViewById(R.id.list);
        throughTheAlbum(editor, days, true);
        waitFor("the picture uploaded", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((GridView) row(days, 1).findViewById(R.id.myGridView)).getAdapter().getCount() == 2;
            }
        });
        // A copy, so the later comparison is against the paths as they stood after the upload.
        ArrayList<String> uploaded = new ArrayList<>(((GetLineDayEntity) days.getAdapter().getItem(1)).getPaths());

        // The second pass ticks nothing; once no loading dialog shows, the day's paths must be
        // unchanged.
        throughTheAlbum(editor, days, false);
        waitFor("no loading dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
        assertEquals(uploaded, ((GetLineDayEntity) days.getAdapter().getItem(1)).getPaths());
    }

    @Test
    public void aGuidePublishesAServiceEditsItAndTakesItOffline() throws Exception {
        Store.User guide = guide("13900000042", true);
        GuideListActivity list = Robolectric.buildActivity(GuideListActivity.class).setup().get();
        Intent publish = add(list, R.id.tvService, PublishServiceActivity.class);
        PublishServiceActivity service = Robolectric.buildActivity(PublishServiceActivity.class, publish).setup().get();
        View root = service.getWindow().getDecorView();
        // rlCity opens the city picker that pickCity answers.
        click(root, R.id.rlCity);
        pickCity(service, "悉尼");
        assertEquals("悉尼", ((TextView) service.findViewById(R.id.tvCity)).getText().toString());
        type(root, R.id.edPrice, "500");
        click(root, R.id.rlDay);
        // Wheel 3 is the hour wheel in CustomDatePicker's order (year, month, day, hour, minute).
        // The two picks give the start and end hours asserted as "09:00-18:00".
        pickerWheel(3).setValue(9);
        confirmPicker();
        click(root, R.id.rlDay2);
        pickerWheel(3).setValue(18);
        confirmPicker();
        type(root, R.id.edContent, "悉尼市区导览");
        type(root, R.id.tdCost, "含交通");
        click(root, R.id.tvPublish);
        // Without a background picture, publishing stops at this toast.
        assertEquals("请上传背景图", ShadowToast.getTextOfLatestToast());
        click(root, R.id.ivHeader);
        pickPicture(service, picture("service.png", 0x8844cc), 0);
        click(root, R.id.tvPublish);
        waitFor("published", finishing(service));
        Store.Service created = store().services.get(store().services.size() - 1);
        assertEquals(guide.id, created.guideId);
        // Type "1" marks a service.
        assertEquals("1", created.type);
        assertEquals("09:00-18:00", created.service_time);
        assertTrue(store().objects.containsKey(created.first_img.substring(server.url().length() + 1)));

        back(list, publish, service);
        final ListView rows = (ListView) list.findViewById(R.id.list);
        waitFor("the new service", rowsAtLeast(rows, 1));
        row(rows, 0).findViewById(R.id.tvEidt).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        PublishServiceActivity editing = Robolectric.buildActivity(PublishServiceActivity.class, edit).setup().get();
        // The edit screen has loaded once the end time reads "18:00".
        waitFor("service loaded", textIs(editing, R.id.tvTime2, "18:00"));
        type(editing.getWindow().getDecorView(), R.id.edPrice, "650");
        click(editing.getWindow().getDecorView(), R.id.tvPublish);
        waitFor("edited", finishing(editing));
        // created is the Store's own object, so the edit shows up in it without a new lookup.
        assertEquals(650, created.price, 0.001);

        // tvDel toggles the service: the first press takes it offline (status "2"), the second
        // brings it back ("1").
        row(rows, 0).findViewById(R.id.tvDel).performClick();
        waitFor("offline", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "2".equals(created.status);
            }
        });
        // The row's own bean must follow as well, which needs the list to have reloaded.
        waitFor("row shows offline", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "2".equals(((com.belmetor.australia.guide.entity.GuidListEntity.ServiceListBean) rows.getAdapter().getItem(0)).getS_status());
            }
        });
        row(rows, 0).findViewById(R.id.tvDel).performClick();
        waitFor("online", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "1".equals(created.status);
            }
        });
    }

    @Test
    public void addingWithAnIncompleteProfileOffersProfileEditing() throws Exception {
        guide("13900000043", false);
        GuideListActivity list = Robolectric.buildActivity(GuideListActivity.class).setup().get();
        // Same menu path as add(), but the incomplete profile stops it at an alert dialog instead
        // of a new screen.
        click(list.getWindow().getDecorView(), R.id.tvRight1);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvService).performClick();
        waitFor("profile dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null
                        && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing();
            }
        });
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(EditGuideInfoActivity.class.getName(), edit.getComponent().getClassName());
        // flag 1 is what the list passes to the profile editor on this path.
        assertEquals(1, edit.getIntExtra("flag", 0));
    }

    @Test
    public void myServiceScreenOpensThePicturePicker() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MyServiceActivity.launch(from);
        MyServiceActivity screen = Robolectric.buildActivity(MyServiceActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        click(screen.getWindow().getDecorView(), R.id.btnImage);
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(com.belmetor.australia.photo.ChangePictureActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is asked for at most 2 pictures.
        assertEquals(2, pick.getIntExtra("max", 0));
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("paths", new ArrayList<>(Arrays.asList("/sdcard/a.png", "/sdcard/b.png"))));
        shadowOf(Looper.getMainLooper()).idle();
        // Each returned path is shown followed by a newline, in the order given.
        assertEquals("/sdcard/a.png\n/sdcard/b.png\n", ((TextView) screen.findViewById(R.id.tvPath)).getText().toString());
    }
}
