/*
 * ViewPager adapter that shows one page per easy-rent function entry, each page loading that
 * entry's introduce image into a drawee view. instantiateItem inflates a page, adds it to the
 * container and returns the view itself as the page key. isViewFromObject matches keys by
 * identity, and destroyItem removes that same view. The list is held by reference, so its current
 * size sets the page count.
 */
package com.sollera.android.adapter.easyrent.viewpage_easyrent_functions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;
import com.sollera.android.model.BaseData;

import java.util.ArrayList;

public class EasyRentViewPagerAdapter extends PagerAdapter {

    private ArrayList<BaseData.ResultEntity.NewEasyRentMemberFunctionEntity> mList;
    private LayoutInflater mInflater;

    public EasyRentViewPagerAdapter(Context context, ArrayList<BaseData.ResultEntity.NewEasyRentMemberFunctionEntity> mList) {
        this.mList = mList;

        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With a null root the layout's own root layout params are dropped, and addView gives the
        // page the container's default params.
        View item = mInflater.inflate(R.layout.item_easy_rent_functions, null);
        item.setTag(position);
        ((SimpleDraweeView)item.findViewById(R.id.svEasyRentFunctionIntroduce)).setImageURI(mList.get(position).getIntroduce_image());
        container.addView(item);
        return item;
    }

}
