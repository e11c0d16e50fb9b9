/*
 * Exposes the Umeng share callback activity under this package, unchanged.
 */
package com.sollera.android.apshare

import com.umeng.socialize.media.ShareCallbackActivity

class ShareEntryActivity : ShareCallbackActivity()
