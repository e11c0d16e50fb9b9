/*
 * Holds one record's accident, vehicle, insurer, order and document-status fields as a mutable
 * data class that Java serialization can write.
 */
package com.sollera.android.data.bean

import java.io.Serializable

/**
 * All properties are non-null and reassignable, and serializing throws NotSerializableException
 * unless the AccidentFlow and RequiredDocumentsStat elements are serializable too.
 */
data class Attributes (
    var accident_date: String,
    var accident_flows: List<AccidentFlow>,
    var car_no: String,
    var data_status: String,
    var insurance_company_name: String,
    var insurance_company_telephone: String,
    var is_need_upload_data: String,
    var number: String,
    var order_no: String,
    var remark: String,
    var required_documents_stats: List<RequiredDocumentsStat>,
    var store_tel: String
):Serializable
