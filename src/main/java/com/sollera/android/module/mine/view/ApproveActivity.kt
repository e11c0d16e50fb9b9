/*
 * Runs an ID-card verification screen that switches between three panels (upload, success and
 * fail), each inflated from a ViewStub the first time it is shown. Card photos come from the
 * camera preview or a gallery pick. Each is Base64-encoded and sent to the view model for OCR, and
 * the cardOCR result fills the name, number and expiry fields. The submit button sends both images
 * plus the emergency contact details; the approve result hides all panels, locks the contact
 * fields and shows success or fail. init picks the starting panel from the stored user, and
 * againUpload returns to an empty upload panel.
 */
package com.sollera.android.module.mine.view

import android.view.View
import android.view.ViewStub

import androidx.activity.result.contract.ActivityResultContracts

import com.sollera.android.R
import com.sollera.android.base.BaseActivity
import com.sollera.android.base.bean.EventCode
import com.sollera.android.base.bean.EventMessage
import com.sollera.android.data.DataManager
import com.sollera.android.databinding.ActivityApproveBinding
import com.sollera.android.databinding.VsApproveFailBinding
import com.sollera.android.databinding.VsApproveSuccessBinding
import com.sollera.android.databinding.VsApproveUploadBinding
import com.sollera.android.module.mine.model.MineViewModel
import com.sollera.android.util.PictureSelectorUtils
import com.sollera.android.util.XpopUtils
import com.sollera.android.util.ext.isNull
import com.sollera.android.util.ext.saveBitMap
import com.sollera.android.util.ext.imageToBase64
import com.sollera.android.util.ext.load
import com.sollera.android.util.ext.postEvent
import com.sollera.android.util.ext.getCompatColor
import com.sollera.android.util.ext.toNullString
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.setGone
import com.sollera.android.util.ext.setVisible
import com.luck.picture.lib.config.PictureMimeType

import java.io.File

class ApproveActivity : BaseActivity<MineViewModel, ActivityApproveBinding>() {

    /**
     * Each panel binding stays null until its ViewStub is first inflated and is reused after that,
     * because a ViewStub can only be inflated once.
     */
    private var uploadBinding: VsApproveUploadBinding? = null
    private var successBinding: VsApproveSuccessBinding? = null
    private var failBinding: VsApproveFailBinding? = null

    /**
     * Base64 of the chosen front and back images. An empty value means that side has not been
     * picked, which the submit checks rely on.
     */
    private var idCardFront = ""
    private var idCardBack = ""
    /**
     * Filled by the submit callback and copied into the fail panel each time showFail runs.
     */
    private var errorMessage = ""

    // true while the front side of the ID card is being picked, false for the back side
    private var isJust = true

    /**
     * Receives a Bitmap, or null when the camera is cancelled. isJust, set by whichever image view
     * was tapped before launch, decides which side is filled. The bitmap is saved to a file first
     * so it goes through the same imageToBase64 path as gallery picks. The launcher is only
     * started from the upload panel's handlers, so uploadBinding is already inflated when this
     * runs.
     */
    private val takePictureLauncher = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) {
        if (it == null) return@registerForActivityResult
        val imagePath = it.saveBitMap()
        if (isJust) {
            uploadBinding!!.justAiv.setImageBitmap(it)
            idCardFront = File(imagePath).imageToBase64()
            mViewModel.sendOCRCard("face", idCardFront)
        } else {
            uploadBinding!!.oppositeAiv.setImageBitmap(it)
            idCardBack = File(imagePath).imageToBase64()
            mViewModel.sendOCRCard("back", idCardBack)
        }
    }

    override fun initListener() {
        mViewBinding.apply {
            mBaseViewBinding.toolbar.viewBinding.tvRight.clicks {
                againUpload()
            }
            nextAbtn.clicks {
                // While the fail panel is visible, the button acts as retry and resets to the
                // upload flow instead of submitting.
                if (!failBinding.isNull() && failBinding!!.root.visibility != View.GONE) {
                    againUpload()
                } else {
                    // Checks run in order (front image, back image, contact name, phone); the
                    // first missing item shows a toast and stops the submit.
                    if (idCardFront.isEmpty()) {
                        showToast("请上传身份证正面")
                        return@clicks
                    }
                    if (idCardBack.isEmpty()) {
                        showToast("请上传身份证方面")
                        return@clicks
                    }

                    val contacts = jjlxrValue.text.toString()
                    if (contacts.isEmpty()) {
                        showToast("请输入紧急联系人姓名")
                        return@clicks
                    }

                    val phone = phoneValue.text.toString()
                    if (phone.isEmpty()) {
                        showToast("请输入紧急联系人电话")
                        return@clicks
                    }

                    // The trailing lambda stores error_msg and writes it at once if the fail panel
                    // already exists; otherwise showFail shows it later from errorMessage.
                    mViewModel.sendUserApprove("id_card", idCardFront, idCardBack, contacts, phone) {
                        errorMessage = it.error_msg
                        failBinding?.errorAtv?.text = errorMessage
                    }
                }
            }
        }
    }

    override fun initObserve() {
        mViewBinding.also { binding ->
            mViewModel.cardOCR.observe(this, {
                if (it != null) {
                    // An OCR field that comes back null keeps the current input text, so a
                    // back-side scan does not clear a name already read from the front. Contacts
                    // and phone are always kept as typed.
                    setApprove(
                        name = if (it.name.isNull()) binding.nameValue.text.toString() else it.name,
                        number = if (it.id_number.isNull()) binding.zjhmValue.text.toString() else it.id_number,
                        endData = if (it.id_end_at.isNull()) binding.yxqValue.text.toString() else it.id_end_at,
                        contacts = binding.jjlxrValue.text.toString(),
                        phone = binding.phoneValue.text.toString(),
                    )
                }
            })
            mViewModel.approve.observe(this, {
                if (it != null) {
                    // The event is posted before the outcome branch, so listeners are notified on
                    // both success and failure.
                    postEvent(EventMessage(EventCode.APPROVE_RENEW))
                    hide()
                    isEnable(false)
                    // The stored user is read with !!, so a missing user would crash here.
                    if (it.validate_result) {
                        showSuccess()
                        // This needs a stored user to be present. The local copy is marked
                        // validated and finished to match the result.
                        DataManager.instance.saveUser(DataManager.instance.getUser()!!.apply {
                            real_name.validated = true
                            real_name.id_validate_finished = true
                        })

                        mViewBinding.nextAbtn.setGone()
                    } else {
                        showFail()
                    }
                }
            })
        }
    }

    /**
     * Nothing is shown when there is no stored user. validated plus id_validate_finished leads to
     * success, validated alone to fail, and not validated to upload. In both validated cases the
     * contact fields are locked and all five fields are filled from the stored user.
     */
    override fun init() {
        setToolbar("实名认证")
        DataManager.instance.getUser()?.let {
            if (it.real_name.validated) {
                if (it.real_name.id_validate_finished) {
                    mViewBinding.nextAbtn.setGone()
                    showSuccess()
                } else {
                    showFail()
                }
                isEnable(false)
                setApprove(
                    name = it.member_name,
                    number = it.id_number,
                    endData = it.id_end_at,
                    contacts = it.emergency_contacts.toNullString(),
                    phone = it.emergency_mobile.toNullString()
                )
            } else {
                showUpload()
                mViewBinding.nextAbtn.setVisible()
            }
        }
    }

    private fun showUpload() {
        if (uploadBinding.isNull()) {
            // The binding is created from the inflated layout. Later calls skip this and only make
            // the root visible again.
            uploadBinding = VsApproveUploadBinding.bind(findViewById<ViewStub>(R.id.uploadVs).inflate())
        }

        uploadBinding!!.let {
            it.root.setVisible()
            // isJust must be set before the camera launch, because the shared launcher callback
            // reads it. A gallery pick writes straight to the front side instead.
            it.justAiv.clicks {
                isJust = true
                XpopUtils.showPhoto(this) {
                    when (it) {
                        // Choice 0 starts the camera and choice 1 opens the gallery; any other
                        // value does nothing.
                        0 -> { takePictureLauncher.launch(null) }
                        1 -> {
                            // The picker allows a single image, so only files.first() is used, for
                            // both the preview and the Base64 data.
                            PictureSelectorUtils.showPhone(this@ApproveActivity, false, PictureMimeType.ofImage(), 1) { files, _ ->
                                uploadBinding!!.justAiv.load(files.first().filePath)
                                idCardFront = File(files.first().filePath).imageToBase64()
                                mViewModel.sendOCRCard("face", idCardFront)
                            }
                        }
                        else -> {}
                    }
                }
            }
            // Mirrors the front handler: it sets isJust to false and fills idCardBack with the
            // "back" OCR type.
            it.oppositeAiv.clicks {
                isJust = false
                XpopUtils.showPhoto(this) {
                    when (it) {
                        0 -> { takePictureLauncher.launch(null) }
                        1 -> {
                            PictureSelectorUtils.showPhone(this@ApproveActivity, false, PictureMimeType.ofImage(), 1) { files, _ ->
                                uploadBinding!!.oppositeAiv.load(files.first().filePath)
                                idCardBack = File(files.first().filePath).imageToBase64()
                                mViewModel.sendOCRCard("back", idCardBack)
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun showSuccess() {
        // Success also shows the toolbar action that leads back to againUpload.
        addUpload()
        if (successBinding.isNull()) {
            successBinding = VsApproveSuccessBinding.bind(findViewById<ViewStub>(R.id.successVs).inflate())
        }
        successBinding!!.let {
            it.root.setVisible()
            it.nextAbtn.clicks {
                // The next screen receives whatever is currently in the name and ID-number fields.
                UploadDriveActivity.start(this, mViewBinding.nameValue.text.toString(), mViewBinding.zjhmValue.text.toString())
            }
        }
    }

    /**
     * Writes all five fields in one call. againUpload passes five empty strings to clear them.
     */
    private fun setApprove(name: String, number: String, endData: String, contacts: String, phone: String) {
        mViewBinding.let {
            it.nameValue.setText(name)
            it.zjhmValue.setText(number)
            it.yxqValue.setText(endData)
            it.jjlxrValue.setText(contacts)
            it.phoneValue.setText(phone)
        }
    }

    private fun showFail() {
        if (failBinding.isNull()) {
            failBinding = VsApproveFailBinding.bind(findViewById<ViewStub>(R.id.failVs).inflate())
        }
        failBinding!!.let {
            it.root.setVisible()
            it.errorAtv.text = errorMessage
            // Failure makes the main button visible again with retry text, and the click handler
            // above routes it to againUpload.
            mViewBinding.nextAbtn.setVisible()
            mViewBinding.nextAbtn.text = "重新认证"
            it.againAbtn.clicks {
                againUpload()
            }
        }
    }

    /**
     * Each panel is null-checked because any of them may never have been inflated.
     */
    private fun hide() {
        uploadBinding?.let { it.root.setGone() }
        successBinding?.let { it.root.setGone() }
        failBinding?.let { it.root.setGone() }
    }

    /**
     * Only the emergency contact fields are toggled; the OCR-filled fields are not changed here.
     */
    private fun isEnable(isEnable: Boolean) {
        mViewBinding.let {
            it.jjlxrValue.isEnabled = isEnable
            it.phoneValue.isEnabled = isEnable
        }
    }

    /**
     * Hides every panel first so that only the upload panel stays visible, then unlocks the
     * contact fields, restores the confirm button, hides the toolbar action and clears the five
     * text fields.
     */
    private fun againUpload() {
        hide()
        showUpload()
        isEnable(true)
        mViewBinding.nextAbtn.setVisible()
        mViewBinding.nextAbtn.text = "确认无误"
        mBaseViewBinding.toolbar.viewBinding.tvRight.setGone()
        setApprove("", "", "", "", "")
    }

    /**
     * Shows the toolbar text action that starts re-verification and gives it the accent color.
     */
    private fun addUpload() {
        mBaseViewBinding.toolbar.viewBinding.tvRight.setVisible()
        mBaseViewBinding.toolbar.viewBinding.tvRight.text = "更新认证"
        mBaseViewBinding.toolbar.viewBinding.tvRight.setTextColor(getCompatColor(R.color.colorE3694B))
    }
}
