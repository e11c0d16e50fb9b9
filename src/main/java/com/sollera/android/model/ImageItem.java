/*
 * Describes one image by its path plus two independent flags, first and selected.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ImageItem implements Serializable {

    private String imagePath;
    /**
     * Both flags are primitives and start false; setting one never changes the other, and
     * imagePath stays null until set.
     */
    private boolean first;
    private boolean selected;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
