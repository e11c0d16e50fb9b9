/*
 * Mutable, Java-serializable data class whose generated equals, hashCode and copy cover all
 * eighteen properties.
 */
package com.sollera.android.data.bean

import java.io.Serializable

/**
 * Serialization fails unless the values held in sub_mark and tags are themselves serializable.
 */
data class AddedData(
    var good_name: String,
    var good_price_rule: String,
    var id: String,
    var is_default_option: Boolean,
    var item_code: String,
    var item_desc: String,
    var item_id: String,
    var item_name: String,
    var mark: String,
    var price: Double,
    var total_price: String,
    var comment: String,
    var single_selection: Boolean,
    var sub_mark:Any,
    var summary:String,
    var isCheck: Boolean,
    var tags: MutableList<Any>,
    var isPay: Boolean
) : Serializable {}
