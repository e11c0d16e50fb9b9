/*
 * Holds a renter's name, phone and credential details, all starting as null.
 */
package com.sollera.android.data.body

data class RenterBody(
        var name:String?=null,
        var telphone:String?=null,
        var credentials_type:String?=null,
        var credentials_no:String?=null
)
