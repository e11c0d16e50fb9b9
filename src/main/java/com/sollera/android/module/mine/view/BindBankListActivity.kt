/*
 * Shows the bound bank card passed in through start, with a footer button that opens
 * BindBankActivity. The delete icon on a card row asks for confirmation in a center dialog and
 * then calls the view model's unbind request. When the success LiveData emits, the screen shows a
 * toast and closes. The footer binding is created in init and read in initListener, so init must
 * run first.
 */
package com.sollera.android.module.mine.view

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.sollera.android.R
import com.sollera.android.base.BaseActivity
import com.sollera.android.data.bean.BankData
import com.sollera.android.databinding.ActivityBindBankListBinding
import com.sollera.android.databinding.BankEditViewBinding
import com.sollera.android.module.mine.adapter.BankAdapter
import com.sollera.android.module.mine.model.BindBankListViewModel
import com.sollera.android.util.XpopUtils
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.createIntent

class BindBankListActivity : BaseActivity<BindBankListViewModel, ActivityBindBankListBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, data: BankData) {
            // The card travels as a Serializable extra under "data", the same key init reads back.
            val intent = Intent(context, BindBankListActivity::class.java).putExtra("data", data)
            context.startActivity(intent)
        }
    }

    private val adapter by lazy {
        BankAdapter()
    }

    /**
     * This is lateinit, so reading it before init assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var editViewBinding: BankEditViewBinding

    override fun init() {
        setToolbar("绑定银行卡")
        setRvAdapter(mViewBinding.bankRv, LinearLayoutManager(this), adapter)
        // If the extra is missing, the list stays empty and shows only the footer.
        val data: BankData? = intent.getSerializableExtra("data") as BankData?
        data?.let {
            adapter.addData(it)
        }
        editViewBinding = BankEditViewBinding.inflate(layoutInflater, mViewBinding.bankRv, false)
        adapter.setFooterView(editViewBinding.root)
    }

    override fun initObserve() {
        mViewModel.success.observe(this) {
            showToast("解绑成功")
            finish()
        }
    }

    override fun initListener() {
        editViewBinding.editRbtn.clicks {
            startActivity(createIntent(this, BindBankActivity::class.java))
        }
        // The delete icon's id must be registered here, or the child-click listener below never
        // fires for it.
        adapter.addChildClickViewIds(R.id.deleteAiv)
        adapter.setOnItemChildClickListener { _, view, position ->
            val data = adapter.getItem(position)
            when (view.id) {
                R.id.deleteAiv -> {
                    XpopUtils.showCenterTip(
                        context = this,
                        title = "解除绑定",
                        content = "确定解除绑定此银行卡？"
                    ) {
                        // The dialog is dismissed before the unbind request is sent.
                        it.dismiss()
                        mViewModel.sendUnBind()
                    }
                }
            }
        }
    }
}
