/*
 * Collects a feedback report and submits it through MineViewModel. The report holds the typed
 * text, contact info, up to four images and the device details shown on screen. The "type" extra
 * passed to start is kept in feedbackType. init fills the device, version and network labels, and
 * the submit handler reads those label texts back as the values it sends. When the view model's
 * feedback LiveData emits, the screen closes and also finishes OpinionActivity if one is open.
 */
package com.sollera.android.module.mine.view

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.sollera.android.base.BaseActivity
import com.sollera.android.databinding.ActivityOpinionUploadBinding
import com.sollera.android.module.mine.model.MineViewModel
import com.sollera.android.util.ext.clicks
import com.luck.picture.lib.config.PictureMimeType

class OpinionUploadActivity : BaseActivity<MineViewModel,ActivityOpinionUploadBinding>() {
    /**
     * Registered as a field initializer so it exists before the activity starts; a cancelled
     * capture yields null and adds nothing.
     */
    private val takePhotoLauncher: ActivityResultLauncher<Void?> = registerForActivityResult(
        ActivityResultContracts.TakePicturePreview()
    ) { result ->
        result?.let {
            mViewBinding.sctpImage.addBitmap(it)
        }
    }
    companion object {
        @JvmStatic
        fun start(context: Context,type: String) {
            context.startActivity(Intent(context, OpinionUploadActivity::class.java)
                .putExtra("type",type))
        }
    }
    /**
     * Stays empty when the intent carries no "type" extra, and is then sent as an empty string.
     */
    var feedbackType: String = ""
    override fun init() {
        setToolbar("意见反馈")
        intent.getStringExtra("type")?.let {
            feedbackType = it
        }
        // The picker gets this launcher so camera captures come back through takePhotoLauncher
        // into the same image list.
        mViewBinding.sctpImage.initActivity(this,takePhotoLauncher)
        mViewBinding.sctpImage.openType = PictureMimeType.ofImage()
        mViewBinding.sctpImage.maxSelectNum = 4
        mViewBinding.xhValue.text = DeviceUtils.getModel()
        mViewBinding.xtbbValue.text = DeviceUtils.getSDKVersionName()
        mViewBinding.codeValue.text = "V${AppUtils.getAppVersionName()}"
        // Only Wi-Fi and the unknown type get their own labels; any other NetworkType value is
        // labelled as mobile data.
        mViewBinding.netValue.text = when(NetworkUtils.getNetworkType()){
            NetworkUtils.NetworkType.NETWORK_WIFI -> "WI-FI"
            NetworkUtils.NetworkType.NETWORK_UNKNOWN -> "没网"
            else -> "移动数据"
        }
    }

    override fun initListener() {
        // The checks run in order, content first and then contact, and the first empty one shows a
        // toast and stops the submit. Model, app version and network are read back from the
        // labels, so the values sent match what the user saw.
        mViewBinding.nextAbtn.clicks {
            val content = mViewBinding.contentRet.text.toString()
            if(content.isEmpty()){
                showToast("请输入您的意见反馈内容")
                return@clicks
            }
            val contactInfo = mViewBinding.lxfsAet.text.toString()
            if(contactInfo.isEmpty()){
                showToast("请输入联系方式")
                return@clicks
            }
            mViewModel.sendFeedback(
                contactInfo,
                content,
                feedbackType,
                mViewBinding.xhValue.text.toString(),
                mViewBinding.codeValue.text.toString(),
                mViewBinding.netValue.text.toString(),
                mViewBinding.sctpImage.selList
            )
        }
    }

    override fun initObserve() {
        mViewModel.feedback.observe(this) {
            showToast("提交反馈成功")
            // The lookup uses the package and class name, so finishActivity is only called when an
            // OpinionActivity instance is actually in the stack.
            if(ActivityUtils.isActivityExists(
                    AppUtils.getAppPackageName(),
                    OpinionActivity::class.java.name)){
                ActivityUtils.finishActivity(OpinionActivity::class.java)
            }
            finish()
        }
    }
}
