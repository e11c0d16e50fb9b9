/*
 * Holds thirteen mutable string fields with no defaults; as a data class, its equality, hashing,
 * copy and toString all derive from them.
 */
package com.sollera.android.data.bean

data class CarAttribute(
    var pei_zhi: String,
    var qi_nang: String,
    var nian_dai: String,
    var jin_qi_xing_shi: String,
    var qu_dong_fang_shi: String,
    var yin_xiang: String,
    var zuo_yi: String,
    var gps: String,
    var dvd_cd: String,
    var tian_chuang: String,
    var lei_da: String,
    var shake_fangshi: String,
    var qiche_lanya: String
)
