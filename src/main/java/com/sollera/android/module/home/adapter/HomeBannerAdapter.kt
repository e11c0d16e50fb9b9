/*
 * Feeds banner items to the banner widget: each page is inflated from a view binding and wrapped
 * in a quick-adapter view holder, then its image view is filled from the item's cover URL.
 */
package com.sollera.android.module.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.data.bean.BannerData
import com.sollera.android.databinding.BannerItemViewBinding
import com.sollera.android.util.ext.isNotNull
import com.sollera.android.util.ext.load
import com.youth.banner.adapter.BannerAdapter

class HomeBannerAdapter(datas: List<BannerData?>?) : BannerAdapter<BannerData, BaseViewHolder>(datas) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewBinding = BannerItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolder(viewBinding.root)
    }

    override fun onBindView(holder: BaseViewHolder, data: BannerData, position: Int, size: Int) {
        // The image is loaded only when a cover URL is present; otherwise the image view is left
        // as it is.
        if (data.show_cover_pic_url.isNotNull()){
            holder.getView<ImageView>(R.id.urlRiv).load(data.show_cover_pic_url)
        }
    }
}
