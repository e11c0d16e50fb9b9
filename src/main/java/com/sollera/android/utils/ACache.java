/*
 * Keeps one cache object per cache directory, created by get on first use. Each key's value is
 * stored as a Java-serialized object in its own file, named by the key's UTF-8 bytes in hex. put
 * writes that file, or deletes it for null. getAsObject reads it back and the typed getters
 * convert the result, so every access uses the same file naming and the instance lock.
 */
package com.sollera.android.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Small file cache of Serializable values (counters, flags, texts) under the app's cache dir,
 * one file per key. A missing key reads as null, 0 or "" by getter.
 */
public class ACache {

    /**
     * Keyed by the directory's absolute path, so repeated calls with the same context return one
     * instance and share its lock.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static synchronized ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        String key = dir.getAbsolutePath();
        ACache cache = INSTANCES.get(key);
        if (cache == null) {
            dir.mkdirs();
            cache = new ACache(dir);
            INSTANCES.put(key, cache);
        }
        return cache;
    }

    private File fileOf(String key) {
        StringBuilder name = new StringBuilder();
        for (byte b : key.getBytes(StandardCharsets.UTF_8)) {
            // Two hex digits per byte, e.g. key "ab" becomes file name "6162", so characters such
            // as '/' in a key never reach the path.
            name.append(String.format("%02x", b));
        }
        return new File(dir, name.toString());
    }

    public synchronized void put(String key, Serializable value) {
        File file = fileOf(key);
        if (value == null) {
            file.delete();
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (Exception e) {
            // Write failures are printed and dropped; the caller gets no signal that the value was
            // not stored.
            ExceptionUtils.print(e);
        }
    }

    public synchronized Object getAsObject(String key) {
        File file = fileOf(key);
        if (!file.isFile()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            ExceptionUtils.print(e);
            return null;
        }
    }

    public String getAsString(String key) {
        Object value = getAsObject(key);
        return value == null ? null : value.toString();
    }

    public int getAsInteger(String key) {
        Object value = getAsObject(key);
        // Only a stored Number converts; a stored String such as "5" reads as 0, and a Long is
        // narrowed by intValue.
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public long getAsLong(String key) {
        Object value = getAsObject(key);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    public synchronized boolean remove(String key) {
        return fileOf(key).delete();
    }
}
