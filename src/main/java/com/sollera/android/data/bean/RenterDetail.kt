/*
 * Holds one renter's record as a mutable data class, grouping document numbers and validity dates,
 * upload and validation flags, contact fields and member tags.
 */
package com.sollera.android.data.bean

/**
 * Every property is a non-null constructor var with no default, so each must be passed, and the
 * Any-typed ones need a cast before use. The generated equals, hashCode and copy cover every
 * property, so changing one after storing the object in a hash-based set or map changes its hash.
 */
data class RenterDetail(
    var contract_begin_at: Any,
    var contract_end_at: Any,
    var credentials_begin_at: Any,
    var credentials_end_at: Any,
    var credentials_no: String,
    var credentials_type: String,
    var driver_license_validated: Boolean,
    var driving_license_end_at: Any,
    var driving_license_lifetime: Int,
    var driving_license_no: String,
    var easy_rent: Boolean,
    var emergency_contact: Any,
    var emergency_contact_telphone: Any,
    var full_credentials_no: String,
    var full_driving_license_no: Any,
    var guarantor_credentials_begin_at: Any,
    var guarantor_credentials_end_at: Any,
    var guarantor_credentials_no: String,
    var guarantor_credentials_type: Any,
    var guarantor_id: Any,
    var has_monthly_discount_card: Boolean,
    var id: String,
    var id_validated: Boolean,
    var is_avatar_upload: Boolean,
    var is_contract_upload: Boolean,
    var is_credential_upload: Boolean,
    var is_first_rent_credit_upload: Boolean,
    var is_person_car_upload: Boolean,
    var is_person_credential_upload: Boolean,
    var is_upload_images: Boolean,
    var member_id: String,
    var member_tags: List<MemberTag>,
    var name: String,
    var real_name_validated: Boolean,
    var renter_sign_data_uploaded: Boolean,
    var sex: String,
    var telphone: String,
    var validate_license_list: List<Any>
) {

}
