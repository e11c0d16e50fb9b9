/*
 * Wraps one mutable string list in a Serializable holder.
 */
package com.sollera.android.data.bean

import java.io.Serializable

data class Notices(
        var order_notice_attached_rule: MutableList<String>
):Serializable
