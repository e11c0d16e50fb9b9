/*
 * Holds two mutable strings; data class supplies equality, copy and toString.
 */
package com.sollera.android.data.bean

data class CommitHint(var order_commit_success_text1:String,var order_commit_success_text2:String)
