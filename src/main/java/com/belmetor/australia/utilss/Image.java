package com.belmetor.australia.utilss;

/**
 * A picture to show: its full uri, its thumbnail uri and its type.
 */
public class Image {

    public enum ImageType {
        GIF, JPG, PNG
    }

    private String imageUri;
    private String thumbUri;
    private ImageType imageType;

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public String getThumbUri() {
        return thumbUri;
    }

    public void setThumbUri(String thumbUri) {
        this.thumbUri = thumbUri;
    }

    public void setImageType(ImageType imageType) {
        this.imageType = imageType;
    }
}
