package com.sollera.android.adapter.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> data = new LinkedList<>();
    private final List<Long> ids = new ArrayList<>();
    private long nextId;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<Fragment> data) {
        super(fm);
        // The caller's list is kept, not copied, so removeItem also changes that list.
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Fragment getItem(int position) {
        return data.get(position);
    }

    /**
     * Pages keep the id they were first given: positions at the start, so a recreated pager finds
     * its restored fragments, and a removed page's id is never handed to the page after it.
     */
    @Override
    public long getItemId(int position) {
        while (ids.size() < data.size()) ids.add(nextId++);
        return ids.get(position);
    }

    public void removeItem(int pos) {
        data.remove(pos);
        if (pos < ids.size()) ids.remove(pos);
        notifyDataSetChanged();
    }

    /**
     * Returning POSITION_NONE for a fragment no longer in the list makes the pager drop its page
     * after removeItem.
     */
    @Override
    public int getItemPosition(Object object) {
        int index = data.indexOf(object);
        if (index == -1) {
            return POSITION_NONE;
        } else {
            return index;
        }
    }
}
