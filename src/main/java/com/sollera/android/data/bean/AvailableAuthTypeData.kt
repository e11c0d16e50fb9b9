package com.sollera.android.data.bean

/**
 * 提车前类型
 */
data class AvailableAuthTypeData(

    var zmxy: AuthTypeData,
    var wechat_depost: AuthTypeData,
    var alipay_deposit: AuthTypeData

)
