/*
 * Shows a form for invoice header details in two flows chosen by the type extra. From the header
 * list (MINE_CODE) it creates or edits a record through InvoiceViewModel. From an order it returns
 * the filled body to the caller as an activity result. init reads the extras, sets the toolbar and
 * fills the fields from any passed InvoiceData, and the radio group keeps invoice_category and the
 * visible sections in step through switchMore. On send, isSend validates, a CreateAddInvoiceBody
 * is built, and either a view model call or setResult follows; initObserve finishes the screen
 * once create or edit emits.
 */
package com.sollera.android.module.mine.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.sollera.android.R
import com.sollera.android.base.BaseActivity
import com.sollera.android.data.bean.InvoiceData
import com.sollera.android.data.body.CreateAddInvoiceBody
import com.sollera.android.databinding.ActivityAddInvoiceBinding
import com.sollera.android.module.mine.model.InvoiceViewModel
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.setGone
import com.sollera.android.util.ext.setVisible
import com.sollera.android.util.ext.toNullString

class AddInvoiceActivity() : BaseActivity<InvoiceViewModel, ActivityAddInvoiceBinding>() {

    /**
     * start only builds the Intent and does not launch it; because results come back through
     * setResult, a caller that needs them must start it for a result. The data extra is read back
     * in init with getSerializableExtra and cast to InvoiceData.
     */
    companion object {

        /**
         * Selects the header-list flow. Any other value of type, including ORDER_CODE or the
         * default 0 when the extra is missing, takes the order flow in init, the send handler and
         * switchMore.
         */
        const val MINE_CODE = 0x0001

        const val ORDER_CODE = 0x0002

        /**
         * @param isAdd true 新增，false 编辑
         */
        @JvmStatic
        fun start(
            context: Context,
            type: Int,
            isAdd: Boolean = true,
            data: InvoiceData? = null
        ) = Intent(context, AddInvoiceActivity::class.java)
            .putExtra("type", type)
            .putExtra("isAdd", isAdd)
            .putExtra("data", data)

    }

    /**
     * Must be set in init before any switchMore call, since switchMore branches on it.
     */
    private var type = 0

    /**
     * @see InvoiceData.invoice_category
     */
    private var invoice_category = "normal"

    /**
     * Only matters in the header-list flow, where it picks the toolbar title and whether sending
     * creates or edits.
     */
    private var isAdd = true

    override fun init(): Unit = mViewBinding.run {
        isAdd = intent.getBooleanExtra("isAdd", true)

        type = intent.getIntExtra("type", 0)
        // 添加
        if (type == MINE_CODE) {
            if (isAdd)
                setToolbar("新增发票抬头")
            else
                setToolbar("修改发票")
        } else {
            // 订单
            setToolbar("发票详情")
        }

        // A new form starts as the normal category; when data is passed, the block below picks the
        // layout again from the record.
        if (isAdd) {
            switchMore(0)
        }

        // The passed record is kept in item so the send handler can use its id when editing, and
        // every input is filled from it.
        intent.getSerializableExtra("data")?.let {
            (it as InvoiceData).apply {
                item = this

                // UI
                this@AddInvoiceActivity.invoice_category = this.invoice_category
                // Maps the category to switchMore's index: "normal" gives 0, and any other value,
                // including "special", gives 1.
                switchMore(
                    if (this.invoice_category == "normal") {
                        0
                    } else {
                        1
                    }
                )
                puRbtn.isChecked = this.invoice_category == "normal"
                zRbtn.isChecked = this.invoice_category == "special"
                ttAet.setText(this.buyer)
                shAet.setText(this.buyer_tax_code)
                zcAet.setText(this.registered_address.toNullString())
                zcdhAet.setText(this.registered_tel.toNullString())
                khyhAet.setText(this.deposit_bank.toNullString())
                yhzhAet.setText(this.deposit_account.toNullString())
                emailAet.setText(this.email)
                nameAet.setText(this.receiver)
                phoneAet.setText(this.tel_no)
                addressAet.setText(this.address)
            }
        }
    }

    override fun initListener(): Unit = mViewBinding.run {
        // Keeps invoice_category and the shown sections in step with the chosen button; any other
        // checked id leaves both unchanged.
        typeRg.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.puRbtn -> {
                    invoice_category = "normal"
                    switchMore(0)
                }
                R.id.zRbtn -> {
                    invoice_category = "special"
                    switchMore(1)
                }
                else -> {
                }
            }
        }

        sendAbtn clicks {
            // isSend shows a toast for the first empty required field and stops the send there.
            if (isSend()) {
                val body = CreateAddInvoiceBody(
                    buyer = ttAet.text.toString(),
                    invoice_category = invoice_category,
                    buyer_tax_code = shAet.text.toString(),
                    registered_address = if (invoice_category == "special") {
                        zcAet.text.toString()
                    } else null,
                    registered_tel = if (invoice_category == "special") {
                        zcdhAet.text.toString()
                    } else null,
                    deposit_bank = if (invoice_category == "special") {
                        khyhAet.text.toString()
                    } else null,
                    deposit_account = if (invoice_category == "special") {
                        yhzhAet.text.toString()
                    } else null,
                    email = emailAet.text.toString(),
                    receiver = nameAet.text.toString(),
                    tel_no = phoneAet.text.toString(),
                    address = addressAet.text.toString()
                )

                // In the header-list flow the result arrives later through create or edit in
                // initObserve, which closes the screen. The order flow sends no request: it adds
                // is_save and remark and returns the body under "body".
                if (type == MINE_CODE) {// 抬头列表
                    if (isAdd) mViewModel.createAddInvoice(body)
                    else mViewModel.editAddInvoice(item.id, body)
                } else {// 订单详情
                    body.is_save = saveSwitch.isChecked
                    body.remark = moreAet.text.toString()

                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("body", body)
                    })
                    finish()
                }
            }
        }
    }

    override fun initObserve() = mViewModel.run {
        create.observe(this@AddInvoiceActivity) {
            // A null value from create leaves the screen open; a non-null record is returned to
            // the caller under "data".
            if (it != null) {
                showToast("创建成功")

                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("data", it)
                })
                finish()
            }
        }

        // The edit result only signals success through the isEdit flag; the caller receives no
        // updated record.
        edit.observe(this@AddInvoiceActivity) {
            showToast("更新成功")

            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("isEdit", true)
            })
            finish()
        }
    }

    /**
     * Assigned in init only when a data extra is present; read by the send handler when editing in
     * the header-list flow.
     */
    private lateinit var item: InvoiceData

    /**
     * Checks fields in form order and returns false at the first empty one after a toast naming
     * it. The registration and bank fields are required only when invoice_category is "special".
     * Example: a special header with buyer and tax code filled but no registered address stops at
     * the address check, and later fields are not checked.
     */
    private fun isSend(): Boolean = mViewBinding.run {
        if (ttAet.text.isNullOrEmpty()) {
            showToast("请输入发票抬头")
            return@isSend false
        }

        if (shAet.text.isNullOrEmpty()) {
            showToast("请输入税号")
            return@isSend false
        }

        when (invoice_category) {
            "special" -> {
                if (zcAet.text.isNullOrEmpty()) {
                    showToast("请输入注册地址")
                    return@isSend false
                }

                if (zcdhAet.text.isNullOrEmpty()) {
                    showToast("请输入注册电话")
                    return@isSend false
                }

                if (khyhAet.text.isNullOrEmpty()) {
                    showToast("请输入开户银行")
                    return@isSend false
                }

                if (yhzhAet.text.isNullOrEmpty()) {
                    showToast("请输入银行账号")
                    return@isSend false
                }
            }
            "normal" -> {

            }
        }

        if (emailAet.text.isNullOrEmpty()) {
            showToast("请输入电子邮箱")
            return@isSend false
        }

        if (nameAet.text.isNullOrEmpty()) {
            showToast("请输入收件人姓名")
            return@isSend false
        }

        if (phoneAet.text.isNullOrEmpty()) {
            showToast("请输入收件人联系电话")
            return@isSend false
        }

        if (addressAet.text.isNullOrEmpty()) {
            showToast("请输入邮寄地址")
            return@isSend false
        }

        return@isSend true
    }

    /**
     * 切换
     */
    private fun switchMore(invoiceCategory: Int): Unit = mViewBinding.run {
        // Visibility depends on both flow and category. In the header-list flow the remark, save
        // switch and address line stay hidden, and index 1 shows shLine and zpGroup. In the order
        // flow those stay visible, and index 1 also shows yhLine and zpGroup. Indices other than 0
        // and 1 change nothing.
        when (type) {
            MINE_CODE -> {
                when (invoiceCategory) {
                    0 -> {
                        moreAet.setGone()
                        moreKey.setGone()
                        shLine.setGone()
                        saveAtv.setGone()
                        saveSwitch.setGone()
                        addressLine.setGone()
                        yhLine.setGone()
                        zpGroup.setGone()
                    }
                    1 -> {
                        moreAet.setGone()
                        moreKey.setGone()
                        saveAtv.setGone()
                        saveSwitch.setGone()
                        addressLine.setGone()
                        shLine.setVisible()
                        yhLine.setGone()
                        zpGroup.setVisible()
                    }
                }
            }
            else -> {
                when (invoiceCategory) {
                    0 -> {
                        moreAet.setVisible()
                        moreKey.setVisible()
                        shLine.setVisible()
                        saveAtv.setVisible()
                        saveSwitch.setVisible()
                        addressLine.setVisible()
                        yhLine.setGone()
                        zpGroup.setGone()
                    }
                    1 -> {
                        moreAet.setVisible()
                        moreKey.setVisible()
                        shLine.setVisible()
                        saveAtv.setVisible()
                        saveSwitch.setVisible()
                        addressLine.setVisible()
                        yhLine.setVisible()
                        zpGroup.setVisible()
                    }
                }
            }
        }
    }

}
