/*
 * Pairs an integer money amount with a pay type string, both mutable.
 */
package com.sollera.android.data.bean

data class PayMoney( var money:Int,var pay_type:String)
