/*
 * Base list adapter that keeps its items in an ArrayList and calls notifyDataSetChanged after
 * every change through its methods. AndroidAnnotations injects the context as the root context.
 */
package com.sollera.android.adapter.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public abstract class SimpleBaseAdapter<T> extends BaseAdapter {

    protected List<T> list = new ArrayList<>();

    @RootContext
    public Context context;

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int i) {
        // An index at or past the end returns null instead of throwing, but a negative index still
        // throws from the list.
        if (i >= getCount()) return null;
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes when rows before it are inserted
        // or removed.
        return i;
    }

    public void add(T t) {
        list.add(t);
        notifyDataSetChanged();
    }

    public void addAll(Collection<T> c) {
        // A null collection is ignored. replaceAll does the same, leaving the old items in place
        // rather than clearing them.
        if (null == c) return;
        list.addAll(c);
        notifyDataSetChanged();
    }

    public void replaceAll(Collection<T> c) {
        if (null == c) return;
        list.clear();
        list.addAll(c);
        notifyDataSetChanged();
    }

    public void remove(int pos) {
        list.remove(pos);
        notifyDataSetChanged();
    }

    public void remove(T entity) {
        list.remove(entity);
        notifyDataSetChanged();
    }

    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }


    public List<T> getData() {
        // Returns the backing list itself, so changes made through it bypass notifyDataSetChanged.
        return list;
    }

}
