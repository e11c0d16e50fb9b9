// Stand-in for BaseRecyclerViewAdapterHelper 3.x listener.OnItemClickListener (not served here).
package com.chad.library.adapter.base.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** The 3.x listener; it extends the 2.x nested one, so a 3.x lambda also fits where 2.x's type is named. */
public interface OnItemClickListener extends BaseQuickAdapter.OnItemClickListener {
}
