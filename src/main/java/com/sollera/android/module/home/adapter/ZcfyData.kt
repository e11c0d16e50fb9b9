/*
 * Holds one fee row's name and amount for ZcfyAdapter.
 */
package com.sollera.android.module.home.adapter

data class ZcfyData(
    //名字
    var name: String,
    //值
    var value: Double
)
