/*
 * Holds a file's name and path as two mutable strings.
 */
package com.sollera.android.base.bean

data class UpdataFile(var fileName:String,
                      var filePath:String)
