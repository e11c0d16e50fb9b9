/*
 * Shows the member's saved invoices in a list and lets each row be deleted or edited, with new
 * invoices added through AddInvoiceActivity. The view model loads the list once at start, and its
 * invoices observer fills the adapter. Deletion is split over two steps that share pendingDelete:
 * the confirm dialog stores the row before asking the view model to delete, and the delete
 * observer then removes that row and clears the field. The add launcher handles both add and edit
 * results. When the screen is started for a result, tapping a row returns that invoice as a
 * CreateAddInvoiceBody and closes the screen.
 */
package com.sollera.android.module.mine.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.sollera.android.R
import com.sollera.android.base.BaseActivity
import com.sollera.android.data.bean.InvoiceData
import com.sollera.android.data.body.CreateAddInvoiceBody
import com.sollera.android.databinding.ActivityInvoiceBinding
import com.sollera.android.module.mine.adapter.InvoiveManageAdapter
import com.sollera.android.module.mine.model.InvoiceViewModel
import com.sollera.android.util.XpopUtils
import com.sollera.android.util.ext.clicks

class InvoiceActivity : BaseActivity<InvoiceViewModel, ActivityInvoiceBinding>() {

    /**
     * Invoice whose delete request is pending. The delete observer removes this invoice's row.
     */
    private var pendingDelete: InvoiceData? = null

    private val adapter:InvoiveManageAdapter by lazy {
        InvoiveManageAdapter()
    }

    override fun init() {
        setToolbar("发票管理")
        // Pull-to-refresh and load-more are both turned off, so the list only changes through the
        // observers and the add launcher.
        mViewBinding.icBase.refresh.setEnableLoadMore(false)
        mViewBinding.icBase.refresh.setEnableRefresh(false)
        setRvAdapter(mViewBinding.icBase.recyclerView,LinearLayoutManager(this),adapter)
        // The adapter shows this view while its data list is empty, including before the first
        // response arrives.
        adapter.setEmptyView(emptyView().apply {
            this.emptyAiv.setImageResource(R.mipmap.no_invoice)
            this.emptyAtv.text = "暂无发票"
        }.root)
    }

    override fun initRequest() {
        mViewModel.sendInvoices()
    }

    /**
     * 订阅
     */
    override fun initObserve() {
        mViewModel.apply {
            invoices.observe(this@InvoiceActivity) {
                if (it != null) {
                    // A null response is ignored, so the list keeps whatever it already showed.
                    adapter.setNewInstance(it.member_invoices)
                }
            }

            // The emitted value is not read; the row is found by looking up pendingDelete in the
            // adapter data, and nothing is removed if that lookup gives -1.
            delete.observe(this@InvoiceActivity){
                pendingDelete?.let { target ->
                    val index = adapter.data.indexOf(target)
                    if (index >= 0) adapter.removeAt(index)
                }
                // Cleared after every emission, even when no row matched, so a later emission
                // cannot remove a row by mistake.
                pendingDelete = null
            }
        }
    }

    override fun initListener() {

        mViewBinding.AddRbtn.clicks{
            add.launch(AddInvoiceActivity.start(this@InvoiceActivity,AddInvoiceActivity.MINE_CODE))
        }
        adapter.apply {
            // The adapter only reports child clicks for ids registered here, so both icons must be
            // listed for the when branches below to run.
            addChildClickViewIds(R.id.deleteAiv,R.id.editAiv)
            setOnItemChildClickListener { _, view, position ->
                val item = adapter.getItem(position)
                when(view.id){
                    // The request is sent only after the user confirms, and pendingDelete is set
                    // first so the observer knows which row to drop.
                    R.id.deleteAiv -> XpopUtils.showCenterTip(this@InvoiceActivity,"","确定要删除该发票吗?",onSuccess ={
                        it.dismiss()
                        pendingDelete = item
                        mViewModel.deeleteInvoice(item.id)
                    })
                    // Edit reuses the add screen, passing false and the selected invoice, and its
                    // result returns through the same launcher.
                    R.id.editAiv   -> add.launch(AddInvoiceActivity.start(this@InvoiceActivity,AddInvoiceActivity.MINE_CODE,false,item))
                }
            }
            // Opened by the order form for a result, a row returns its title as the order reads it.
            setOnItemClickListener { _, _, position ->
                if (callingActivity == null) return@setOnItemClickListener
                // The body copies the invoice's buyer, tax, bank, contact and address fields, with
                // false as its last argument.
                val invoice = adapter.getItem(position)
                setResult(Activity.RESULT_OK, Intent().putExtra("body", CreateAddInvoiceBody(invoice.buyer, invoice.buyer_type, invoice.invoice_category, invoice.buyer_tax_code,
                    invoice.registered_address, invoice.registered_tel, invoice.deposit_bank, invoice.deposit_account, invoice.email, invoice.receiver, invoice.tel_no, invoice.address, false)))
                finish()
            }
        }

    }

    /**
     * The launcher is created as a property initializer so it is registered before the activity
     * starts, as the Activity Result API requires. The result code is not checked; any returned
     * Intent is handled. A returned invoice is inserted at the top. When isEdit is true, the list
     * is reloaded, which replaces every row, including the inserted one.
     */
    private val add = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        it?.data?.let{
            it.getSerializableExtra("data")?.let{
                adapter.addData(0,it as InvoiceData)
            }
            val isEdit = it.getBooleanExtra("isEdit",false)
            if(isEdit) initRequest()
        }
    }

    companion object{

        /**
         * Returns an Intent instead of starting the activity, so a caller can launch it for a
         * result and enable row selection.
         */
        @JvmStatic
        fun start(context: Context) = Intent(context,InvoiceActivity::class.java)

    }
}
