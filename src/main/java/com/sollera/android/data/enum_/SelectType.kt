package com.sollera.android.data.enum_

/**
 * @description:下单当前选择类型
 */
enum class SelectType {
    /**
     * Only two states, so a when over them can be exhaustive.
     */
    GO_ORDER,//就直接下单
    COLLAR_COUPON//去领券
}
