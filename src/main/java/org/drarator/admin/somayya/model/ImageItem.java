package org.drarator.admin.somayya.model;

import java.io.Serializable;

/**
 * Class ImageItem is one picture of the gallery, held as its URL
 * */
public class ImageItem implements Serializable {
    private String image;

    public ImageItem(String image) {
        this.image = image;
    }
    /**
     * functions to fetch image URL
     * */
    public String getImage() {
        return image;
    }
}
