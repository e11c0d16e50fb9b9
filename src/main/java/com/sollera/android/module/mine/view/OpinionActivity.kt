/*
 * Shows the feedback types in a list and opens OpinionUploadActivity for the type the user taps.
 * initRequest asks for the "AppFeedbackType" list, and the observer puts that list into the
 * adapter.
 */
package com.sollera.android.module.mine.view

import androidx.recyclerview.widget.LinearLayoutManager
import com.sollera.android.base.BaseActivity
import com.sollera.android.databinding.ActivityOpinionBinding
import com.sollera.android.module.mine.adapter.OpinionAdapter
import com.sollera.android.module.mine.model.MineViewModel

/**
 * 意见反馈
 */
class OpinionActivity :BaseActivity<MineViewModel,ActivityOpinionBinding>(){
    private val adapter: OpinionAdapter by lazy { OpinionAdapter() }
    override fun init() {
        setToolbar("意见反馈")
        mViewBinding.typeRv.setRvAdapter(LinearLayoutManager(this),adapter)
    }

    override fun initRequest() {
        mViewModel.sendOpinion("AppFeedbackType")
    }

    override fun initObserve() {
        mViewModel.opinion.observe(this){
            it?.apply {
                // Non-null values replace the whole adapter list. Null values are skipped.
                adapter.setNewInstance(this.AppFeedbackType)
            }
        }
    }

    override fun initListener() {
         adapter.setOnItemClickListener { _, _, position ->
             val type = adapter.getItem(position)
             // Only the item's value is passed on to the upload screen.
             OpinionUploadActivity.start(this,type.value)
         }
    }
}
