/*
 * Lists the flow steps of an accident. start puts the Attributes into the "data" extra, and init
 * reads it back and gives its accident_flows to a vertical list. The screen has no view model and
 * makes no request of its own.
 */
package com.sollera.android.module.mine.view

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.sollera.android.base.BaseActivity
import com.sollera.android.base.NoViewModel
import com.sollera.android.data.bean.Attributes
import com.sollera.android.databinding.ActivityAccidentProcessBinding
import com.sollera.android.module.mine.adapter.AccidentProcessAdapter

class AccidentProcessActivity:BaseActivity<NoViewModel,ActivityAccidentProcessBinding>() {
    private val adapter by lazy { AccidentProcessAdapter() }
    companion object{
        @JvmStatic
        fun start(context: Context, data:Attributes){
            context.startActivity(Intent(context,AccidentProcessActivity::class.java).putExtra("data",data))
        }
    }

    override fun init() {
        setToolbar("事故流程")
        mViewBinding.processRv.setRvAdapter(LinearLayoutManager(this),adapter)
        // Without the extra the list stays empty. The cast relies on start having put an
        // Attributes under "data".
        intent.getSerializableExtra("data")?.let {
            val data = it as Attributes
           adapter.setNewInstance(data.accident_flows)
        }
    }

}
