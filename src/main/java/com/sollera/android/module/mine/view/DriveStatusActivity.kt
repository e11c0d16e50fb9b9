/*
 * Shows a driver's licence record passed in through start. Its upload button opens
 * UploadDriveActivity with that record's name and code. The record travels as a Serializable extra
 * under "bundel", the key used in both start and init.
 */
package com.sollera.android.module.mine.view

import android.content.Context
import android.content.Intent
import com.sollera.android.base.BaseActivity
import com.sollera.android.base.NoViewModel
import com.sollera.android.data.bundle.DriveBundel
import com.sollera.android.databinding.ActivityDriveStatusBinding
import com.sollera.android.util.ext.clicks

class DriveStatusActivity : BaseActivity<NoViewModel, ActivityDriveStatusBinding>() {


    companion object {
        @JvmStatic
        fun start(context: Context, bundle: DriveBundel) {
            val intent = Intent(context, DriveStatusActivity::class.java).putExtra("bundel", bundle)
            context.startActivity(intent)
        }
    }

    private var item: DriveBundel? = null

    override fun init() {
        setToolbar("驾照认证")
        // Without the extra, item stays null, the fields keep their layout text and the upload
        // button does nothing.
        intent.getSerializableExtra("bundel")?.let {
            // If a value of another type is stored under this key, this cast throws
            // ClassCastException.
            item = it as DriveBundel
            mViewBinding.apply {
                item?.let {
                    xmValue.text = it.name
                    zjhmValue.text = it.code
                    cxValue.text = it.model
                    lzrqValue.text = it.createTime
                    startTimeValue.text = it.startTime
                    endTimeValue.text = it.endTime
                }
            }

        }
    }

    override fun initListener() {
        mViewBinding.uploadRbtn.clicks {
            // Tapping the button before a record is loaded does nothing, because item is null.
            item?.let {
                UploadDriveActivity.start(this, it.name, it.code)
            }
        }
    }
}
