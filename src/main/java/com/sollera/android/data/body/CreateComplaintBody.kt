/*
 * Groups an order id, a category, text content and a mutable list of pic strings.
 */
package com.sollera.android.data.body

data class CreateComplaintBody(var order_id : String, var category : String, var content : String, var pics : MutableList<String>)
