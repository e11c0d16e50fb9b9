/*
 * Image helpers for local photo files: a check that external storage is mounted, JPEG size
 * reduction by re-encoding at falling quality, two ways to decode a downsampled bitmap, reading
 * the EXIF rotation, and rotating a bitmap. decodeBitmapFromFile works with calculateInSampleSize.
 * It reads the bounds first, then decodes again with the computed power-of-two sample size, while
 * compressImageByRatio uses a plain integer ratio instead. The compress, decode and rotate methods
 * catch OutOfMemoryError and return null or their input rather than throwing.
 */
package com.sollera.android.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * 检测手机是否插入SDCard.
     */
    public static Boolean hasSdcard() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @param path 本地TEMP照片路径
     * @param localSize 按照片大小压缩.(此方法不会压缩尺寸)
     */
    public static File compressImageBySize(String path, int localSize) {
        // Returns one of three results. It gives null if anything fails; an unreadable file makes
        // decodeFile return null, compress then throws, and that is caught. It gives the original
        // file when the first encoding is already within localSize. Otherwise it gives a new JPEG
        // from FileUtils.getPhotoFile, named by the current time in milliseconds.
        File file = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            boolean isCompressed = false;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            options.inPreferredConfig = Bitmap.Config.RGB_565; // 默认是Bitmap.Config.ARGB_8888
            options.inDither = true; // 抖动处理
            Bitmap image = BitmapFactory.decodeFile(path, options);
            // This quality-100 encoding only measures the size and is never written to disk.
            image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            int quality = 90;
            // Tries quality 90, 80 and so on down to 0, stopping at the first encoding within
            // localSize KB. After quality 0 the value becomes -10 and the loop ends, so the
            // quality-0 bytes are kept even if still too large. Example: localSize 200 with
            // encodings of 900, 400 and 180 KB at quality 100, 90 and 80 stops after quality 80.
            while (true) {
                int size = baos.toByteArray().length / 1024;
                if (size > localSize && quality >= 0) {
                    isCompressed = true;
                    baos.reset();
                    image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                    quality -= 10;
                } else {
                    break;
                }
            }
            if (isCompressed) {
                File newFile = FileUtils.getPhotoFile(String.valueOf(System.currentTimeMillis()) + ".JPEG");
                FileOutputStream fos = new FileOutputStream(newFile);
                try {
                    fos.write(baos.toByteArray());
                } finally {
                    fos.close();
                }
                file = newFile;
            } else {
                file = new File(path);
            }
            if (!image.isRecycled()) {
                image.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } finally {
            try {
                baos.close();
            } catch (Exception e) {
                ExceptionUtils.print(e);
            }
        }
        return file;
    }

    /**
     * @param path 本地TEMP照片路径
     * @param requestWidth 需要压缩照片的宽度
     * @param requestHeight 需要压缩照片的高度
     */
    public static Bitmap compressImageByRatio(String path, int requestWidth, int requestHeight) {
        Bitmap image = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile allocates no pixels and returns null, only
            // filling outWidth and outHeight.
            options.inJustDecodeBounds = true;
            image = BitmapFactory.decodeFile(path, options);

            int w = options.outWidth;
            int h = options.outHeight;
            int ratio = 1;
            // Scales by the longer side (the width for square images). For example, 4000x3000 with
            // requestWidth 1000 gives ratio 4.
            if (w >= h && w > requestWidth) {
                ratio = options.outWidth / requestWidth;
            } else if (w < h && h > requestHeight) {
                ratio = options.outHeight / requestHeight;
            }
            if (ratio <= 0) {
                ratio = 1;
            }
            // The decoder rounds a sample size that is not a power of two down to one, so a ratio
            // of 3 decodes at half size.
            options.inSampleSize = ratio;
            options.inJustDecodeBounds = false;
            image = BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return image;
    }

    public static int getBitmapDegree(String path) {
        int degree = 0;
        try {
            // 从指定路径下读取图片，并获取其EXIF信息
            ExifInterface exifInterface = new ExifInterface(path);
            // 获取图片的旋转信息
            int orientation =
                    exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Flip and transpose orientations fall through to 0, as does a file whose EXIF cannot
            // be read.
            switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degree = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degree = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degree = 270;
                break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    public static Bitmap rotateBitmapByDegree(Bitmap bmp, int degree) {
        Bitmap returnBmp = null;
        try {
            Matrix mtx = new Matrix();
            mtx.postRotate(degree);
            try {
                // With degree 0 the matrix is the identity and createBitmap may return bmp itself,
                // which is why the identity check below guards recycle.
                returnBmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), mtx, true);
            } catch (OutOfMemoryError ex) {
                ExceptionUtils.print(ex);
                returnBmp = null;
            }
            // On OutOfMemoryError the unrotated source is returned instead.
            if (returnBmp == null) {
                returnBmp = bmp;
            }
            // The source is recycled once a new bitmap replaces it, so callers must use only the
            // returned bitmap afterwards.
            if (bmp != returnBmp) {
                bmp.recycle();
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return returnBmp;
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // 取实际宽高的一半
            final int heightRatio =  height / 2;
            final int widthRatio = width / 2;
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            while ((heightRatio /inSampleSize > reqHeight && (widthRatio / inSampleSize) > reqWidth)) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    public static Bitmap decodeBitmapFromFile(String path, int requestWidth,
            int requestHeight) {
        Bitmap image = null;
        try {
            // 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // 调用上面定义的方法计算inSampleSize值
            options.inSampleSize = calculateInSampleSize(options, requestWidth, requestHeight);
            // 使用获取到的inSampleSize值再次解析图片
            options.inJustDecodeBounds = false;
            image = BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return image;
    }
}
