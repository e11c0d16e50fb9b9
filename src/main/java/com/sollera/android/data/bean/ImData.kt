/*
 * Holds im_user_name, im_user_id and user_sig as plain mutable strings.
 */
package com.sollera.android.data.bean

data class ImData(var im_user_name: String,
                  var im_user_id: String,
                  var user_sig: String)
