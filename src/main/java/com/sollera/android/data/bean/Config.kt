/*
 * Carries six non-null strings; implementing Serializable lets an instance go through Java object
 * serialization whole.
 */
package com.sollera.android.data.bean

import java.io.Serializable

data class Config(
    var apply_nntice_title:String,
    var apply_notice_body:String,
    var apply_notice_foot:String,
    var approval_reason:String,
    var confirm_notice:String,
    var submit_notice:String):Serializable
