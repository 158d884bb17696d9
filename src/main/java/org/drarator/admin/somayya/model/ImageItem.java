/*
 * Holds one gallery picture's URL, set in the constructor and read back through getImage.
 */
package org.drarator.admin.somayya.model;

/**
 * Class ImageItem is one picture of the gallery, held as its URL
 * */
public class ImageItem {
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
