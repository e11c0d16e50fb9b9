/*
 * Declares one parameterless callback, with no result, for load-more requests.
 */
package com.sollera.android.adapter.baserecycleadapter.listener;

public interface ROnLoadingMoreListener {

    /**
     * 加载更多的回调函数
     */
    void onLoadingMore();

}
