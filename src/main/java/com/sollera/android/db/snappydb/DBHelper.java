package com.sollera.android.db.snappydb;

import com.sollera.android.ApplicationReocar_;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import org.androidannotations.annotations.EBean;

/**
 * Opens the app's SnappyDB store once and hands the same handle to every DAO.
 */
@EBean(scope = EBean.Scope.Singleton)
public class DBHelper {

    private DB db;

    public synchronized DB getDb() {
        try {
            if (db == null || !db.isOpen()) {
                db = DBFactory.open(ApplicationReocar_.getInstance());
            }
        } catch (SnappydbException e) {
            throw new IllegalStateException(e);
        }
        return db;
    }
}
