/*
 * Shows the image folders from the static AlbumActivity.bucketList as a full-width list and
 * returns the chosen one to the caller. Once views exist, the adapter is filled from that shared
 * list. A tap moves the selected flag to the tapped bucket and finishes with RESULT_OK, carrying
 * the bucket's name and position. A click on the layout view finishes without setting a result.
 */
package com.sollera.android.widget.album;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.model.ImageBucket;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_image_folder)
public class ImageFolderActivity extends BaseActivity {
    @ViewById
    ListView list;
    @Bean
    ImageFolderAdapter adapter;

    @Extra
    int folderIndex;

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Stretches the window to the full display width and keeps its current height.
        activity.getWindow().setLayout(dm.widthPixels, activity.getWindow().getAttributes().height);
    }

    @AfterViews
    void afterViews() {
        adapter.addAll(AlbumActivity.bucketList);
        list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Every flag is cleared first, so only the tapped bucket stays selected in the
                // shared list.
                for (ImageBucket item : AlbumActivity.bucketList) {
                    item.setSelect(false);
                }
                AlbumActivity.bucketList.get(position).setSelect(true);

                Intent intent = new Intent();
                // The row position is used directly as the index into bucketList, which relies on
                // the adapter rows matching that list.
                intent.putExtra("folderName", AlbumActivity.bucketList.get(position).getBucketName());
                intent.putExtra("folderIndex", position);
                intent.setClass(activity, AlbumActivity_.class);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Click
    void layout() {
        finish();
    }

    /**
     * Puts folderIndex into the launch intent, and it is copied back into the field when the
     * activity starts.
     */
    public static Intent getIntent(Context context, int folderIndex) {
        return ImageFolderActivity_.intent(context)
                .folderIndex(folderIndex)
                .get();
    }
}
