/*
 * Holds identity fields as plain strings, plus the boolean validate_result.
 */
package com.sollera.android.data.bean

data class ApproveData(

    var sex: String,

    var id_number: String,

    var name: String,

    var nation: String,

    var address: String,

    var birthday: String,

    var validate_result: Boolean

)
