/*
 * Carries one mutable Boolean flag, is_bind_unionid.
 */
package com.sollera.android.data.bean

data class WechatInfo(var is_bind_unionid:Boolean)
