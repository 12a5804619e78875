/*
 * Prepares local pictures for use and saves remote pictures to the device. handleImage asks
 * getCompress whether a picture is larger than the requested size; if it is not, the original file
 * is returned, otherwise a smaller bitmap is decoded, optionally rotated, and written as a JPEG
 * into the disk cache by saveImage. getImage wraps a local path or URL in an Image with a type,
 * and the URL form of saveImage downloads into an images folder and triggers a media scan.
 */
package com.belmetor.australia.utilss.downpic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.belmetor.australia.common.AppSDCardManager;
import com.belmetor.australia.utilss.Bimp;
import com.belmetor.australia.utilss.Image;
import com.belmetor.australia.utilss.ToastUtils;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileCacheUtil {
	private static final int DEFALUT_IMAGE_SIZE = 2048;

	public static File getImageCacheDir(Context context) {

		return AppSDCardManager.getDiskCacheFile(context);
	}

	/**
	 * 获取图片缓存名称
	 */
	public static String getImageCacheName(String pic) {
		// The name depends only on the input string, so the same string always maps to the same
		// cache file name.
		return new HashCodeFileNameGenerator().generate(pic);
	}

	/**
	 * 获取音频缓存名称
	 */
	public static String getAudioCacheName(String pic) {
		return new HashCodeFileNameGenerator().generate(pic);
	}

	/**
	 * 处理图片，压缩或者选择(压缩的尺寸是2048)
	 */
	public static File handleImage(Context context, String localPath,
			boolean rotate) {
		return handleImage(context, localPath, DEFALUT_IMAGE_SIZE, rotate);
	}

	/**
	 * 处理图片，压缩或者选择
	 * @param localPath  本地的路径
	 * @param reqSize  压缩图片的reqSize
	 */
	public static File handleImage(Context context, String localPath,
			int reqSize, boolean rotate) {
		File file = null;
		// Empty or null paths yield null, so callers must handle a missing file.
		if (TextUtils.isEmpty(localPath)) {
			return null;
		}
		int compress = getCompress(localPath, reqSize);
		if (compress >= 100) {
			file = new File(localPath);
		} else {
			Bitmap bitmap = null, rotateBitmap = null;

			// A timestamp-based name keeps each processed copy apart from earlier copies in the
			// same cache directory.
			String cacheName = System.currentTimeMillis() + ".jpg";
			cacheName = getImageCacheName(cacheName);
			file = new File(FileCacheUtil.getImageCacheDir(context),cacheName);
			bitmap = Bimp.compressImage(localPath, reqSize);
			// Rotation is tried only when neither side exceeds three times the other; a 1000x4000
			// bitmap, for example, is saved unrotated.
			if (rotate && bitmap.getWidth() <= 3 * bitmap.getHeight()
					&& bitmap.getHeight() <= 3 * bitmap.getWidth()) {
				int degree = Bimp.readPictureDegree(localPath);
				rotateBitmap = Bimp.rotaingImageView(degree, bitmap);
				bitmap.recycle();

			} else {
				rotateBitmap = bitmap;
			}
			// Quality 100 is used because the size reduction already happened when decoding;
			// saveImage also recycles rotateBitmap after writing it.
			file = saveImage(context, rotateBitmap, file, 100);
		}
		return file;
	}

	/**
	 * 该图片需要的压缩量，100不需要压缩
	 */
	public static int getCompress(String localPath, int reqSize) {
		// 100 means no reduction is needed, and it is also what is returned when the file cannot
		// be opened or read.
		int compress = 100;
		try {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// Only the bounds are decoded, so no pixel memory is allocated for a possibly large
			// picture.
			opts.inJustDecodeBounds = true;
			FileInputStream in = new FileInputStream(localPath);
			BitmapFactory.decodeStream(in, null,
					opts);
			in.close();
			// A non-positive reqSize falls back to the default of 2048.
			reqSize = reqSize <= 0 ? DEFALUT_IMAGE_SIZE : reqSize;
			int width = opts.outWidth;
			int height = opts.outHeight;
			// The longer side decides; for 4096x3000 with reqSize 2048 the result is 2048*100/4096
			// = 50, and square pictures take this branch.
			if (width >= height && width > reqSize) {
				compress = (int) Math.ceil(reqSize * 100 / width);
			} else if (width < height && height > reqSize) {
				compress = (int) Math.ceil(reqSize * 100 / height);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return compress;
	}

	/**
	 * 保存图片
	 * @param compress 压缩量
	 */
	public static File saveImage(Context context, Bitmap bitmap, File file,
			int compress) {
		if (bitmap == null || file == null) {
			return null;
		}
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, compress, fos);
			// The bitmap is recycled after writing, so the caller must not draw or reuse it
			// afterwards.
			bitmap.recycle();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// A file that cannot be opened for writing gives null rather than a partial result.
			return null;
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {

					e.printStackTrace();
				}
			}
		}
		return file;
	}

	/**
	 * 封装成Image
	 */
	public static Image getImage(String file) {
		Image image = new Image();
		File file1 = new File(file);
		// An existing path is treated as a local picture, whose type is read from the file itself.
		if (file1.exists()) { // 本地图片
			image.setImageUri(file);
			image.setThumbUri(file);
			Image.ImageType imageType = Bimp.getImageType(new File(file));
			image.setImageType(imageType);
		} else { // 网络地址
			try {
				image.setImageUri(file);
				image.setThumbUri(file);
				// 设置显示图的类型
				if (image.getImageUri().endsWith("gif")
						|| image.getImageUri().endsWith("GIF")) {
					image.setImageType(Image.ImageType.GIF);
				} else {
					image.setImageType(Image.ImageType.JPG);
				}
			} catch (Exception e) {
				e.printStackTrace();
				image.setImageUri(file);
				image.setThumbUri(file);
			}
		}
		return image;
	}

	/**
	 * 保存网络图片
	 */
	public static void saveImage(final Context context, final String url) {
		if(TextUtils.isEmpty(url)) {
			ToastUtils.popoToast("地址无效...");
			return;
		}
		// A path that already exists is a local file and needs no download.
		if(new File(url).exists()) {
			ToastUtils.popoToast("您选择的是本地图片 ");
			return;
		}
		DownloadUtil downloadUtil = new DownloadUtil(context);
		// The download runs without a notification, so the toasts below are the only feedback.
		downloadUtil.setNotification(false);
		downloadUtil.setSaveDir(FileUtil.getFileDir(context,
				"images", false));
		downloadUtil.setOnDownloadListener(new DownloadUtil.OnDownloadListener() {

			@Override
			public void onStart() {
				ToastUtils.popoToast("开始下载...");
			}

			@Override
			public void onProgress(int progress) {

			}

			@Override
			public void onFinish(File file) {
				ToastUtils.popoToast("保存成功");
				// 发送广播，让系统图库中有该图片
				context.sendBroadcast(new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
								.fromFile(file)));
			}

			@Override
			public void onFailure() {
				ToastUtils.popoToast("保存失败!");
			}
		});
		downloadUtil.download(url);
	}
}
