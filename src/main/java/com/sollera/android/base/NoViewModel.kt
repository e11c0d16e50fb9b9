/*
 * Subclass of BaseViewModel that adds no members or behaviour of its own.
 */
package com.sollera.android.base

class NoViewModel : BaseViewModel()
