/*
 * Holds three Int amounts and one Boolean, and can be passed through Java serialization.
 */
package com.sollera.android.data.bean

import java.io.Serializable

data class OrderGroup(var amount:Int, var due_payment:Int,var paid_amount:Int,var permit_cancel:Boolean):Serializable
