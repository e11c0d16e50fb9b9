/*
 * Data class equality includes isSel, so changing the flag changes equals and hashCode.
 */
package com.sollera.android.data.bean

data class ProblemData(var name:String , var human:String, var isSel:Boolean)
