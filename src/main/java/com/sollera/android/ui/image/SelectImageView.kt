/*
 * An image picker showing a three-column grid, where a trailing null-path LocalMedia acts as the
 * add cell while fewer than maxSelectNum images are held. Tapping a cell checks storage and camera
 * permissions; only the add cell then opens a chooser. In that chooser, the camera option launches
 * the caller's launcher, and the gallery option opens PictureSelectorUtils seeded with the current
 * images and replaces the grid with its result. Deleting an image removes it, restores the add
 * cell if there is room and reports selList. initActivity must run before the add cell is tapped,
 * because showPhoto reads the lateinit weak activity.
 */
package com.sollera.android.ui.image

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.PermissionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sollera.android.R
import com.sollera.android.base.bean.UpdataFile
import com.sollera.android.databinding.ViewSelectImageBinding
import com.sollera.android.util.PictureSelectorUtils
import com.sollera.android.util.XpopUtils
import com.sollera.android.util.ext.saveBitMap
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import java.lang.ref.WeakReference

class SelectImageView : RelativeLayout {
    /**
     * Held weakly so the view does not keep the activity alive; get() can return null once the
     * activity is collected.
     */
    private lateinit var weakActivity: WeakReference<AppCompatActivity>
    /**
     * Launched with null when the camera option is chosen; if initActivity never set it, that
     * option does nothing.
     */
    var mPat: ActivityResultLauncher<Void?>? = null
    /**
     * Both listeners are checked with isInitialized before use, so callers may leave either one
     * unset.
     */
    lateinit var mListenter: onClickImageListenter
    lateinit var mDetleListener: onClickImageListenter
    var imageAdapter: ImageAdapter


    fun initActivity(activity: AppCompatActivity, pat: ActivityResultLauncher<Void?>) {
        weakActivity = WeakReference<AppCompatActivity>(activity)
        mPat = pat
    }

    fun setOnClickImageListenter(listenter: onClickImageListenter) {
        mListenter = listenter
    }

    fun setOnDeleteImageListener(listenter: onClickImageListenter) {
        mDetleListener = listenter
    }

    /**
     * Caps the total grid entries. The add cell is appended only while fewer than this many real
     * images are held.
     */
    var maxSelectNum: Int = 9//图片最大选择数量
    var openType: Int = PictureMimeType.ofAll()
    var images = mutableListOf<LocalMedia>()
    var minkb = 2 * 1024L//可选图片最小值 kb

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {

        viewBinding = ViewSelectImageBinding.inflate(LayoutInflater.from(context), this, true)
        viewBinding.rvImg.layoutManager = GridLayoutManager(context, 3)
        // Seeds the grid with one null-path placeholder, so a fresh view shows only the add cell.
        images.add(LocalMedia())
        imageAdapter = ImageAdapter(images)
        viewBinding.rvImg.adapter = imageAdapter

        initListener()

    }

    /**
     * All three must be granted for a tap to open the chooser without a prompt.
     */
    private val PERMISSIONS_STORAGE = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    lateinit var viewBinding: ViewSelectImageBinding

    private fun initListener() {
        imageAdapter.setOnItemClickListener { adapter, view, position ->
            //判断是否有读写权限
            if (!PermissionUtils.isGranted(*PERMISSIONS_STORAGE)) {
                // A missing permission triggers a request, and the chooser opens only from
                // onGranted. onDenied is empty, so a refusal leaves the tap with no effect.
                PermissionUtils.permission(*PERMISSIONS_STORAGE)
                    .callback(object : PermissionUtils.FullCallback {
                        override fun onGranted(granted: MutableList<String>) {
                            openFile(adapter, position)
                        }

                        override fun onDenied(
                            deniedForever: MutableList<String>,
                            denied: MutableList<String>
                        ) {

                        }
                    })
                    .request()
            } else {
                //申请了权限
                openFile(adapter, position)
            }

        }
        // Registering the delete icon routes its clicks to the child-click listener below instead
        // of the item listener.
        imageAdapter.addChildClickViewIds(R.id.iv_delete)
        imageAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_delete) {
                adapter.removeAt(position)
                // Restores the add cell after a removal if there is room. An empty list gets one.
                // Otherwise one is appended only when the last entry is a real image, so there is
                // never a second placeholder. For example, with 9 real images and a maximum of 9,
                // deleting one leaves 8 real images and an appended add cell.
                if (imageAdapter.data.size < maxSelectNum) {
                    if (imageAdapter.data.size <= 0) {
                        //添加新的
                        imageAdapter.addData(LocalMedia())
                    } else {
                        if (imageAdapter.data.get(imageAdapter.data.size - 1).path != null) {
                            imageAdapter.addData(LocalMedia())
                        }
                    }

                }
                if (::mDetleListener.isInitialized) {
                    // Reports the remaining real images, already converted by selList.
                    mDetleListener.onImage(selList)
                }
            }

        }
    }

    /**
     * Builds the list handed to the gallery without a trailing placeholder, so it is not counted
     * as a selection. Only a tap on a null-path entry opens the chooser; tapping an image does
     * nothing. For example, 3 images plus the add cell make 4 entries, and the first 3 are passed.
     */
    fun openFile(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val localMedia = adapter.getItem(position) as LocalMedia
        var checkMedias: MutableList<LocalMedia> = imageAdapter.data
        val lastMedia = mutableListOf<LocalMedia>()
        if (checkMedias.size <= maxSelectNum && checkMedias.get(checkMedias.size - 1).path == null) {
            //如果全部无数据点击的话会多一个数据 会到超过最大数量
            lastMedia.addAll(checkMedias.subList(0, checkMedias.size - 1))
            checkMedias = lastMedia
        }
        if (localMedia.path == null) {
            showPhoto(checkMedias)
        }
    }

    private fun showPhoto(medias: MutableList<LocalMedia>) {
        // Option 0 is the camera and option 1 the gallery. The non-null assertion throws if the
        // activity has already been collected.
        XpopUtils.showPhoto(weakActivity.get()!!) { position ->
            when (position) {
                0 -> {
                    //点击拍照
                    mPat?.launch(null)
                }
                1 -> {
                    //点击图库
                    weakActivity.get()?.apply {
                        PictureSelectorUtils.showPhone(
                            this,
                            false,
                            openType,
                            maxSelectNum,
                            true,
                            list = medias
                        ) { files, lastMedias ->
                            val match: MutableList<LocalMedia> = mutableListOf()
                            match.addAll(lastMedias)
                            if (lastMedias.size< maxSelectNum){
                                match.add(LocalMedia())
                            }
                            if (this@SelectImageView::mListenter.isInitialized){
                                mListenter.onImage(files)
                            }
                            imageAdapter.setNewInstance(match)
                        }
                    }
                }
            }
        }
    }

    //将某个bitmap转化为多媒体数据
    fun addBitmap(bitmap: Bitmap) {
        // Inserting at index 0 keeps the add cell, if present, in the last position.
        val path = bitmap.saveBitMap()
        var media = LocalMedia()
        media.path = path
        var size = imageAdapter.data.size

        imageAdapter.addData(0, media)
        // Counts the entries before insertion. With maxSelectNum 9 and 9 entries, the insert makes
        // 10, and the last entry is then removed, leaving 9.
        if (size >= maxSelectNum) {
            imageAdapter.removeAt(imageAdapter.data.size - 1)
        }
    }

    /**
     * Returns the real images with any trailing placeholder dropped, converted by
     * PictureSelectorUtils.setList. For example, a lone placeholder gives an empty list, 3 images
     * plus a placeholder give 3, and 9 real images give all 9.
     */
    val selList: MutableList<UpdataFile>
        get() {
            val datas = imageAdapter.data
            val size = datas.size
            val match = if (size == maxSelectNum) {
                if (datas.get(size - 1).path == null) {
                    //没有的话就排除
                    datas.take(maxSelectNum - 1)
                } else {
                    datas
                }

            } else if (size == 1) {
                if (datas.first().path == null) {
                    mutableListOf<LocalMedia>()
                } else {
                    datas
                }
            } else {
                //排除掉最后一个
                if (datas.get(size - 1).path == null) {
                    datas.take(size - 1)
                } else {
                    datas
                }
            }
            return PictureSelectorUtils.setList(match)
        }

}
