/*
 * Loads the device's images from the media store into folder buckets for the album screens, and
 * holds the pictures chosen so far, which those screens share. A read queries paths and folder
 * names newest first and skips paths whose file no longer exists. It then builds one bucket of
 * every picture, led by a camera cell, followed by one bucket per folder. Items already chosen are
 * reused during a re-read, so their selection survives it. init must run before the first read,
 * and the result is cached until a refresh is asked for.
 */
package com.sollera.android.widget.album;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.sollera.android.model.ImageBucket;
import com.sollera.android.model.ImageItem;
import com.sollera.android.utils.ExceptionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The phone's pictures for the album screens, and the pictures chosen so far (tempSelectBitmap,
 * shared by the album, folder and preview screens). The first folder holds every picture, led by
 * the camera cell; the others are the picture folders by name.
 */
public class AlbumHelper {

    /**
     * Static, so it outlives any one screen; addAlbum and removeAlbum keep each item's selected
     * flag in step with its membership here.
     */
    public static final List<ImageItem> tempSelectBitmap = new ArrayList<>();

    private static final AlbumHelper INSTANCE = new AlbumHelper();

    private Context context;
    private List<ImageBucket> buckets;

    private AlbumHelper() {
    }

    public static AlbumHelper getHelper() {
        return INSTANCE;
    }

    /**
     * Until this runs, context is null. The query then throws inside the try, the error is
     * printed, and the folders hold only the camera cell with a count of "0".
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void addAlbum(ImageItem item) {
        // Membership goes by ImageItem's equals, so adding an item twice keeps one entry but still
        // marks it selected.
        if (!tempSelectBitmap.contains(item)) {
            tempSelectBitmap.add(item);
        }
        item.setSelected(true);
    }

    public static void removeAlbum(ImageItem item) {
        tempSelectBitmap.remove(item);
        item.setSelected(false);
    }

    /** The folders; refresh reads the media store again instead of the folders read before. */
    public List<ImageBucket> getImagesBucketList(boolean refresh) {
        if (buckets != null && !refresh) {
            return buckets;
        }
        ImageItem camera = new ImageItem();
        camera.setFirst(true);
        List<ImageItem> all = new ArrayList<>();
        all.add(camera);
        // Insertion order is kept, and rows arrive newest first, so folders are listed by their
        // newest picture.
        Map<String, List<ImageItem>> folders = new LinkedHashMap<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                // An already chosen item with the same path is reused, so its selected state and
                // its place in tempSelectBitmap carry over.
                ImageItem item = chosen(path);
                if (item == null) {
                    item = new ImageItem();
                    item.setImagePath(path);
                }
                all.add(item);
                String name = cursor.getString(1);
                List<ImageItem> folder = folders.get(name);
                if (folder == null) {
                    folder = new ArrayList<>();
                    folders.put(name, folder);
                }
                folder.add(item);
            }
        } catch (Exception e) {
            ExceptionUtils.print(e);
        }
        buckets = new ArrayList<>();
        // The minus one leaves out the camera cell: three pictures give four items and a count of
        // "3".
        buckets.add(bucket("所有图片", all, all.size() - 1, true));
        for (Map.Entry<String, List<ImageItem>> entry : folders.entrySet()) {
            buckets.add(bucket(entry.getKey(), entry.getValue(), entry.getValue().size(), false));
        }
        return buckets;
    }

    /** The chosen picture of that path, so a re-read keeps the chosen object. */
    private static ImageItem chosen(String path) {
        for (ImageItem item : tempSelectBitmap) {
            if (path.equals(item.getImagePath())) {
                return item;
            }
        }
        return null;
    }

    private static ImageBucket bucket(String name, List<ImageItem> items, int count, boolean select) {
        ImageBucket bucket = new ImageBucket();
        bucket.setBucketName(name);
        bucket.setImageList(items);
        bucket.setCount(String.valueOf(count));
        bucket.setSelect(select);
        return bucket;
    }
}
