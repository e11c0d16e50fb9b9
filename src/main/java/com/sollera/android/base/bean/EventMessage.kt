/*
 * Pairs an EventCode with an optional untyped payload that defaults to null.
 */
package com.sollera.android.base.bean

class EventMessage(var code:EventCode,var data:Any? = null)
