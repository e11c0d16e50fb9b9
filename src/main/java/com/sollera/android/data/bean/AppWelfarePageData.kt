package com.sollera.android.data.bean

/**
 * @Description:页面配置信息
 */
data class AppWelfarePageData(
        //app福利页是否显示
        var is_show_app_welfare:Boolean,
        //没有登录时显示的图片
        var url:String,
        //已登录，显示webView
        var datas:List<WelfarePageData>
)
