/*
 * Holds a list of info entries and shows each through an InfoItemView. Every mutating method
 * changes the list and then calls notifyDataSetChanged so the attached list view redraws.
 */
package com.sollera.android.adapter.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sollera.android.model.Info;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class InfoAdapter extends BaseAdapter {

    @RootContext
    public Context context;

    protected LinkedList<Info.ResultEntity> list = new LinkedList<Info.ResultEntity>();


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InfoItemView infoItemView;
        if (convertView == null)
            infoItemView = InfoItemView_.build(context);
        else
            infoItemView = (InfoItemView) convertView;
        infoItemView.bind(getItem(position));
        return infoItemView;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    public void add(Info.ResultEntity model) {
        list.add(model);
        notifyDataSetChanged();
    }

    public void addAll(List<Info.ResultEntity> collection) {
        // A null collection returns without requesting a redraw.
        if (collection == null)
            return;
        list.addAll(collection);
        notifyDataSetChanged();
    }

    /**
     * A null collection leaves the current entries in place rather than clearing them.
     */
    public void replaceAll(Collection<Info.ResultEntity> collection) {
        if (collection == null)
            return;
        list.clear();
        list.addAll(collection);
        notifyDataSetChanged();
    }

    public void remove(int index) {
        list.remove(index);
        notifyDataSetChanged();
    }

    /**
     * Removes only the first equal entry; if none matches, the list is unchanged but a redraw is
     * still requested.
     */
    public void remove(Info.ResultEntity model) {
        list.remove(model);
        notifyDataSetChanged();
    }

    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public Info.ResultEntity getItem(int position) {
        // Positions at or past the end yield null instead of throwing; a negative position still
        // throws from the list.
        if (position >= getCount())
            return null;
        return list.get(position);
    }

    /**
     * Returns the live list, so edits made through it skip notifyDataSetChanged until some adapter
     * method calls it.
     */
    public LinkedList<Info.ResultEntity> getData() {
        return list;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
