/*
 * Lets the user complete real-name details (name, document type and document number), prefilled
 * from the cached user, and submits them via PerfectMineViewModel. The field type holds the index
 * chosen in the option list and is what sendPersonal receives, while the option text only goes to
 * the label. When the personal LiveData emits, the current field texts are returned to the caller
 * as a RESULT_OK intent and the screen finishes.
 */
package com.sollera.android.module.mine.view

import android.content.Context
import android.content.Intent
import android.view.Gravity
import com.sollera.android.R
import com.sollera.android.base.BaseActivity
import com.sollera.android.data.DataManager
import com.sollera.android.databinding.ActivityPerfectMineBinding
import com.sollera.android.module.home.model.PerfectMineViewModel
import com.sollera.android.util.XpopUtils
import com.sollera.android.util.ext.clicks

class PerfectMineActivity : BaseActivity<PerfectMineViewModel, ActivityPerfectMineBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, PerfectMineActivity::class.java))
        }
    }
    /**
     * Index into the three-item document list. It starts at 0, so the first option is what gets
     * submitted if the picker is never opened.
     */
    var type = 0
    override fun init() {
        setToolbar("完善信息")
        mBaseViewBinding.toolbar.setBack(true, R.mipmap.close)
        mViewBinding.namePtv.viewBinding.etValue.setGravity(Gravity.CENTER_VERTICAL)
        mViewBinding.phonePtv.viewBinding.tvValue.setGravity(Gravity.CENTER_VERTICAL)
        mViewBinding.typePtv.viewBinding.tvValue.setGravity(Gravity.CENTER_VERTICAL)
        mViewBinding.codePtv.viewBinding.etValue.setGravity(Gravity.CENTER_VERTICAL)
        // With no cached user the fields stay empty; the phone goes into a text view rather than
        // an edit field.
        DataManager.instance.getUser()?.let {
            mViewBinding.namePtv.viewBinding.etValue.setText(it.member_name)
            mViewBinding.phonePtv.viewBinding.tvValue.setText(it.mobile)
            mViewBinding.codePtv.viewBinding.etValue.setText(it.id_number)
        }
    }

    override fun initObserve() {
        mViewModel.personal.observe(this) {
            showToast("完善成功")
            val intent = Intent()
            // These extras read the fields at success time. "type" carries the label text, which
            // keeps the layout's default if no option was picked.
            intent.putExtra("name",mViewBinding.namePtv.viewBinding.etValue.text.toString())
            intent.putExtra("number",mViewBinding.codePtv.viewBinding.etValue.text.toString())
            intent.putExtra("type",mViewBinding.typePtv.viewBinding.tvValue.text.toString())
            setResult(RESULT_OK,intent)
            finish()
        }
    }

    override fun initListener() {
        mViewBinding.typePtv.clicks {
            // The current index is passed in, and the callback stores the picked position; picking
            // the third option sets type to 2.
            XpopUtils.showOption(this, type, mutableListOf("身份证","护照","回乡证")){
                    index, item ->
                type = index
                mViewBinding.typePtv.viewBinding.tvValue.setText(item)
            }
        }
        // Only emptiness is checked, name before number; the number's format is not validated
        // here.
        mViewBinding.sendAbtn.clicks {
            val name = mViewBinding.namePtv.viewBinding.etValue.text.toString()
            if(name.isEmpty()){
                showToast("请输入真实姓名")
                return@clicks
            }
            val number = mViewBinding.codePtv.viewBinding.etValue.text.toString()
            if(number.isEmpty()){
                showToast("请输入证件号码")
                return@clicks
            }
            mViewModel.sendPersonal(name,number,type)
        }
    }
}
