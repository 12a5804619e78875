/*
 * Tests of picking and showing pictures: choosing from the album through the folder list and
 * picture grid, taking a photo and cropping it, and paging and deleting in the viewer. A
 * media-store ContentProvider registered at MediaStore.AUTHORITY serves the paths in a static
 * list. deviceWithAlbum mounts storage, grants camera and storage permissions and registers that
 * provider. Before each test, a plain caller activity is built to launch each screen, and its next
 * started intent is then built as that screen.
 */
package com.belmetor.australia.photo;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belmetor.australia.AppTest;
import com.belmetor.australia.R;
import com.belmetor.australia.views.imageshow.ImageShowActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PhotoTest extends AppTest {

    /** The device's media store, holding the pictures of one folder. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance; deviceWithAlbum clears and
         * refills the list.
         */
        static final ArrayList<String> pictures = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Each path becomes a row with a 1-based id and the bucket "Camera". For two paths the
            // rows are (1, path1, Camera) and (2, path2, Camera), so the album shows one folder.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME});
            for (int i = 0; i < pictures.size(); i++) {
                cursor.addRow(new Object[]{i + 1, pictures.get(i), "Camera"});
            }
            return cursor;
        }

        /** Scanning a file names it by its file. */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Ignores the method name and extras and answers with the file URI of arg.
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private Activity caller;

    /** A device with storage, camera and album allowed, and the media store above. */
    public static void deviceWithAlbum(String... pictures) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The provider is registered before the list is refilled, and a call with no paths leaves
        // the album empty.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        MediaStoreProvider.pictures.clear();
        MediaStoreProvider.pictures.addAll(Arrays.asList(pictures));
    }

    @Before
    public void device() {
        deviceWithAlbum();
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The two launch overloads start the crop flow or the plain pick flow; either way the screen
     * is built from the intent the launch left on caller.
     */
    private ChangePictureActivity change(boolean crop) {
        if (crop) {
            ChangePictureActivity.launch(caller, true, 10, null, new ArrayList<String>());
        } else {
            ChangePictureActivity.launch(caller, 10, new ArrayList<String>(), 1);
        }
        return Robolectric.buildActivity(ChangePictureActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aPictureIsPickedFromTheAlbum() throws Exception {
        // Replaces the empty album set up before the test with two pictures.
        deviceWithAlbum(picture("album1.png", 0x22aa44), picture("album2.png", 0xaa2244));

        ChangePictureActivity change = change(false);
        click(change.getWindow().getDecorView(), R.id.ib_change_photo_fromalbum);
        Intent album = shadowOf(change).getNextStartedActivity();
        PicsActivity folders = Robolectric.buildActivity(PicsActivity.class, album).setup().get();
        ListView list = (ListView) folders.findViewById(R.id.list);
        // Both pictures share one bucket, so the folder list has one row.
        assertEquals(1, rows(list));
        list.performItemClick(null, 0, 0);
        Intent folder = shadowOf(folders).getNextStartedActivity();
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, folder).setup().get();
        GridView pictures = (GridView) grid.findViewById(R.id.gridview);
        assertEquals(2, pictures.getAdapter().getCount());
        pictures.getAdapter().getView(1, null, pictures).performClick();
        // At most one: a second pick is refused.
        pictures.getAdapter().getView(0, null, pictures).performClick();
        click(grid.getWindow().getDecorView(), R.id.bt);
        assertTrue(grid.isFinishing());

        // Hands each screen's result back one level at a time: from the grid to the folder list,
        // then from the folder list to the picture changer.
        back(folders, folder, grid);
        assertTrue(folders.isFinishing());
        back(change, album, folders);
        assertTrue(change.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        // Only the first pick, index 1, comes back.
        assertEquals(Arrays.asList(MediaStoreProvider.pictures.get(1)),
                shadowOf(change).getResultIntent().getStringArrayListExtra("paths"));
    }

    @Test
    public void aPictureIsTakenWithTheCameraAndCropped() throws Exception {
        ChangePictureActivity change = change(true);
        click(change.getWindow().getDecorView(), R.id.ib_change_photo_take);
        Intent camera = shadowOf(change).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Moves a real picture to the camera's output path, since the crop intent that follows
        // points at that file.
        new File(picture("shot.png", 0x4466ee)).renameTo(new File(photo.getPath()));
        shadowOf(change).receiveResult(camera, Activity.RESULT_OK, null);

        Intent crop = shadowOf(change).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertTrue(new File(crop.getData().getPath()).exists());
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Places a picture at the crop output, which the result then returns as the one chosen
        // path.
        new File(picture("crop.png", 0x4466ee)).renameTo(new File(cropped.getPath()));
        shadowOf(change).receiveResult(crop, Activity.RESULT_OK, null);
        assertTrue(change.isFinishing());
        assertEquals(Arrays.asList(cropped.getPath()), shadowOf(change).getResultIntent().getStringArrayListExtra("paths"));
    }

    /** The page the pager shows. */
    private static View shownPage(ViewPager pager) {
        // A page counts as shown when its left edge equals the pager's horizontal scroll offset;
        // if no child matches, the test fails.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void theViewerPagesAndDeletes() throws Exception {
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(picture("v1.png", 0x111111),
                picture("v2.png", 0x777777), picture("v3.png", 0xdddddd)));
        // Opens at index 1 of three, shown 1-based as "2/3".
        ImageShowActivity.launch(5, caller, paths, 1, false, true);
        ImageShowActivity viewer = Robolectric.buildActivity(ImageShowActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        TextView index = (TextView) viewer.findViewById(R.id.tv_image_show_index);
        assertEquals("2/3", index.getText().toString());
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.vp_image_show);
        assertEquals(View.GONE, shownPage(pager).findViewById(R.id.iv_image_show_download).getVisibility());
        // Without smooth scrolling the page changes at once, so the index text and the page found
        // by shownPage update right away.
        pager.setCurrentItem(2, false);
        assertEquals("3/3", index.getText().toString());

        // Deleting on the last page removes v3, and the viewer closes, returning the first two
        // paths.
        ArrayList<String> left = new ArrayList<>(paths.subList(0, 2));
        shownPage(pager).findViewById(R.id.iv_image_show_delete).performClick();
        assertTrue(viewer.isFinishing());
        assertEquals(left,
                shadowOf(viewer).getResultIntent().getStringArrayListExtra("paths"));
    }
}
