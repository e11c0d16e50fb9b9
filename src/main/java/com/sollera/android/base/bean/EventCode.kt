/*
 * Event kinds carried by EventMessage, covering login, phone, bank, profile, WeChat and order
 * lifecycle changes.
 */
package com.sollera.android.base.bean

enum class EventCode{
    LOGIN,LOGOUT,CHANGE_PHONE,BIND_BANK,MODIFY_CITY_INFO,PERFECT_MINE,WECHAT_TRUE,WECHAT_FALSE,CREATE_ORDER,
    APPROVE_RENEW,NONSTOP_RENT,CANCEL_ORDER,ORDER_PAY,ORDER_EVALUATE,FINISH_CONFIRM,ORDER_REFRESH
}
