/*
 * Lets the user take a photo or pick album images, optionally crops the result, and returns
 * picture paths to the caller. Static launch helpers pack the extras that onCreate reads into
 * fields. Button clicks and the direct-camera mode request runtime permissions, and grant() then
 * starts the camera or the PicsActivity picker. onActivityResult routes camera, picker and crop
 * results by request code. Each image is rotation-corrected by roatePic and may be sent to the
 * system crop action. The final list goes back under "paths", together with the caller's "pos".
 * The crop output path is fixed in onCreate and used by every crop this activity starts.
 */
package com.belmetor.australia.photo;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.belmetor.australia.R;
import com.belmetor.australia.TravelApplication;
import com.belmetor.australia.common.AppSDCardManager;
import com.belmetor.australia.contrl.BaseActivity;
import com.belmetor.australia.utilss.Bimp;
import com.belmetor.australia.utilss.FileUtils;
import com.belmetor.australia.utilss.PermissUtil;
import com.belmetor.australia.utilss.ToastUtils;
import com.belmetor.australia.utilss.TravelUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 更改封面图,带截图功能
 */
public class ChangePictureActivity extends BaseActivity implements View.OnClickListener {
    public static final String IMAGE_UNSPECIFIED = "image/*";
    /**
     * Request code for the PicsActivity picker; it must differ from FLAG_TAKE_PHOTO (6) and
     * CROP_RESULT (8), because onActivityResult tells the three flows apart only by this code.
     */
    public static final int PHOTO_RESULT = 7;
    private static final int FLAG_TAKE_PHOTO = 6;
    private static final int CROP_RESULT = 8;
    /**
     * Width and height in pixels of the square crop used when no crop Point was passed in.
     */
    private static final int DEFAULT_CROP_SIZE = 640;
    /**
     * Static, so every instance shares it. doTakePhoto replaces it before each capture, and
     * onActivityResult rebuilds the camera output file from it, so both must see the same value.
     */
    private static String localTempImageFileName = "head_photo.png";
    private Button ibFromAlbum, ibTake, ibCancel;
    /**
     * Set once in onCreate; startPhotoZoom deletes any existing file here before each crop, and
     * cropImageUri points at it.
     */
    private String IMAGE_FILE_LOCATION = "";//截图后的图片存放的路径
    private Uri cropImageUri;//截图功能要用的,此处为截图后的图片输出路径
    private boolean needCrop = true;//是否需要进去截图
    /**
     * When null, startPhotoZoom falls back to a DEFAULT_CROP_SIZE square.
     */
    private Point CropPoint;//截图的比例
    private int max;
    private ArrayList<String> mp;
    /**
     * Echoed back unchanged in every result intent, so the caller can tell which slot the picture
     * belongs to.
     */
    private int pos;
    /**
     * True when the page should open the camera at once without showing its buttons.
     */
    private boolean isGoTake = false;
    private LinearLayout root;
    private String takePhotoString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_photo);
        root = (LinearLayout) findViewById(R.id.ll_roots);
        // The crop target lives in the disk cache directory; its file name comes from
        // TravelUtils.getChildeName(), so it is built anew on each creation of the activity.
        IMAGE_FILE_LOCATION = new File(
                AppSDCardManager.getDiskCacheFile(TravelApplication.appContext),
                TravelUtils.getChildeName() + ".png").getAbsolutePath();
        cropImageUri = Uri.parse("file://" + IMAGE_FILE_LOCATION);
        // Missing extras fall back to: crop on, no direct camera, max 1, pos 0; mp and CropPoint
        // stay null if absent.
        if (getIntent() != null) {
            needCrop = getIntent().getBooleanExtra("need_crop", true);
            isGoTake = getIntent().getBooleanExtra("isGoTake", false);
            CropPoint = getIntent().getParcelableExtra("point");
            takePhotoString = getIntent().getStringExtra("takePhotoString");

            mp = getIntent().getStringArrayListExtra("paths");
            max = getIntent().getIntExtra("max", 1);
            pos = getIntent().getIntExtra("pos", 0);
        }
        ibFromAlbum = (Button) findViewById(R.id.ib_change_photo_fromalbum);
        ibTake = (Button) findViewById(R.id.ib_change_photo_take);
        // A non-empty label from the caller replaces the camera button text; otherwise the
        // layout's text stays.
        if (!TextUtils.isEmpty(takePhotoString))
            ibTake.setText(takePhotoString);
        ibCancel = (Button) findViewById(R.id.ib_change_photo_cancel);
        ibCancel.setOnClickListener(this);
        ibTake.setOnClickListener(this);
        ibFromAlbum.setOnClickListener(this);
        // Direct-camera mode hides the button row and asks for camera and storage permission with
        // code 3, whose grant starts the camera with no storage check.
        if (isGoTake) {
            root.setVisibility(View.GONE);
            PermissUtil.needPermission(ChangePictureActivity.this, 3,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_change_photo_fromalbum://从相册选择
                PermissUtil.needPermission(ChangePictureActivity.this, 2,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                break;
            case R.id.ib_change_photo_take://拍照
                // Request codes tie each permission request to its follow-up in grant: 1 for the
                // camera button, 2 for the album, 3 for direct-camera mode.
                PermissUtil.needPermission(ChangePictureActivity.this, 1,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                break;
            case R.id.ib_change_photo_cancel://取消
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The result goes to PermissUtil first; grant and denied below use the same codes 1 to 3.
        PermissUtil.doPerResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void grant(int requestCode) {
        // Codes 1 and 2 check TravelUtils.isExitsSdcard first and stop with a toast if it fails;
        // code 3 goes straight to the camera.
        if (requestCode == 1) {
            if (!TravelUtils.isExitsSdcard()) {
                Toast.makeText(this, "请打开sd卡存储权限", Toast.LENGTH_SHORT).show();
                return;
            }
            doTakePhoto();
        } else if (requestCode == 2) {
            if (!TravelUtils.isExitsSdcard()) {
                Toast.makeText(this, "请打开sd卡存储权限", Toast.LENGTH_SHORT).show();
                return;
            }
            doGoToImg();
        } else if (requestCode == 3) {
            doTakePhoto();
        }
        super.grant(requestCode);
    }

    @Override
    public void denied(int requestCode) {
        // All three codes show the same toast; only the base class handling differs by code.
        if (requestCode == 1) {
            ToastUtils.showToast("请打开相机权限和文件存储权限");
        } else if (requestCode == 2) {
            ToastUtils.showToast("请打开相机权限和文件存储权限");
        } else if (requestCode == 3) {
            ToastUtils.showToast("请打开相机权限和文件存储权限");
        }

        super.denied(requestCode);
    }

    private void doGoToImg() {
        // The picker gets the current paths and max, and its result comes back to onActivityResult
        // as PHOTO_RESULT.
        Intent intents = new Intent(this, PicsActivity.class);

        intents.putExtra("paths", mp);
        intents.putExtra("max", max);

        startActivityForResult(intents, PHOTO_RESULT);
    }

    private void doTakePhoto() {
        // A new file name is made for each capture, and the camera is told to write there via
        // EXTRA_OUTPUT. onActivityResult finds the photo by rebuilding this path, not from the
        // returned intent.
        localTempImageFileName = TravelUtils.getChildeName() + ".png";

        // If storage is not mounted, or no camera app exists, nothing is started and no result
        // comes back; without a camera app, direct-camera mode closes the page.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File file = new File(AppSDCardManager.getDiskCacheFile(TravelApplication.appContext), localTempImageFileName);
                Uri u = Uri.fromFile(file);
                intent.putExtra("orientation", 0);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, u);
                startActivityForResult(intent, FLAG_TAKE_PHOTO);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                if (isGoTake) {
                    finish();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //直接拍照模式下没有完成操作,退出页面
        if (isGoTake && resultCode != RESULT_OK) {
            finish();
        }

        if (requestCode == FLAG_TAKE_PHOTO && resultCode == RESULT_OK) {//照相
            // The new photo is appended to a copy of mp, so mp must be non-null here. With mp =
            // [a, b], the result is [a, b, newPhoto].
            ArrayList<String> list = new ArrayList<>();
            list.addAll(mp);
            File file = new File(AppSDCardManager.getDiskCacheFile(TravelApplication.appContext), localTempImageFileName);
            if (needCrop) {//需要crop
                // With cropping on, the photo is rotation-corrected first and then cropped; the
                // path is returned later, from the CROP_RESULT branch.
                startPhotoZoom(Uri.fromFile(new File(roatePic(file.getAbsolutePath()))), CropPoint);
            } else {//不需要crop
                list.add(roatePic(file.getAbsolutePath()));
                Intent data_t = new Intent();
                data_t.putExtra("paths", list);
                data_t.putExtra("pos", pos);
                setResult(RESULT_OK, data_t);
                finish();
            }

        } else if (requestCode == PHOTO_RESULT && resultCode == RESULT_OK) {//相册选的
            // The picker reports its choice under "paths". With cropping on, only the first entry
            // is cropped, and an empty list ends the flow without a result.
            ArrayList<String> resultMap = data.getStringArrayListExtra("paths");

            if (needCrop) {//需要crop
                if (resultMap.size() > 0) {
                    startPhotoZoom(Uri.fromFile(new File(roatePic(resultMap.get(0)))), CropPoint);
                }
                return;
            } else {//不需要crop
                if (resultMap.size() > 0) {
                    // When the picker returned paths, its own intent is passed on to the caller
                    // with pos added.
                    data.putExtra("pos", pos);
                    setResult(RESULT_OK, data);
                } else {
                    // With an empty picker list, the rotated crop target file is returned instead.
                    if (cropImageUri != null) {
                        Intent data_w = new Intent();
                        resultMap.add(roatePic(cropImageUri.getPath()));//自己设置path
                        data_w.putExtra("paths", resultMap);
                        data_w.putExtra("pos", pos);
                        setResult(RESULT_OK, data_w);
                    }
                }
                finish();
            }
        } else if (requestCode == CROP_RESULT && resultCode == RESULT_OK) {//截图结束后,返回截图结果
            // The crop tool wrote to cropImageUri, so the result is a one-element list with that
            // file path, plus pos.
            ArrayList<String> list = new ArrayList<>();
            if (cropImageUri != null) {
                Intent data_m = new Intent();
                list.add(cropImageUri.getPath());//自己设置path
                data_m.putExtra("paths", list);
                data_m.putExtra("pos", pos);
                setResult(RESULT_OK, data_m);
            }
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /***************
     * 处理选择图片的结果
     ********/
    private void handleData(Intent data) {
        // 处理结果
        Uri uri = data.getData();
        // A URI with an authority is treated as a content URI and queried for its DATA column.
        // Otherwise its path is used as a file path. Without cropping, both branches return a
        // single "path" extra rather than a "paths" list.
        if (!TextUtils.isEmpty(uri.getAuthority())) {//content类型的uri
            //查询选择图片
            Cursor cursor = getContentResolver().query(uri,
                    new String[]{MediaStore.Images.Media.DATA},
                    null,
                    null,
                    null);
            //返回null
            if (null == cursor) {
                ToastUtils.showToast("图片没找到");
                return;
            }
            // Only the first row of the cursor is read.
            cursor.moveToFirst();
            String imgPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            cursor.close();
            imgPath = roatePic(imgPath);
            if (needCrop) {//需要crop
                startPhotoZoom(Uri.fromFile(new File(roatePic(imgPath))), CropPoint);
                return;
            } else {//不需要crop
                Intent data_t = new Intent();
                data_t.putExtra("path", imgPath);
                setResult(RESULT_OK, data_t);
                finish();
            }
        } else {//file类型的uri
            String imgPath = uri.getPath();
            imgPath = roatePic(imgPath);
            if (needCrop) {//需要crop
                startPhotoZoom(Uri.fromFile(new File(roatePic(imgPath))), CropPoint);
                return;
            } else {//不需要crop
                Intent data_t = new Intent();
                data_t.putExtra("path", imgPath);
                setResult(RESULT_OK, data_t);
                finish();
            }
        }
    }

    /***************
     * 角度适配
     *************/
    private String roatePic(String picName) {
        // Loads a bitmap through Bimp.revitionImageSize and rotates it by the degree
        // Bimp.readPictureDegree reports for the file. It then hands the result to
        // FileUtils.saveBitmap with the file's own path and returns the path string that call
        // gives back.
        File file = new File(picName);
        Bitmap bitmap = Bimp.revitionImageSize(picName);
        Bitmap bm = Bimp.rotaingImageView(Bimp.readPictureDegree(file.getAbsolutePath()), bitmap);
        //保存图片至本地
        return FileUtils.saveBitmap(file.getAbsolutePath(), bm);
    }

    /***************
     * 开始截图操作
     **************/
    private void startPhotoZoom(Uri uri, Point point) {
        // A Point gives both the aspect ratio and the output size: Point(300, 200) asks for a 3:2
        // crop of 300x200 pixels. A null Point becomes a 640x640 square.
        if (point != null) {
            startPhotoZoom(uri, point.x, point.y);
        } else {
            startPhotoZoom(uri);
        }
    }

    /***************
     * 开始截图操作
     ***************/
    public void startPhotoZoom(Uri uri) {
        // Chains startPhotoZoom(uri, 640) to startPhotoZoom(uri, 640, 640).
        startPhotoZoom(uri, DEFAULT_CROP_SIZE);
    }

    public void startPhotoZoom(Uri uri, int size) {
        startPhotoZoom(uri, size, size);
    }

    public void startPhotoZoom(Uri uri, int outputX, int outputY) {
        // Any older file at the target is removed first, so the file found after CROP_RESULT comes
        // from this crop.
        File file = new File(IMAGE_FILE_LOCATION);
        if (file.exists()) {
            file.delete();
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", outputX);
        intent.putExtra("aspectY", outputY);
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        // With return-data off, the cropped image is written to EXTRA_OUTPUT (cropImageUri)
        // instead of coming back in the result intent.
        intent.putExtra("return-data", false);
        // 缩放
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropImageUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, CROP_RESULT);
    }

    /**
     * @param activity
     * @param needCrop  true 有修改功能 || false 没有修改功能
     * @param REQUEST
     * @param point     没有的话,默认是正方形
     * @param paths     传入图片地址
     */
    public static void launch(Activity activity, boolean needCrop, int REQUEST, Point point, ArrayList<String> paths) {
        Intent intent = new Intent(activity, ChangePictureActivity.class);
        intent.putExtra("need_crop", needCrop);
        intent.putExtra("point", point);
        intent.putExtra("paths", paths);
        // Single-picture entry: max is fixed at 1 and no pos is sent, so results carry pos 0.
        intent.putExtra("max", 1);
        activity.startActivityForResult(intent, REQUEST);
    }

    /**
     * 需要多张图片
     *
     * @param activity
     * @param REQUEST
     * @param paths    已选图片地址
     * @param max      一次最多选多少张
     */
    public static void launch(Activity activity, int REQUEST, ArrayList<String> paths, int max) {
        Intent intent = new Intent(activity, ChangePictureActivity.class);
        // Multi-picture entry without cropping; the camera and album buttons are shown.
        intent.putExtra("need_crop", false);
        intent.putExtra("paths", paths);
        intent.putExtra("max", max);
        activity.startActivityForResult(intent, REQUEST);
    }

    /**
     * 需要多张图片,直接跳转拍照页面
     *
     * @param activity
     * @param REQUEST
     * @param paths
     * @param max
     * @param needCrop true 有修改功能并直接拍照 || false 没有修改功能
     */
    public static void launch(Activity activity, int REQUEST, ArrayList<String> paths, int max, boolean needCrop) {
        Intent intent = new Intent(activity, ChangePictureActivity.class);
        intent.putExtra("need_crop", needCrop);//仅仅是处理一个
        intent.putExtra("paths", paths);
        intent.putExtra("max", max);
        // One flag drives both modes: true means crop and open the camera at once, and false means
        // neither.
        intent.putExtra("isGoTake", needCrop);//用needCrop处理
        activity.startActivityForResult(intent, REQUEST);
    }


    /**
     * 图片列表比较适用,可以修改多张图片,传入的图片地址
     *
     * @param activity
     * @param REQUEST
     * @param paths
     * @param max
     * @param pos
     */
    public static void launch(Activity activity, int REQUEST, ArrayList<String> paths, int max, int pos) {
        Intent intent = new Intent(activity, ChangePictureActivity.class);
        // Cropping is off here, and the given pos is sent back with the result so a list can
        // replace the image at that slot.
        intent.putExtra("need_crop", false);
        intent.putExtra("paths", paths);
        intent.putExtra("max", max);
        intent.putExtra("pos", pos);
        activity.startActivityForResult(intent, REQUEST);
    }

    /**
     * @param fragment
     * @param activity
     * @param REQUEST
     * @param paths
     * @param max
     */
    public static void launch(Fragment fragment, Activity activity, int REQUEST, ArrayList<String> paths, int max) {
        Intent intent = new Intent(activity, ChangePictureActivity.class);
        intent.putExtra("need_crop", false);
        intent.putExtra("paths", paths);
        intent.putExtra("max", max);
        // Started through the fragment, so the result goes to the fragment's onActivityResult.
        fragment.startActivityForResult(intent, REQUEST);
    }

    /**
     * @param fragment
     * @param activity
     * @param needCrop 是否需要截取
     * @param REQUEST
     * @param point    没有的话,默认是正方形
     * @param paths    传入图片地址
     */
    public static void launchFrag(Fragment fragment, Context activity, boolean needCrop, int REQUEST, Point point, ArrayList<String> paths) {
        Intent intent = new Intent(activity, ChangePictureActivity.class);
        intent.putExtra("need_crop", needCrop);
        intent.putExtra("point", point);
        intent.putExtra("paths", paths);
        intent.putExtra("max", 1);
        // Like the single-picture Activity launcher, but the result goes to the fragment.
        fragment.startActivityForResult(intent, REQUEST);
    }

    /**
     * @param fragment
     * @param activity
     * @param needCrop    true 有修改功能 || false 没有修改功能
     * @param REQUEST
     * @param point       没有的话,默认是正方形
     * @param paths       传入图片地址
     * @param isCameraSee true 直接跳转到相机事件中 || false 没有相机事件
     */
    public static void launchFrag(Fragment fragment, Context activity, boolean needCrop, int REQUEST, Point point, ArrayList<String> paths, boolean isCameraSee) {
        Intent intent = new Intent(activity, ChangePictureActivity.class);
        intent.putExtra("need_crop", needCrop);
        intent.putExtra("point", point);
        // isCameraSee sets direct-camera mode apart from needCrop, so the camera can open at once
        // with or without cropping.
        intent.putExtra("isGoTake", isCameraSee);
        intent.putExtra("paths", paths);
        intent.putExtra("max", 1);
        fragment.startActivityForResult(intent, REQUEST);
    }
}
