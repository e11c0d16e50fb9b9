/*
 * Binds LocalMedia entries to grid cells. An entry with a null path is drawn as the add button,
 * and any other entry as a thumbnail with a delete icon. For a real entry it picks the cropped,
 * compressed or original path from the media's flags and lets GlideEngine load it into the image
 * view.
 */
package com.sollera.android.ui.image

import android.net.Uri
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollera.android.R
import com.sollera.android.util.GlideEngine
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

class ImageAdapter(data: MutableList<LocalMedia>? = null) :
    BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.recycle_item_image_add, data) {
    override fun convert(holder: BaseViewHolder, media: LocalMedia) {

        if (media.path == null) {
            holder.setGone(R.id.iv_delete, true)
                .setGone(R.id.riv_image, true)
                .setVisible(R.id.addAiv,true)
            return
        }

        val filePath = if (media.isCut && !media.isCompressed) {
            // 裁剪过
            media.cutPath
        } else if (media.isCompressed || media.isCut && media.isCompressed) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            media.compressPath
        } else {
            // 原图
            media.path
        }

        // Visibility is set both ways on each bind because holders are reused, and a cell that
        // last showed the add button must hide it here.
        holder.setVisible(R.id.iv_delete, true)
            .setVisible(R.id.riv_image, true)
            .setGone(R.id.addAiv,true)
        var path = filePath
        // Only an original, uncropped and uncompressed path that is a content path is passed
        // through Uri.parse first.
        if (PictureMimeType.isContent(path) && !media.isCut && !media.isCompressed) {
            path = Uri.parse(path).toString()
        }

        val imageView = holder.getView<ImageView>(R.id.riv_image)
        GlideEngine.INSTANCE.loadImage(context, path, imageView)
    }
}
