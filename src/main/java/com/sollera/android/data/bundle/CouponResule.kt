/*
 * Wraps a list of CouponData as one Serializable value.
 */
package com.sollera.android.data.bundle

import com.sollera.android.data.bean.CouponData
import java.io.Serializable

/**
 * Java serialization writes each list element, so CouponData must be Serializable too.
 */
data class CouponResule(
        var checks:List<CouponData>
):Serializable
{

}
