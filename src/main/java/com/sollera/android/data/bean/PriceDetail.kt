/*
 * Price entry with a code and name, a double value, and a double per-day price.
 */
package com.sollera.android.data.bean

data class PriceDetail(var code:String,var name:String,var value:Double,var price_per_day:Double)
