// Stand-in for SnappyDB (com.snappydb.DBFactory), whose store needs native code: opens the app's store,
// kept as one file per key under the app's files dir.
package com.snappydb;

import android.content.Context;

import java.io.File;

public class DBFactory {
    private static final String DEFAULT_DBNAME = "snappydb";

    public static DB open(Context context) throws SnappydbException {
        return open(context, DEFAULT_DBNAME);
    }

    public static DB open(Context context, String dbName) throws SnappydbException {
        return open(context.getFilesDir().getAbsolutePath(), dbName);
    }

    public static DB open(String folder, String dbName) throws SnappydbException {
        File dir = new File(folder, dbName);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new SnappydbException("Cannot create " + dir);
        }
        return new FileDB(dir);
    }
}
