package com.belmetor.australia.photo;

import java.io.Serializable;

/**
 * A picture of the album.
 */
public class ImageItem implements Serializable {
    public String imageId;
    public String thumbnailPath;
    public String imagePath;
}
