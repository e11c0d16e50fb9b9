/*
 * Pairs a mutable list of CouponData with an Int total, as a Serializable value.
 */
package com.sollera.android.data.bean

import java.io.Serializable

data class DiscountsData(var discounts: MutableList<CouponData>,
                         var total: Int):Serializable
