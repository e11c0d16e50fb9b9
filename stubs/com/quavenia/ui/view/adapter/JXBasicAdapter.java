// Stand-in for the customer-service SDK (com.quavenia, vendor SDK, not served): the SDK's list
// adapter base, holding the rows, the context and an inflater.
package com.quavenia.ui.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class JXBasicAdapter<T, V extends AbsListView> extends BaseAdapter {
    protected List<T> list;
    protected Context context;
    protected Context mContext;
    protected LayoutInflater mInflater;

    public JXBasicAdapter(Context context, List<T> list) {
        this.context = context;
        this.mContext = context;
        this.list = list == null ? new ArrayList<>() : list;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
