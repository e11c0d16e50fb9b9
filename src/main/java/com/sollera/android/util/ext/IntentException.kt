/*
 * Unchecked error thrown by fillIntentArguments when an extra has an unsupported type.
 */
package com.sollera.android.util.ext

open class IntentException(message: String = "") : RuntimeException(message)
