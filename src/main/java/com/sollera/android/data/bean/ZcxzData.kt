package com.sollera.android.data.bean

/**
 * APP配置信息
 */
data class ZcxzData(
    var orderCommitSuccessText1: String,
    //加盟入口显示
    var franchsiee_register_guide: GuideData,
    //违章缴费验证页面支付样本显示
    var peccancy_voucher_sample: PeccancyVoucherSample,
    //福利页面
    var app_welfare_page: AppWelfarePageData,
    //订单取消原因
    var app_order_cancel_reason: MutableList<AppOrderCancelReasonData>,
    //订单价格详细描述显示
    var orderPriceDetailDesc: MutableList<OrderPriceDetailDescData>,
    //订单评价相关配置
    var order_comment_config: OrderCommentConfigData,
    //是否显示门店不一致的提示
    var app_show_diff_store: Boolean,
    //反馈类型
    var AppFeedbackType: MutableList<AppOrderCancelReasonData>,
    //关于我们显示
    var about_us: AboutUsData,
    //启动页
    var app_startup_page: AppStarupPageData
)
