/*
 * Shows the pictures in AlbumHelper.tempSelectBitmap in a full-screen pager, one preview fragment
 * per picture, starting at the position passed in the intent. It keeps the title in
 * "current/total" form as pages change.
 */
package com.sollera.android.widget.album;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sollera.android.activity.base.BaseActivity;

/**
 * Pages through the pictures chosen in the album, from the one at "position"; the title counts
 * them ("2/4").
 */
public class GalleryActivity extends BaseActivity {

    private static final String EXTRA_POSITION = "position";

    public static Intent getIntent(Context context, int position) {
        return new Intent(context, GalleryActivity.class).putExtra(EXTRA_POSITION, position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager pager = new ViewPager(this);
        // FragmentStatePagerAdapter adds its pages to a container by id, so a pager built in code
        // needs one.
        pager.setId(View.generateViewId());
        setContentView(pager);
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return PreviewPageFragment_.builder().model(AlbumHelper.tempSelectBitmap.get(position)).build();
            }

            @Override
            public int getCount() {
                // The count is read from the shared list on each call, so it follows the current
                // selection.
                return AlbumHelper.tempSelectBitmap.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTitle((position + 1) + "/" + AlbumHelper.tempSelectBitmap.size());
            }
        });
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        pager.setCurrentItem(position);
        // The listener does not fire for the page that is already current, such as position 0, so
        // the title is set here too: position 1 of four pictures gives "2/4".
        setTitle((position + 1) + "/" + AlbumHelper.tempSelectBitmap.size());
    }
}
