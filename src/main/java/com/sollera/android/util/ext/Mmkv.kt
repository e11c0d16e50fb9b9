/*
 * A property delegate that maps one key in MMKV's default instance onto a Kotlin property, so each
 * read decodes the stored value and each assignment encodes it. The type of `default` chooses the
 * decode call, while the runtime type of the assigned value chooses the encode overload. The MMKV
 * instance is fetched lazily on first access, so MMKV must be initialised before then.
 */
package com.sollera.android.util.ext

import com.tencent.mmkv.MMKV

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class Mmkv<T>(val name: String, val default: T) : ReadWriteProperty<Any?, T> {
    private val mmkv by lazy { MMKV.defaultMMKV() }

    /**
     * Nothing is cached, so every property access reads from MMKV again.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = findPreference(name)

    @Suppress("UNCHECKED_CAST")
    private fun findPreference(key: String): T {
        // An unset key yields `default`. A default of any other type, including null, matches no
        // branch and throws on every read.
        val res: Any? = when (default) {
            is Int -> mmkv.decodeInt(key, default)
            is Long -> mmkv.decodeLong(key, default)
            is Float -> mmkv.decodeFloat(key, default)
            is Boolean -> mmkv.decodeBool(key, default)
            is String -> mmkv.decodeString(key, default)
            is ByteArray -> mmkv.decodeBytes(key, default)
            is Double -> mmkv.decodeDouble(key, default)
            else -> throw IllegalArgumentException("Unsupported type")
        }
        return res as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) =
        putPreference(name, value)

    // Values of unsupported types are silently ignored
    private fun putPreference(key: String, value: T) {
        // Assigning null matches no branch, so the previously stored value stays in place.
        when (value) {
            is Int -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Float -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            is String -> mmkv.encode(key, value)
            is ByteArray -> mmkv.encode(key, value)
            is Double -> mmkv.encode(key, value)
        }
    }
}
