// Stand-in for BaseRecyclerViewAdapterHelper entity.MultiItemEntity (not served here).
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
