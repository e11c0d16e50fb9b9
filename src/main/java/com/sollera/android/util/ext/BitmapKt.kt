/*
 * Saves a bitmap as PNG, either to the device album through ImageUtils or to an image folder under
 * the app's files directory. It then returns the file path, or the file's Base64 text via
 * File.imageToBase64.
 */
package com.sollera.android.util.ext

import android.graphics.Bitmap
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.sollera.android.util.StringUtils
import java.io.File

/**
 * 保存图片 isAdd true 保存到相册 false 保存到本地文件，返回路径
 */
fun Bitmap.saveBitMap(isAdd: Boolean = true, recycle: Boolean = false): String? {
    return if (isAdd) {
        ImageUtils.save2Album(this, Bitmap.CompressFormat.PNG)?.absolutePath
    } else {
        // The file name is the current millisecond time followed by six random characters, so two
        // saves in the same millisecond rarely collide.
        val file = File(
                PathUtils.getFilesPathExternalFirst() + "/image",
                "${getCurrentTimeMillis()}${StringUtils.getRandomString(6)}.png"
        )
        val imgPath = file.absolutePath
        if (FileUtils.createOrExistsFile(file)) {
            ImageUtils.save(this, imgPath, Bitmap.CompressFormat.PNG)
        }
        imgPath
    }
}

/**
 * 保存图片 isAdd true 保存到相册 false 保存到本地文件，返回 Base64
 */
fun Bitmap.saveBitMapBase64(isAdd: Boolean = true, recycle: Boolean = false): String? {
    return if (isAdd) {
        val imgPath = ImageUtils.save2Album(this, Bitmap.CompressFormat.PNG)?.absolutePath
        // Null when the album save returned no file; otherwise the saved PNG is read back from
        // disk and encoded.
        imgPath?.let { File(it).imageToBase64() }
    } else {
        val file = File(
                PathUtils.getFilesPathExternalFirst() + "/image",
                "${getCurrentTimeMillis()}${StringUtils.getRandomString(6)}.png"
        )
        val imgPath = file.absolutePath
        if (FileUtils.createOrExistsFile(file)) {
            ImageUtils.save(this, imgPath, Bitmap.CompressFormat.PNG)
            File(imgPath).imageToBase64()
        } else {
            File(imgPath).imageToBase64()
        }
    }
}
