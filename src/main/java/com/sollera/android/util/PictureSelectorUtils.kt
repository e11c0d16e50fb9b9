/*
 * Opens the PictureSelector library's gallery or camera with shared crop and compression options,
 * and turns whatever the user confirms into UpdataFile entries. Both entry points end in the same
 * kind of OnResultCallbackListener. It passes the name and path pairs from setList to listener,
 * together with the raw LocalMedia list. Cancelling runs an empty onCancel, so listener is not
 * called in that case. For each item, setList picks the most processed file available, so callers
 * get the cropped or compressed output whenever those steps ran.
 */
package com.sollera.android.util

import android.app.Activity
import android.os.Build
import com.sollera.android.base.bean.UpdataFile
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

object PictureSelectorUtils {
    /**
     *                      openType：打开的类型
     *                      maxSelectNum  最大可选择图片张数
     *                      minKb 压缩的范围
     *                      list 已选择的图片
     * @param activity Activity
     * @param openType Int
     * @param maxSelectNum Int
     * @param isCompress Boolean
     * @param minKb Int
     * @param isCrop Boolean
     * @param list List<LocalMedia>?
     * @param cropWidth Int
     * @param cropHeight Int
     * @param listener Function2<List<UpdataFile>, List<LocalMedia>, Unit>
     */
    fun showPhone(
        activity: Activity,
        isCamera: Boolean = true,
        openType: Int,
        maxSelectNum: Int,
        isCompress: Boolean = true,
        minKb: Int = 1024,
        list: List<LocalMedia>? = null,
        isCrop: Boolean = false,
        cropWidth: Int = 200,
        cropHeight: Int = 200,
        listener: (MutableList<UpdataFile>, List<LocalMedia>) -> Unit
    ) {
        // Multi-select gallery: list marks earlier picks as already selected, and maxSelectNum
        // caps images and videos alike. Cropping starts from a 2:1 frame that the user may resize,
        // and outputs cropWidth × cropHeight (200 × 200 by default). Images smaller than minKb
        // (1024 KB by default) are not compressed.
        PictureSelector.create(activity)
            .openGallery(openType)
            .imageEngine(GlideEngine.INSTANCE)
            .selectionMode(PictureConfig.MULTIPLE)
            .isWeChatStyle(true)
            .isCamera(isCamera)
            .isOriginalImageControl(true)//是否显示原图选项
            .isZoomAnim(true)
            .maxSelectNum(maxSelectNum)
            .selectionData(list)
            .maxVideoSelectNum(maxSelectNum)
            .recordVideoSecond(60)
            .isPreviewEggs(true)
            .isGif(false)
            .isPreviewImage(true)
            .isPreviewVideo(true)
            .isEnablePreviewAudio(true)
            .isEnableCrop(isCrop)
            .cropImageWideHigh(cropWidth, cropHeight)
            .withAspectRatio(2, 1)
            .freeStyleCropEnabled(true)
            .circleDimmedLayer(false)
            .setCircleStrokeWidth(0)
            .imageSpanCount(4)
            .isCompress(isCompress)
            .minimumCompressSize(minKb)
            .videoQuality(0) // low quality (PictureConfig.VIDEO_QUALITY_LOW is not in this PictureSelector)
            .synOrAsy(true)
            .isReturnEmpty(true)
            .isUseCustomCamera(true)
            .isAndroidQTransform(true)
            .isAutomaticTitleRecyclerTop(true)
            .isWithVideoImage(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>) {
                    // The raw list is the form that showPhone accepts back as list to keep those
                    // picks selected.
                    listener(setList(result), result)
                }

                // Cancelling sends nothing to listener, so a caller waiting on it gets no signal.
                override fun onCancel() {

                }
            })
    }

    /**
     *
     * @param activity Activity
     * @param openType Int
     * @param isCompress Boolean
     * @param minKb Int
     * @param isCrop Boolean
     * @param cropWidth Int
     * @param cropHeight Int
     * @param listener Function2<MutableList<UpdataFile>, List<LocalMedia>, Unit>
     */
    fun showShoot(
        activity: Activity,
        openType: Int,
        isCompress: Boolean = true,
        minKb: Int = 1024,
        isCrop: Boolean = false,
        cropWidth: Int = 200,
        cropHeight: Int = 200,
        listener: (MutableList<UpdataFile>, List<LocalMedia>) -> Unit
    ) {
        // Single capture from the camera with the same crop and compression settings as showPhone,
        // but with no selection limit and no preselected items. The result still arrives as a
        // list.
        PictureSelector.create(activity)
            .openCamera(openType)
            .imageEngine(GlideEngine.INSTANCE)
            .isEnableCrop(isCrop)
            .cropImageWideHigh(cropWidth, cropHeight)
            .withAspectRatio(2, 1)
            .freeStyleCropEnabled(true)
            .circleDimmedLayer(false)
            .setCircleStrokeWidth(0)
            .isCompress(isCompress)//是否压缩
            .minimumCompressSize(minKb)//压缩图片大小KB
            .videoQuality(0) // low quality (PictureConfig.VIDEO_QUALITY_LOW is not in this PictureSelector)
            .synOrAsy(true)
            .isReturnEmpty(true)
            .isAndroidQTransform(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>) {
                    listener(setList(result), result)
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * Maps each item to UpdataFile(name, path), choosing the path in this order: the cropped file,
     * then the compressed file, then on Android 10+ androidQToPath, then path when realPath is
     * null, and otherwise realPath. An empty result gives an empty list, and the output keeps the
     * order of result.
     */
    fun setList(result: List<LocalMedia>): MutableList<UpdataFile> {
        val list = mutableListOf<UpdataFile>()
        for (localMedia in result) {
            // Cropping is checked first, so an item that was both cropped and compressed reports
            // cutPath.
            val filePath = if (localMedia.isCut) {
                localMedia.cutPath
            } else if (localMedia.isCompressed) {
                localMedia.compressPath

            } else {
                // On Android 10 and later the copied path wins only when it is filled in. A null
                // or empty value falls through to path or realPath.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !localMedia.androidQToPath.isNullOrEmpty()){
                    localMedia.androidQToPath
                }else if (localMedia.realPath == null) {
                    localMedia.path

                } else {
                    localMedia.realPath
                }

            }
            // The name is the text after the last '/': "/sdcard/DCIM/a.jpg" gives "a.jpg". A path
            // without '/' gives lastIndexOf -1, so the start is 0 and the whole path becomes the
            // name.
            val name = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length)
            list.add(UpdataFile(name, filePath))
        }
        return list
    }
}
