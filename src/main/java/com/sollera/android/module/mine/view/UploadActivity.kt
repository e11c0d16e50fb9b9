/*
 * Lets the user attach images and submit them for one of two upload kinds, chosen by the "type"
 * extra, against the record named by the "id" extra. init reads both extras, sets the labels and
 * wires the image picker and sample grid; initRequest reads type, so it relies on init having set
 * it. Sample images come from the passed Attributes or from the view model's example data.
 * Submitting sends the selected images through the view model, and when its image data emits, the
 * screen opens the status page, closes the related list and detail screens and finishes.
 */
package com.sollera.android.module.mine.view

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.sollera.android.R
import com.sollera.android.base.BaseActivity
import com.sollera.android.data.bean.Attributes
import com.sollera.android.databinding.ActivityUploadBinding
import com.sollera.android.module.mine.model.IllegalViewModel
import com.sollera.android.module.order.adapter.CyImageAdapter
import com.sollera.android.util.XpopUtils
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.setGone
import com.sollera.android.util.ext.setVisible
import com.makeramen.roundedimageview.RoundedImageView

class UploadActivity : BaseActivity<IllegalViewModel, ActivityUploadBinding>() {

    /**
     * Stays 0 (UPLOAD_ACCIDENT) unless init reads another value; any value other than the two
     * constants leaves the labels unset, loads no samples and makes the submit button do nothing.
     */
    private var type = 0
    /**
     * Copied onto the upload view once in init; changing it afterwards does not reach the view.
     */
    private var maxSelectNum = 4

    //请求 相机
    private val pictureLauncher = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) {
        // A null bitmap, such as when the camera is cancelled, adds nothing.
        it?.apply {
            mViewBinding.uploadImage.addBitmap(it)
        }
    }

    /**
     * Stays empty if the intent carries no "id", and is then submitted as an empty string.
     */
    private var id = ""

    companion object {
        const val UPLOAD_ACCIDENT = 0
        const val UPLOAD_ILLEGAL = 1

        @JvmStatic
        fun start(context: Context, type: Int, id: String,examples:Attributes? = null) {
            context.startActivity(
                Intent(context, UploadActivity::class.java)
                    .putExtra("type", type)
                    .putExtra("id", id)
                    .putExtra("examples",examples)
            )
        }


    }
    private val adapter: CyImageAdapter by lazy {
        CyImageAdapter()
    }
    override fun init() {
        intent.getStringExtra("id")?.let {
            id = it
        }
        type = intent.getIntExtra("type", 0)
        when (type) {
            UPLOAD_ACCIDENT -> {
                setToolbar("资料交接确认文件")
                mViewBinding.tipAtv.setVisible()
                mViewBinding.tip2Atv.setGone()
                mViewBinding.titleAtv.text = "上传附件"
                mViewBinding.sendAbtn.text = "提交"
            }
            UPLOAD_ILLEGAL -> {
                setToolbar("上传凭证")
                mViewBinding.titleAtv.text = "上传违章办理凭证"
                mViewBinding.sendAbtn.text = "提交审核"
                mViewBinding.tipAtv.setGone()
                mViewBinding.tip2Atv.setVisible()
            }
        }
        // Hands the camera launcher to the upload view so it can start a capture; the bitmap comes
        // back through pictureLauncher.
        mViewBinding.uploadImage.initActivity(this, pictureLauncher)
        mViewBinding.uploadImage.maxSelectNum = maxSelectNum
        mViewBinding.sampleRv.setRvAdapter(GridLayoutManager(this, 3), adapter)


    }

    override fun initRequest() {
        when (type) {
            UPLOAD_ACCIDENT -> {
                // Flattens the examples of every stat of every required document into one list,
                // e.g. two stats with 2 and 1 examples show 3 images; without the extra the grid
                // stays empty.
                intent.getSerializableExtra("examples")?.let {
                    val attributes = it as Attributes
                    val list = arrayListOf<String>()
                    attributes.required_documents_stats.forEach { item ->
                        item.list.forEach { statData ->
                            list.addAll(statData.examples)
                        }
                    }


                    adapter.setNewInstance(list)
                }
            }
            UPLOAD_ILLEGAL -> {
                // The request is asynchronous; its result reaches the grid through the example
                // observer in initObserve.
                mViewModel.sendIllegalExample("peccancy_voucher_sample")

            }
        }
    }

    override fun initObserve() {
        // The emitted value is ignored; any emission counts as a finished submit.
        mViewModel.image.observe(this) {

            UploadStatusActivity.start(this, type)
            // Each screen is closed only if it is still open, and all four are checked whatever
            // the type, so both the illegal and accident flows are cleared.
            if (ActivityUtils.isActivityExists(
                    AppUtils.getAppPackageName(),
                    IllegalDetailActivity::class.java.name
                )
            ) {
                ActivityUtils.finishActivity(IllegalDetailActivity::class.java)
            }
            if (ActivityUtils.isActivityExists(
                    AppUtils.getAppPackageName(),
                    IllegalActivity::class.java.name
                )
            ) {
                ActivityUtils.finishActivity(IllegalActivity::class.java)
            }

            if (ActivityUtils.isActivityExists(
                    AppUtils.getAppPackageName(),
                    AccidentDetailActivity::class.java.name
                )
            ) {
                ActivityUtils.finishActivity(AccidentDetailActivity::class.java)
            }
            if (ActivityUtils.isActivityExists(
                    AppUtils.getAppPackageName(),
                    AccidentActivity::class.java.name
                )
            ) {
                ActivityUtils.finishActivity(AccidentActivity::class.java)
            }
            finish()
        }
        mViewModel.example.observe(this) {
            if (it != null)
                // A null value leaves the current samples in place.
                adapter.setNewInstance(it.peccancy_voucher_sample.pics)
        }
    }

    override fun initListener() {
        mViewBinding.sendAbtn.clicks {
            when (type) {
                UPLOAD_ACCIDENT -> {
                    // Covers both a null and an empty selection; the toast shows and no request is
                    // sent.
                    if (mViewBinding.uploadImage.selList.isNullOrEmpty()) {
                        showToast("请上传事故附件")
                        return@clicks
                    }
                    mViewModel.sendAccidentImage(mViewBinding.uploadImage.selList, id)
                }
                UPLOAD_ILLEGAL -> {
                    if (mViewBinding.uploadImage.selList.isNullOrEmpty()) {
                        showToast("请上传违章办理凭证")
                        return@clicks
                    }
                    mViewModel.sendIllegalImage(mViewBinding.uploadImage.selList, id)
                }
            }


        }
        // The child view id has to be registered for setOnItemChildClickListener to receive taps
        // on it.
        adapter.addChildClickViewIds(R.id.cyImageRiv)
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.cyImageRiv -> {
                    // Opens a viewer over all sample images, starting at the tapped position; the
                    // callback does nothing.
                    XpopUtils.showImage(this, view as RoundedImageView, position, adapter.data) { _, _ -> }
                }
            }
        }

    }
}
