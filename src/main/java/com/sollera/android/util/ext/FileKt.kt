/*
 * Adds a file to the media store and broadcasts a scan request so galleries pick it up. It also
 * Base64-encodes a file's bytes.
 */
package com.sollera.android.util.ext

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.FileIOUtils
import com.sollera.android.base.BaseApp
import java.io.File

/**
 * 保存至相册
 */
fun File.writeToPhotoAlbum() {
        val contentResolver: ContentResolver = BaseApp.sInstance.contentResolver
        val imgName: String = getName()
        // The extension is the text after the last dot, e.g. clip.mp4 gives mp4; a name without a
        // dot yields the whole name, since lastIndexOf returns -1.
        val imgType = imgName.substring(imgName.lastIndexOf(".") + 1, imgName.length)
        val mimeType = "video/$imgType"
        val currentTime = getCurrentTimeMillis()
        val values = ContentValues().apply {
                put(MediaStore.Images.Media.TITLE, imgName)
                put(MediaStore.Images.Media.DISPLAY_NAME, imgName)
                put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                // DATE_TAKEN is stored in milliseconds, while the modified and added columns take
                // seconds, hence the division by 1000.
                put(MediaStore.Images.Media.DATE_TAKEN, currentTime)
                put(MediaStore.Images.Media.DATE_MODIFIED, currentTime / 1000)
                put(MediaStore.Images.Media.DATE_ADDED, currentTime / 1000)
                put(MediaStore.Images.Media.DATA, absolutePath)
                put(MediaStore.Images.Media.SIZE, length())
        }
        contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                values)
        // 通知图库更新
        BaseApp.sInstance.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(this)))

}

/**
 * Reads the whole file into memory before encoding, so a large file costs its full size plus the
 * Base64 text.
 */
fun File.imageToBase64(): String = EncodeUtils.base64Encode2String(FileIOUtils.readFile2BytesByStream(this))
