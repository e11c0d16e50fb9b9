/*
 * Callback that receives a clicked item view and its position.
 */
package com.sollera.android.adapter.baserecycleadapter.listener;

import android.view.View;

public interface ROnItemClickListener {
    void onItemClick(View view, int position);
}
