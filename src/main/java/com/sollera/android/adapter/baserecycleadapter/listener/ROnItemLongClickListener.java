/*
 * Callback that receives a long-pressed item view and its position.
 */
package com.sollera.android.adapter.baserecycleadapter.listener;

import android.view.View;

public interface ROnItemLongClickListener {
    void onItemLongClick(View view, int position);
}
