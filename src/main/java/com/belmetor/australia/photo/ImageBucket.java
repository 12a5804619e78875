/*
 * Holds one image folder: its name, image count and image items.
 */
package com.belmetor.australia.photo;

import java.util.List;

/**
 * 封装图片文件夹对象
 */
public class ImageBucket {
  public int count = 0;
  public String bucketName;
  public List<ImageItem> imageList;
}
