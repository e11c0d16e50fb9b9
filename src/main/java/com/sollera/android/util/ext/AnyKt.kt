/*
 * Null checks, a millisecond clock read and shared-Gson serialization, with @JvmName keeping each
 * plain function apart from its same-signature extension twin.
 */
package com.sollera.android.util.ext

fun Any?.isNotNull() = this != null;
fun Any?.isNull() = this == null;

fun getCurrentTimeMillis(): Long = System.currentTimeMillis()

/**
 * Serializes with the app's shared Gson.
 */
fun Any.gToJson(): String = com.sollera.android.base.BaseApp.gson.toJson(this)

@JvmName("isNullOf")
fun isNull(any: Any?) = any == null

@JvmName("isNotNullOf")
fun isNotNull(any: Any?) = any != null
