/*
 * Shows one accident record loaded by id. init reads the id extra and sets up a three-column image
 * grid, initRequest asks the view model for the detail, and initObserve fills the text fields and
 * the grid each time detail emits. Every click handler reads the latest detail value from the view
 * model, so taps before the first response do nothing. The loaded attributes are handed on to the
 * process screen and the upload screen.
 */
package com.sollera.android.module.mine.view

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.sollera.android.R
import com.sollera.android.base.BaseActivity
import com.sollera.android.databinding.ActivityAccidentDetailBinding
import com.sollera.android.module.mine.model.AccidentViewModel
import com.sollera.android.module.order.adapter.CyImageAdapter
import com.sollera.android.util.XpopUtils
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.isNotNullAndNotEmpty
import com.sollera.android.util.ext.setGone
import com.sollera.android.util.ext.setVisible
import com.makeramen.roundedimageview.RoundedImageView

class AccidentDetailActivity:BaseActivity<AccidentViewModel,ActivityAccidentDetailBinding>() {

    /**
     * Stays empty when the launching intent has no "id" extra; the empty value is still used for
     * the request and passed to the upload screen.
     */
    private var id:String=""
    private val adapter by lazy { CyImageAdapter() }

    companion object{
        @JvmStatic
        fun start(context: Context, id:String){
            // The id is stored under the "id" key, which init reads back.
            context.startActivity(Intent(context,AccidentDetailActivity::class.java).putExtra("id",id))
        }
    }

    override fun init() {
        setToolbar("事故详情")
        id = intent.getStringExtra("id")?:""
        // Pictures are laid out three per row.
        mViewBinding.imageRv.setRvAdapter(GridLayoutManager(this,3),adapter)
    }

    override fun initRequest() {
        mViewModel.sendAccidentsDetail(id)
    }

    override fun initObserve() {
        mViewModel.detail.observe(this){
            it?.let { detail->
                mViewBinding.run {
                    bhKey.text = "事故编号：${detail.data.attributes.number}"
                    // car_no is split into its first character and the rest, so a seven-character
                    // plate gives one character here and six in paiAtv.
                    codeAtv.text = detail.data.attributes.car_no.substring(0,1)
                    paiAtv.text = detail.data.attributes.car_no.substring(1,detail.data.attributes.car_no.length)
                    msValue.text = detail.data.attributes.remark
                    timeValue.text = detail.data.attributes.accident_date
                    statusAtv.text = detail.data.attributes.data_status
                    // Gathers the picture URLs from every doc of every list of every stats group,
                    // keeping their order and skipping docs without a pic_url.
                    val list = ArrayList<String>()
                    detail.data.attributes.required_documents_stats.forEach { stats->
                        stats.list.forEach { statData->
                            statData.docs.forEach { doc->
                                //提交的图片
                                if(doc.pic_url.isNotNullAndNotEmpty()){
                                    list.add(doc.pic_url)
                                }
                            }
                        }
                    }
                    // Replacing the adapter data also controls zlAtv, which opens the upload
                    // screen only while this list is empty.
                    adapter.setNewInstance(list)
                    //没有上传图片时隐藏
                    if(list.isEmpty()){
                        listLine.setGone()
                        imageRv.setGone()
                    }else{
                        listLine.setVisible()
                        imageRv.setVisible()
                    }
                }
            }
        }
    }

    override fun initListener() {
        mViewBinding.run {
            phoneAtv.clicks {
                // The last emitted detail is used, and nothing happens if none has arrived yet. An
                // invalid number shows a toast instead of the dialer popup.
                mViewModel.detail.value?.let {
                    if(it.data.attributes.insurance_company_telephone.isNotNullAndNotEmpty())XpopUtils.showToPhone(this@AccidentDetailActivity, mutableListOf(it.data.attributes.insurance_company_telephone))
                    else showToast("预留的联系方式无效")
                }
            }
            storeAtv.clicks {
                mViewModel.detail.value?.let {
                    if(it.data.attributes.store_tel.isNotNullAndNotEmpty())XpopUtils.showToPhone(this@AccidentDetailActivity, mutableListOf(it.data.attributes.store_tel))
                    else showToast("预留的联系方式无效")
                }
            }
            lcAbtn.clicks {
                mViewModel.detail.value?.let {
                    // The whole attributes object is passed on, and the process screen lists its
                    // accident_flows.
                    AccidentProcessActivity.start(this@AccidentDetailActivity,it.data.attributes)
                }
            }
            zlAtv.clicks {
                mViewModel.detail.value?.let {
                    // Uploading is offered only when no picture has been submitted yet, and the
                    // loaded attributes are passed on as examples.
                    if(adapter.data.isEmpty()){
                        UploadActivity.start(this@AccidentDetailActivity,UploadActivity.UPLOAD_ACCIDENT,id, examples = it.data.attributes)
                    }

                }
            }
        }

        adapter.run {
            addChildClickViewIds(R.id.cyImageRiv)
            // Tapping a picture opens a preview that starts at its position within the full URL
            // list; the preview callback does nothing.
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    //图片预览
                    R.id.cyImageRiv ->{
                        XpopUtils.showImage(this@AccidentDetailActivity,view as RoundedImageView,position,data){ v, i ->
                        }
                    }

                }
            }
        }
    }
}
