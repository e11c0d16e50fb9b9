/*
 * Groups four Boolean flags with id_validate_method, which is typed Any, so any value fits.
 */
package com.sollera.android.data.bean

data class RealName(
    var id_validate_finished:Boolean,
    var id_validate_method:Any,
    var update_info_finished:Boolean,
    var upload_images_finished:Boolean,
    var validated:Boolean
)
