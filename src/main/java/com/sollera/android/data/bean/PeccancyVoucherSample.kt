/*
 * Holds one mutable list of picture strings as its only field.
 */
package com.sollera.android.data.bean

data class PeccancyVoucherSample(var pics:List<String>)
