/*
 * Groups member account fields as mutable properties: auth token, identity document type, number
 * and validity dates, contact details, card number and order permission.
 */
package com.sollera.android.data.bean

data class LoginData(
    var action_type: String ,
    var activated_member: Boolean ,
    var auth_token: String ,
    var avatar_url: String ,
    var can_order: Boolean ,
    var card_no: String ,
    var email: String ,
    var id_date_from : String ,
    var id_date_to: String ,
    var id_number: String ,
    var id_type: String ,
    var member_id: String ,
    var member_name: String ,
    var mobile : String ,
    var share_app_url: String
)
