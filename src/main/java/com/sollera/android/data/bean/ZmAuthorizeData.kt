/*
 * Holds three mutable, non-null strings together as one value object.
 */
package com.sollera.android.data.bean

/**
 * Equality and hashing compare all three strings.
 */
data class ZmAuthorizeData(
    var src: String,
    var not_necessary: String,
    var transaction_number: String
)
