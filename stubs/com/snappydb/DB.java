// Stand-in for SnappyDB (com.snappydb.DB), whose store needs native code: a key-value store of
// Serializable values and primitives. Reading a missing key throws SnappydbException.
package com.snappydb;

import java.io.Serializable;

public interface DB {
    void put(String key, String value) throws SnappydbException;

    void put(String key, Serializable value) throws SnappydbException;

    void putBoolean(String key, boolean value) throws SnappydbException;

    void putInt(String key, int value) throws SnappydbException;

    void putLong(String key, long value) throws SnappydbException;

    String get(String key) throws SnappydbException;

    <T extends Serializable> T get(String key, Class<T> className) throws SnappydbException;

    boolean getBoolean(String key) throws SnappydbException;

    int getInt(String key) throws SnappydbException;

    long getLong(String key) throws SnappydbException;

    boolean exists(String key) throws SnappydbException;

    void del(String key) throws SnappydbException;

    boolean isOpen() throws SnappydbException;

    void close() throws SnappydbException;
}
