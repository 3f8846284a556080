/*
 * Maps SearchHistory entities to rows of the SEARCH_HISTORY table for greenDAO, with a Long
 * primary key. Properties gives each column an ordinal, and that ordinal is both the cursor offset
 * that readEntity reads and one less than the bind index that bindValues writes. On insert,
 * greenDAO binds the entity through bindValues, then passes the new SQLite row id to
 * updateKeyAfterInsert, which stores it back on the entity. The column order in createTable,
 * Properties, bindValues and both readEntity methods has to stay the same, or values land in the
 * wrong columns.
 */
package com.tn.omg.merchant.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tn.omg.merchant.model.common.SearchHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_HISTORY".
 */
public class SearchHistoryDao extends AbstractDao<SearchHistory, Long> {

    /**
     * Must match the quoted table name written into the SQL of createTable.
     */
    public static final String TABLENAME = "SEARCH_HISTORY";

    /**
     * Properties of entity SearchHistory. Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks the primary key, stored in the column named _id rather than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Text = new Property(1, String.class, "text", false, "TEXT");
        /**
         * Time, Type and Resource use primitive types, so their columns are NOT NULL and are read
         * without null checks.
         */
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Master = new Property(4, String.class, "master", false, "MASTER");
        public final static Property Resource = new Property(5, int.class, "resource", false, "RESOURCE");
    }

    public SearchHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on an existing database is harmless; with false, the
        // CREATE fails if the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT lets SQLite assign the key when slot 1 is left NULL, and
        // updateKeyAfterInsert then copies that key to the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TEXT\" TEXT," + // 1: text
                "\"TIME\" INTEGER NOT NULL ," + // 2: time
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"MASTER\" TEXT," + // 4: master
                "\"RESOURCE\" INTEGER NOT NULL );"); // 5: resource
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistory entity) {
        // Null fields are skipped below, so without clearing, a reused statement would keep the
        // previous entity's value in that slot; cleared slots bind as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so an insert gets a fresh autoincrement key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(2, text);
        }
        // Primitive fields are always bound, with no null branch.
        stmt.bindLong(3, entity.getTime());
        stmt.bindLong(4, entity.getType());
        String master = entity.getMaster();
        if (master != null) {
            stmt.bindString(5, master);
        }
        stmt.bindLong(6, entity.getResource());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistory entity) {
        // Wraps the Android statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; the key sits at offset +
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SearchHistory readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the column order, and only the nullable columns get an
        // isNull check.
        SearchHistory entity = new SearchHistory( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // text
                cursor.getLong(offset + 2), // time
                cursor.getInt(offset + 3), // type
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // master
                cursor.getInt(offset + 5) // resource
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchHistory entity, int offset) {
        // Fills an existing entity in place, using the same offsets as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.getLong(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setMaster(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setResource(cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(SearchHistory entity, long rowId) {
        // For example, rowId 42 sets the entity's id to 42 and returns 42 as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SearchHistory entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchHistory entity) {
        // Unlike getKey, this has no null check, so the entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
