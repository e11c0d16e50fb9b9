// Stand-in for SnappyDB's native store: each key is one file of its Java-serialized value, written to a
// temporary file first and then renamed over the old one.
package com.snappydb;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;

final class FileDB implements DB {
    private final File dir;
    private boolean open = true;

    FileDB(File dir) {
        this.dir = dir;
    }

    private File fileOf(String key) throws SnappydbException {
        if (key == null || key.isEmpty()) {
            throw new SnappydbException("Key must not be empty");
        }
        // SnappyDB keeps keys inside its native store, but here each key's UTF-8 bytes name its
        // file in hex, so the key "ab" becomes the file 6162.
        StringBuilder name = new StringBuilder();
        for (byte b : key.getBytes(StandardCharsets.UTF_8)) {
            name.append(String.format("%02x", b));
        }
        return new File(dir, name.toString());
    }

    private synchronized void write(String key, Serializable value) throws SnappydbException {
        checkOpen();
        File target = fileOf(key);
        File tmp = new File(dir, target.getName() + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(tmp)))) {
            out.writeObject(value);
        } catch (IOException e) {
            tmp.delete();
            throw new SnappydbException("Cannot write " + key, e);
        }
        if (!tmp.renameTo(target)) {
            tmp.delete();
            throw new SnappydbException("Cannot write " + key);
        }
    }

    private synchronized Object read(String key) throws SnappydbException {
        checkOpen();
        File file = fileOf(key);
        if (!file.isFile()) {
            throw new SnappydbException("Key not found: " + key);
        }
        try (ObjectInputStream in = new ObjectInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new SnappydbException("Cannot read " + key, e);
        }
    }

    private void checkOpen() throws SnappydbException {
        if (!open) {
            throw new SnappydbException("Database is closed");
        }
    }

    private <T> T readAs(String key, Class<T> type) throws SnappydbException {
        Object value = read(key);
        if (!type.isInstance(value)) {
            throw new SnappydbException("Value of " + key + " is not a " + type.getSimpleName());
        }
        return type.cast(value);
    }

    @Override
    public void put(String key, String value) throws SnappydbException {
        write(key, value);
    }

    @Override
    public void put(String key, Serializable value) throws SnappydbException {
        write(key, value);
    }

    @Override
    public void putBoolean(String key, boolean value) throws SnappydbException {
        write(key, value);
    }

    @Override
    public void putInt(String key, int value) throws SnappydbException {
        write(key, value);
    }

    @Override
    public void putLong(String key, long value) throws SnappydbException {
        write(key, value);
    }

    @Override
    public String get(String key) throws SnappydbException {
        return readAs(key, String.class);
    }

    @Override
    public <T extends Serializable> T get(String key, Class<T> className) throws SnappydbException {
        return readAs(key, className);
    }

    @Override
    public boolean getBoolean(String key) throws SnappydbException {
        return readAs(key, Boolean.class);
    }

    @Override
    public int getInt(String key) throws SnappydbException {
        return readAs(key, Integer.class);
    }

    @Override
    public long getLong(String key) throws SnappydbException {
        return readAs(key, Long.class);
    }

    @Override
    public synchronized boolean exists(String key) throws SnappydbException {
        checkOpen();
        return fileOf(key).isFile();
    }

    @Override
    public synchronized void del(String key) throws SnappydbException {
        checkOpen();
        File file = fileOf(key);
        if (file.exists() && !file.delete()) {
            throw new SnappydbException("Cannot delete " + key);
        }
    }

    @Override
    public synchronized boolean isOpen() {
        return open;
    }

    @Override
    public synchronized void close() {
        // Unlike SnappyDB, which releases its native store on close, this only clears the flag:
        // the files stay, and checkOpen makes later reads, writes, exists and del throw.
        open = false;
    }
}
