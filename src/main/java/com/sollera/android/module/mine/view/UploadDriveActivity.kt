/*
 * Runs a driving-licence verification screen. The user picks or photographs the front and back
 * images, and each image is Base64-encoded and sent for OCR. The OCR results fill in the licence
 * fields. Three ViewStub panels (upload, success and fail) are inflated lazily and shown one at a
 * time, because each show method calls hide() before making its own panel visible. The next button
 * either submits both images for approval or, while the fail panel is showing, returns to the
 * upload panel. isJust is shared between the image click handlers and the camera callback, and it
 * tells the callback which side a returned bitmap belongs to.
 */
package com.sollera.android.module.mine.view

import android.content.Context
import android.content.Intent
import android.view.ViewStub
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import com.sollera.android.R
import com.sollera.android.base.BaseActivity
import com.sollera.android.base.bean.EventCode
import com.sollera.android.base.bean.EventMessage
import com.sollera.android.databinding.ActivityUploadDriveBinding
import com.sollera.android.databinding.VsDriveFailBinding
import com.sollera.android.databinding.VsDriveSuccessBinding
import com.sollera.android.databinding.VsDriveUploadBinding
import com.sollera.android.module.mine.model.MineViewModel
import com.sollera.android.util.PictureSelectorUtils
import com.sollera.android.util.XpopUtils
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.imageToBase64
import com.sollera.android.util.ext.load
import com.sollera.android.util.ext.postEvent
import com.sollera.android.util.ext.saveBitMap
import com.sollera.android.util.ext.setGone
import com.sollera.android.util.ext.setVisible
import com.luck.picture.lib.config.PictureMimeType
import java.io.File

class UploadDriveActivity : BaseActivity<MineViewModel, ActivityUploadDriveBinding>() {

    /**
     * Each panel binding stays null until that panel is first shown. A ViewStub can be inflated
     * only once, so the show methods check for null and reuse the cached binding.
     */
    private var uploadBinding: VsDriveUploadBinding? = null
    private var successBinding: VsDriveSuccessBinding? = null
    private var failBinding: VsDriveFailBinding? = null

    /**
     * An empty string means that side has not been uploaded yet, and initListener then refuses to
     * submit.
     */
    private var idDriverFace: String = ""
    private var idDriverBack: String = ""
    /**
     * The sendUserApprove callback sets this value, and showFail copies it into the fail panel.
     */
    private var errorMessage: String = ""

    /**
     * The last image view tapped sets this flag before the camera opens. For example, tapping
     * oppositeAiv sets it to false, so the next camera bitmap goes to idDriverBack and its OCR
     * request is sent as "back".
     */
    private var isJust: Boolean = true

    /**
     * The launcher is created as a property, so it is registered before the activity starts, as
     * the Activity Result API requires. TakePicturePreview returns a bitmap, not a file.
     */
    private val takePictureLauncher = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        // No picture is returned when the camera is cancelled
        if (bitmap == null) return@registerForActivityResult
        // The bitmap is written to a file so it can go through the same File.imageToBase64 path as
        // gallery picks.
        val imagePath = bitmap.saveBitMap()
        if(isJust){
            uploadBinding!!.justAiv.setImageBitmap(bitmap)
            idDriverFace = File(imagePath).imageToBase64()
            mViewModel.sendOCRDriver("face ", idDriverFace)
        }else{
            uploadBinding!!.oppositeAiv.setImageBitmap(bitmap)
            idDriverBack = File(imagePath).imageToBase64()
            mViewModel.sendOCRDriver("back", idDriverBack)
        }
    }

    override fun init() {
        setToolbar("驾照认证")
        showUpload()

        // These extras may be missing if the activity is started without start(). A null value
        // leaves the layout's existing text in place.
        val name = intent.getStringExtra("name")
        val code = intent.getStringExtra("code")

        if(name!=null){
            mViewBinding.xmValue.text = name
        }

        if(code!=null){
            mViewBinding.zmhmValue.text = code
        }
    }

    override fun initObserve() {
        mViewModel.driverOCR.observe(this) { data ->
            if (data == null) return@observe
            // Each field is overwritten only when OCR returned a non-empty value. This way, a
            // later result that lacks a field does not clear a value filled in by an earlier one.
            mViewBinding.zjcxValue.text = if (data.driver_license_level.isNullOrEmpty().not()) data.driver_license_level else mViewBinding.zjcxValue.text.toString()
            mViewBinding.lzrqValue.text = if (data.driving_license_first_get_at.isNullOrEmpty().not()) data.driving_license_first_get_at else mViewBinding.lzrqValue.text.toString()
            mViewBinding.qsrqValue.text = if (data.driving_license_start_at.isNullOrEmpty().not()) data.driving_license_start_at else mViewBinding.qsrqValue.text.toString()
            mViewBinding.jsrqValue.text = if (data.driver_license_end_at.isNullOrEmpty().not()) data.driver_license_end_at else mViewBinding.jsrqValue.text.toString()
        }

        mViewModel.approve.observe(this) { data ->
            if (data == null) return@observe
            // The event is posted for every non-null result, whether validation passed or failed.
            EventMessage(EventCode.APPROVE_RENEW).postEvent()

            if (data.validate_result) {
                showSuccess()
                mViewBinding.nextAbtn.setGone()
            } else {
                showFail()
            }
        }
    }

    override fun initListener() {
        mViewBinding.nextAbtn.clicks {
            //如果处于展示失败界面，点击按钮回到上传界面
            if(failBinding?.root?.isGone == false){
                showUpload()
                return@clicks
            }
            // The front is checked first, so when both images are missing only the front message
            // is shown.
            val error = when {
                idDriverFace.isEmpty() -> "请上传驾照正面"
                idDriverBack.isEmpty() -> "请上传驾照副业"
                else -> ""
            }
            if (error.isNotEmpty()) {
                showToast(error)
                return@clicks
            } else {
                // The licence images travel in the ID-card parameters, and contacts and mobile are
                // sent empty. The trailing lambda stores its argument's error_msg and pushes it
                // into the fail panel if that panel exists.
                mViewModel.sendUserApprove(type = "driver_license",
                    idCardFront = idDriverFace,
                    idCardBack = idDriverBack,
                    contacts = "",
                    mobile = "") {
                    errorMessage = it.error_msg
                    failBinding?.errorAtv?.text = errorMessage
                }
            }
        }
    }

    private fun showUpload() {
        hide()
        if(uploadBinding == null){
            // The stub can be found only before it is inflated, because inflating replaces it in
            // the hierarchy. The binding is cached for that reason.
            uploadBinding = VsDriveUploadBinding.bind(findViewById<ViewStub>(R.id.vsUpload).inflate())
        }

        uploadBinding!!.root.setVisible()
        mViewBinding.nextAbtn.text = "确认无误"

        uploadBinding!!.justAiv.clicks {
            isJust = true
            // showPhoto reports the user's choice. A value of 0 launches the camera, and 1 opens a
            // gallery picker limited to one image.
            XpopUtils.showPhoto(this) {
                if (it == 0) {
                    takePictureLauncher.launch(null)
                } else if (it == 1) {
                    PictureSelectorUtils.showPhone(this, false, PictureMimeType.ofImage(), 1) { urls, medias ->
                        uploadBinding!!.justAiv.load(urls.first().filePath)
                        idDriverFace = File(urls.first().filePath).imageToBase64()
                        mViewModel.sendOCRDriver("face ", idDriverFace)
                    }
                }
            }
        }

        uploadBinding!!.oppositeAiv.clicks {
            isJust = false
            XpopUtils.showPhoto(this) {
                if (it == 0) {
                    takePictureLauncher.launch(null)
                } else if (it == 1) {
                    PictureSelectorUtils.showPhone(this, false, PictureMimeType.ofImage(), 1) { urls, medias ->
                        uploadBinding!!.oppositeAiv.load(urls.first().filePath)
                        idDriverBack = File(urls.first().filePath).imageToBase64()
                        mViewModel.sendOCRDriver("back", idDriverBack)
                    }
                }
            }
        }
    }

    private fun showSuccess() {
        hide()
        if(successBinding == null){
            successBinding = VsDriveSuccessBinding.bind(findViewById<ViewStub>(R.id.vsSuccess).inflate())
        }

        successBinding!!.root.setVisible()
        mViewBinding.nextAbtn.setGone()
    }

    private fun showFail() {
        hide()
        if(failBinding == null){
            failBinding = VsDriveFailBinding.bind(findViewById<ViewStub>(R.id.vsFail).inflate())
        }

        failBinding!!.root.setVisible()
        // This shows the message from the latest failed submission. If the callback arrives after
        // this point, it updates errorAtv itself.
        failBinding!!.errorAtv.text = errorMessage

        failBinding!!.againAbtn.clicks {
            showUpload()
        }

        mViewBinding.nextAbtn.text = "重新认证"
    }

    /**
     * Panels that were never inflated are null and are skipped by the safe calls.
     */
    private fun hide() {
        failBinding?.root?.setGone()
        successBinding?.root?.setGone()
        uploadBinding?.root?.setGone()
    }

    companion object {
        @JvmStatic
        fun start(context: Context,name: String,code: String) {
            context.startActivity(Intent(context, UploadDriveActivity::class.java)
                .putExtra("name",name)
                .putExtra("code",code))
        }
    }
}
