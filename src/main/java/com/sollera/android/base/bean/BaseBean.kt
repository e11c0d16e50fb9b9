/*
 * Generic serializable response envelope holding a typed result alongside an error code and
 * message.
 */
package com.sollera.android.base.bean

import java.io.Serializable

data class BaseBean<T>(var result:T,
                       var error_code:Int,
                       var error_msg:String):Serializable
