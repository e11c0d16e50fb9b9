package com.sollera.android.util.ext

/**
 * Null-check helpers that can be called on any receiver, including a null one.
 */
fun Any?.isNotNull() = this != null;
fun Any?.isNull() = this == null;
