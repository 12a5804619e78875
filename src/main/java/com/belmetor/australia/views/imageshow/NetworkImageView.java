/*
 * An ImageView that loads pictures from a local file path or a remote URI, choosing between them
 * by whether a file exists at the given string. At Thumbnail level, local files are decoded
 * synchronously through Bimp.compressImage with a size limit. ORIGINAL-level local files and
 * remote URIs go through Universal Image Loader with the application's shared display options. An
 * optional ImageLoadingListener hears about completion or failure on both paths. Level, size limit
 * and error image come from setters and apply to loads started after they are set.
 */
package com.belmetor.australia.views.imageshow;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.belmetor.australia.R;
import com.belmetor.australia.utilss.Bimp;
import com.belmetor.australia.utilss.Image;
import com.belmetor.australia.TravelApplication;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;

/**
 * 图片显示控件 可以设置加载的图片尺寸
 */
public class NetworkImageView extends ImageView {

    /**
     * Chooses between a reduced-size and a full-size load; init makes Thumbnail the default.
     */
    public static enum Level {
        Thumbnail(1), ORIGINAL(0);

        private int level;

        private Level(int level) {
            this.level = level;
        }

        public int getLevel() {
            return level;
        }
    }

    /**
     * The size limit passed to Bimp.compressImage for local thumbnails; setImageDefaultSize
     * changes it.
     */
    protected int defaultImageSize = 1024;

    protected Context mContext;

    protected boolean isScale = false;

    protected Level level;

    protected int loadingImageRes;
    protected int errorImageRes;

    public NetworkImageView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public NetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // A null bitmap shows the error image instead of clearing the view.
        if (bm != null) {
            super.setImageBitmap(bm);
        } else {
            setImageResource(errorImageRes);
        }
    }

    public void setImageUri(String uri) {
        setImageUri(uri, null);
    }

    public void setImageUri(Image image) {
        setImageUri(image, null);
    }

    public void setImageUri(String uri, ImageLoadingListener loadingListener) {
        // For a null or empty uri with a listener, the error image is shown and onLoadingFailed is
        // called with a null reason; with no listener the view is left unchanged.
        if (TextUtils.isEmpty(uri)) {
            if (loadingListener != null) {
                setImageResource(errorImageRes);
            }
            if (loadingListener != null)
                loadingListener.onLoadingFailed(uri, this, null);
        } else if (isLoacal(uri)) {
            showLocalImage(uri, loadingListener);
        } else {
            showNetworkImage(uri, loadingListener);
        }
    }

    public void setImageUri(Image image, ImageLoadingListener loadingListener) {
        String thumbUri = image.getThumbUri();
        if (TextUtils.isEmpty(thumbUri)) {
            showNetworkImage(image, loadingListener);
        } else if (isLoacal(thumbUri)) {
            showLocalImage(thumbUri, loadingListener);
        } else {
            showNetworkImage(image, loadingListener);
        }
    }

    protected void showLocalImage(String uri, ImageLoadingListener loadingListener) {
        switch (level) {
            case Thumbnail:
                Bitmap bm = null;
                // Decoding runs on the calling thread. An exception or an OutOfMemoryError ends in
                // the error image and onLoadingFailed with a null reason, and onLoadingComplete is
                // reported only after a successful decode.
                try {
                    bm = Bimp.compressImage(uri, defaultImageSize);
                    setImageBitmap(bm);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (loadingListener != null)
                        loadingListener.onLoadingFailed(uri, this, null);
                    setImageResource(errorImageRes);
                    return;
                } catch (OutOfMemoryError e) {
                    if (loadingListener != null)
                        loadingListener.onLoadingFailed(uri, this, null);
                    setImageResource(errorImageRes);
                    return;
                }
                if (loadingListener != null)
                    loadingListener.onLoadingComplete(uri, this, bm);
                break;
            case ORIGINAL:
                showImage("file://" + uri, loadingListener);
            default:
                break;
        }
    }

    protected void showNetworkImage(String uri, ImageLoadingListener loadingListener) {
        // Remote string URIs use the application-wide loader and options whatever the level.
        TravelApplication.imageLoader.displayImage(uri, new ImageViewAware(this), TravelApplication.mDefautOpt, loadingListener);
    }

    protected void showNetworkImage(Image image, ImageLoadingListener loadingListener) {
        String uri = "";
        // The level picks which of the image's two URIs is loaded, and the chosen string is passed
        // through Bimp.deleteEscape first.
        switch (level) {
            case Thumbnail:
                uri = image.getThumbUri();
                break;
            case ORIGINAL:
                uri = image.getImageUri();
            default:
                break;
        }
        showImage(Bimp.deleteEscape(uri), loadingListener);
    }

    public void showImage(String uri, ImageLoadingListener loadingListener) {
        try {
            ImageLoader.getInstance()
                    .displayImage(uri, new ImageViewAware(this), TravelApplication.mDefautOpt, loadingListener);
        } catch (OutOfMemoryError e) {
            com.belmetor.australia.loader.ImageLoader.clearMemory(mContext);
        }
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    protected boolean isLoacal(String uri) {
        File locF = new File(uri);
        return locF.exists();
    }

    protected void init() {
        // Defaults: thumbnail loading, and the same failure icon for both the loading and the
        // error image.
        level = Level.Thumbnail;
        loadingImageRes = R.mipmap.nim_image_download_failed;
        errorImageRes = R.mipmap.nim_image_download_failed;
    }

    public void setLoadingImageRes(int loadingImageRes) {
        this.loadingImageRes = loadingImageRes;
    }

    public void setErrorImageRes(int errorImageRes) {
        this.errorImageRes = errorImageRes;
    }

    public void setImageDefaultSize(int imageDefaultSize) {
        defaultImageSize = imageDefaultSize;
    }

    public void setScale(boolean isScale) {
        this.isScale = isScale;
    }
}
