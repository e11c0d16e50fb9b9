// Stand-in for Tencent MMKV (native key-value store): keeps the values in a properties file under the app's files dir.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Base64;
import java.util.Properties;

public class MMKV {

    private static File rootDir;
    private static MMKV defaultInstance;

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("MMKV: cannot read " + file, e);
            }
        }
    }

    /** Sets the storage folder (files/mmkv) and returns its path. */
    public static synchronized String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        if (!dir.equals(rootDir)) {
            rootDir = dir;
            defaultInstance = null;
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static synchronized MMKV defaultMMKV() {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV(new File(rootDir, "mmkv.default"));
        }
        return defaultInstance;
    }

    /**
     * Each write rewrites the whole properties file through a .tmp file and a rename, and returns
     * false if either step fails, whereas MMKV appends to a memory-mapped file.
     */
    private synchronized boolean put(String key, String value) {
        values.setProperty(key, value);
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            values.store(out, null);
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(file);
    }

    private synchronized String get(String key) {
        return values.getProperty(key);
    }

    public boolean encode(String key, int value) { return put(key, Integer.toString(value)); }

    public boolean encode(String key, long value) { return put(key, Long.toString(value)); }

    public boolean encode(String key, float value) { return put(key, Float.toString(value)); }

    public boolean encode(String key, double value) { return put(key, Double.toString(value)); }

    public boolean encode(String key, boolean value) { return put(key, Boolean.toString(value)); }

    public boolean encode(String key, String value) { return put(key, value); }

    public boolean encode(String key, byte[] value) { return put(key, Base64.getEncoder().encodeToString(value)); }

    public int decodeInt(String key, int defaultValue) {
        String v = get(key);
        return v == null ? defaultValue : Integer.parseInt(v);
    }

    public long decodeLong(String key, long defaultValue) {
        String v = get(key);
        return v == null ? defaultValue : Long.parseLong(v);
    }

    public float decodeFloat(String key, float defaultValue) {
        String v = get(key);
        return v == null ? defaultValue : Float.parseFloat(v);
    }

    public double decodeDouble(String key, double defaultValue) {
        String v = get(key);
        return v == null ? defaultValue : Double.parseDouble(v);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String v = get(key);
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public String decodeString(String key, String defaultValue) {
        String v = get(key);
        return v == null ? defaultValue : v;
    }

    public byte[] decodeBytes(String key, byte[] defaultValue) {
        String v = get(key);
        return v == null ? defaultValue : Base64.getDecoder().decode(v);
    }
}
