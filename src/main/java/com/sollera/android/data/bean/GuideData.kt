/*
 * Wraps one guide_image_url string; unlike DocsData, it is not Serializable.
 */
package com.sollera.android.data.bean

data class GuideData(var guide_image_url:String)
