/*
 * Holds one process-wide greenDAO session over merchant.db: init opens the database and creates
 * the session, and getDaoSession returns it, or null before init. greenDAO's DevOpenHelper drops
 * and recreates the tables when the schema version rises.
 */
package com.tn.omg.merchant.db.manager;

import android.content.Context;

import com.tn.omg.merchant.db.dao.DaoMaster;
import com.tn.omg.merchant.db.dao.DaoSession;

/**
 * Opens the app database once, in AppContext.onCreate, and hands out its session.
 */
public class DatabaseManager {

    private static final String DB_NAME = "merchant.db";

    /**
     * Static, so every caller shares this session, and a second init replaces it.
     */
    private static DaoSession daoSession;

    public static void init(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        // getWritableDb opens or creates the file on the calling thread.
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
        daoSession = daoMaster.newSession();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
