/*
 * Serializable bank account record with account name, number and owner name.
 */
package com.sollera.android.data.bean

import java.io.Serializable

data class BankData(
    var account_name: String, // 建行
    var account_no: String,
    var owner_name: String
) : Serializable
