package com.sollera.android.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.jph.takephoto.model.TImage;
import com.sollera.android.ApplicationReocar_;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Files of the older screens: where photos, the avatar and downloaded PDFs are kept (the app's
 * own external files folder), writing a download to disk, finding the file behind a gallery URI,
 * and turning images into multipart upload parts.
 */
public class FileUtils {

    /** Size in KB above which an uploaded photo is re-encoded smaller. */
    private static final int UPLOAD_IMAGE_KB = 500;

    private static File baseDir(Context context, String type) {
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getFilesDir(), type == null ? "" : type);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** A new, empty JPEG file for the camera to write to. */
    public static File createImageFile(Context context) throws IOException {
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return File.createTempFile("JPEG_" + stamp + "_", ".jpg", baseDir(context, Environment.DIRECTORY_PICTURES));
    }

    /** The one file the avatar photo is shot into before cropping. */
    public static File getTempAvatarFile(Context context) {
        return new File(baseDir(context, Environment.DIRECTORY_PICTURES), "avatar_temp.jpg");
    }

    /** The picture file of that name (".jpg" added unless the name has an extension). */
    public static File getPhotoFile(Context context, String name) {
        return new File(baseDir(context, Environment.DIRECTORY_PICTURES), name.contains(".") ? name : name + ".jpg");
    }

    public static File getPhotoFile(String name) {
        return getPhotoFile(ApplicationReocar_.getInstance(), name);
    }

    /** The folder of downloaded PDFs, with a trailing separator. */
    public static String getPdfPath() {
        return baseDir(ApplicationReocar_.getInstance(), "pdf").getAbsolutePath() + File.separator;
    }

    /** Writes the body to path; false when it could not be written. */
    public static boolean writeResponseBodyToDisk(ResponseBody body, String path) {
        if (body == null) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            ExceptionUtils.print(e);
            return false;
        }
    }

    /** Saves a downloaded PDF under the PDF folder (off the main thread) and emits its path. */
    public static ObservableTransformer<ResponseBody, String> pdfDownloadTransformer() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(body -> {
                    String path = getPdfPath() + System.currentTimeMillis() + ".pdf";
                    if (!writeResponseBodyToDisk(body, path)) {
                        throw new IOException("PDF not saved");
                    }
                    return path;
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** One form part per image, named name; compress re-encodes large photos first. */
    public static MultipartBody.Part[] generateMultipartBodies(ArrayList<TImage> images, String name, boolean compress) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        if (images != null) {
            for (TImage image : images) {
                String path = TextUtils.isEmpty(image.getCompressPath()) ? image.getOriginalPath() : image.getCompressPath();
                MultipartBody.Part part = compress ? generateCompressImageBody(path, name) : imagePart(new File(path), name);
                if (part != null) {
                    parts.add(part);
                }
            }
        }
        return parts.toArray(new MultipartBody.Part[0]);
    }

    /** The image at path, re-encoded when large, as a form part named name; null without a file. */
    public static MultipartBody.Part generateCompressImageBody(String path, String name) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return null;
        }
        File file = BitmapUtils.compressImageBySize(path, UPLOAD_IMAGE_KB);
        return imagePart(file == null ? new File(path) : file, name);
    }

    private static MultipartBody.Part imagePart(File file, String name) {
        return MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
    }

    /** The file path behind a picked image's URI: a file URI's own path or the media store's. */
    public static String getPathFromGallery(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return queryData(context, uri, null, null);
    }

    /** The file path behind a document, media or file URI, or null when there is none. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return queryData(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                String[] split = docId.split(":");
                Uri contentUri;
                if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                }
                return queryData(context, contentUri, "_id=?", new String[]{split.length > 1 ? split[1] : ""});
            }
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return queryData(context, uri, null, null);
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    private static String queryData(Context context, Uri uri, String selection, String[] args) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            ExceptionUtils.print(e);
        }
        return null;
    }
}
