package com.sollera.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sollera.android.adapter.base.PullListAdapter;
import com.sollera.android.utils.DisplayUtils;

/**
 * A paged list: performRefresh loads the first page through its PullListAdapter, reaching the end
 * loads the next page while the server has more, and complete() ends the loading state.
 */
public class PullListView extends ListView implements AbsListView.OnScrollListener {

    private PullListAdapter<?> pullAdapter;
    private TextView footer;
    private boolean loading;
    private boolean hasMore;

    public PullListView(Context context) {
        super(context);
        init(context);
    }

    public PullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        int pad = DisplayUtils.dip2px(12);
        footer.setPadding(pad, pad, pad, pad);
        footer.setText("加载中...");
        footer.setVisibility(View.GONE);
        addFooterView(footer, null, false);
        setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (adapter instanceof PullListAdapter) {
            pullAdapter = (PullListAdapter<?>) adapter;
        }
        super.setAdapter(adapter);
    }

    /** Loads the list again from its first page. */
    public void performRefresh() {
        if (pullAdapter == null) {
            return;
        }
        loading = true;
        pullAdapter.loadPage(false);
    }

    /** The page asked for has arrived (or failed). */
    public void complete() {
        loading = false;
        footer.setVisibility(View.GONE);
    }

    /** total: the number of rows the server has; more pages follow while fewer are shown. */
    public void hasMoreData(int total) {
        hasMore = pullAdapter != null && pullAdapter.getCount() < total;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!loading && hasMore && pullAdapter != null && totalItemCount > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loading = true;
            footer.setVisibility(View.VISIBLE);
            pullAdapter.loadPage(true);
        }
    }
}
