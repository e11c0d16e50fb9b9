/*
 * Pairs a name string with a desc string, and equality compares both.
 */
package com.sollera.android.data.bean

data class OrderPriceDetailDescData(var name:String,var desc:String)
