/*
 * Application base that stores itself in static companion fields and initializes MMKV before
 * calling the subclass's init hook, so init can already use MMKV.
 */
package com.sollera.android.base

import android.app.Application
import android.content.Context

import com.google.gson.GsonBuilder
import com.tencent.mmkv.MMKV

abstract class BaseApp: Application(){
    override fun onCreate() {
        super.onCreate()
        sInstance = this
        appContent = this
        MMKV.initialize(this)
        init()
    }

    abstract fun init()


    companion object{
        lateinit var sInstance: Application
        lateinit var appContent: Context

        // Shared Gson that leaves HTML characters unescaped, built on first use.
        val gson by lazy { GsonBuilder().disableHtmlEscaping().create() }
    }
}
