package com.belmetor.australia.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.belmetor.australia.TravelApplication;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Shows pictures from urls through Universal Image Loader.
 */
public class ImageLoader {

    /**
     * getInstance returns the library's one shared loader, which must be initialised with a
     * configuration before any display call here.
     */
    private static com.nostra13.universalimageloader.core.ImageLoader uil() {
        return com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    }

    /**
     * cloneFrom gives a fresh builder on each call, so setting a displayer on it never alters the
     * shared mDefautOpt.
     */
    private static DisplayImageOptions.Builder options() {
        return new DisplayImageOptions.Builder().cloneFrom(TravelApplication.mDefautOpt);
    }

    /**
     * A picked or taken picture comes as a bare path ("/..."): Universal Image Loader needs it as a
     * file:// uri. Urls pass unchanged.
     */
    private static String uri(String url) {
        return url != null && url.startsWith("/") ? "file://" + url : url;
    }

    public static void loadPic(ImageView view, String url) {
        uil().displayImage(uri(url), view, TravelApplication.mDefautOpt);
    }

    public static void loadPicCircle(ImageView view, String url) {
        uil().displayImage(uri(url), view, options().displayer(new CircleBitmapDisplayer()).build());
    }

    public static void loadPicCorner(ImageView view, String url, int radius) {
        // radius is in pixels, which is the unit RoundedBitmapDisplayer takes.
        uil().displayImage(uri(url), view, options().displayer(new RoundedBitmapDisplayer(radius)).build());
    }

    /**
     * Loads url as the view's background, leaving its own picture in front.
     */
    public static void loadSelfBg(final ImageView view, String url) {
        // loadImage decodes without binding to a view. Only completion is handled, so a failed or
        // cancelled load leaves the current background in place.
        uil().loadImage(uri(url), TravelApplication.mDefautOpt, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View v, Bitmap bitmap) {
                // Wrapping the bitmap with the view's resources gives the drawable the screen's
                // density.
                view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
            }
        });
    }

    public static void clearMemory(Context context) {
        // Only the memory cache is cleared; images already cached on disk stay.
        uil().clearMemoryCache();
    }
}
