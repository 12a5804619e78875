package com.belmetor.australia.utilss;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Decoding, scaling and turning local pictures.
 */
public class Bimp {

    /** Set while a picture grid may hand its choice back. */
    public static boolean act_bool = false;

    /**
     * Decodes path scaled down by powers of two until neither side is over reqSize pixels.
     */
    public static Bitmap compressImage(String path, int reqSize) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int sample = 1;
        while (reqSize > 0 && (opts.outWidth / sample > reqSize || opts.outHeight / sample > reqSize)) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, opts);
    }

    /**
     * A picture for upload, at most 1000 pixels a side.
     */
    public static Bitmap revitionImageSize(String path) {
        return compressImage(path, 1000);
    }

    /**
     * Drops the backslashes that JSON escaping leaves in a url.
     */
    public static String deleteEscape(String uri) {
        return uri == null ? null : uri.replace("\\", "");
    }

    /**
     * The type from the file's first bytes.
     */
    public static Image.ImageType getImageType(File file) {
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(file)) {
            if (in.read(head) == 4) {
                if (head[0] == 'G' && head[1] == 'I' && head[2] == 'F') {
                    return Image.ImageType.GIF;
                }
                if ((head[0] & 0xff) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G') {
                    return Image.ImageType.PNG;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Image.ImageType.JPG;
    }

    /**
     * The turn that the camera wrote into the picture's EXIF data, in degrees.
     */
    public static int readPictureDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static Bitmap rotaingImageView(int degree, Bitmap bitmap) {
        if (degree == 0 || bitmap == null) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
