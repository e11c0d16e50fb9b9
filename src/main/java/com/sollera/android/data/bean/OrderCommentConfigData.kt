/*
 * Holds two mutable lists whose elements share the RentPurposeData type.
 */
package com.sollera.android.data.bean

data class OrderCommentConfigData(var rent_purpose:MutableList<RentPurposeData>,
                                  var evaluate_judge:MutableList<RentPurposeData>)
