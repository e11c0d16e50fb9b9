/*
 * Registers app-wide default header and footer creators for SmartRefreshLayout at startup, so each
 * refresh layout created later gets a classic header and footer tinted with colorPrimary and
 * white. The returned layout is only the value the startup contract requires.
 */
package com.sollera.android.app

import android.content.Context
import androidx.startup.Initializer
import com.sollera.android.R
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class RefreshInitializer : Initializer<SmartRefreshLayout> {
    override fun create(context: Context): SmartRefreshLayout {
        //修改默认样式
        // 全局设置默认刷新头部风格
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white) // 全局设置颜色
            ClassicsHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white)
            ClassicsFooter(context).setDrawableSize(20f)
        }
        // The creators above are static settings, so this instance only satisfies the Initializer
        // return type.
        return SmartRefreshLayout(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
