/*
 * Describes one tag entry for a car category and franchisee; being Serializable lets it be put
 * into an Intent or Bundle.
 */
package com.sollera.android.data.bean

import java.io.Serializable

data class VehicleTagValue (var car_category_id:String, // 车辆分组id
                            var franchisee_id:String, // 加盟商id
                            var tag_type_code:String, // 工单类型code
                            var tag_type_name:String, // 工单类型名称
                            var tag_value:String): Serializable // 标签信息详情
