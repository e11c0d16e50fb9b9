/*
 * Bundles a list of image items under a bucket name, with a count and a selection flag; all four
 * are plain properties that Jackson or callers fill.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ImageBucket implements Serializable {

    private List<ImageItem> imageList;
    private String bucketName;
    /**
     * Held as text and set independently of imageList; nothing here keeps it equal to the list
     * size.
     */
    private String count;
    /**
     * A new bucket starts unselected because the primitive defaults to false.
     */
    private boolean select;

    public List<ImageItem> getImageList() {
        return imageList;
    }

    public void setImageList(List<ImageItem> imageList) {
        this.imageList = imageList;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
