/*
 * Moves Notice entities to and from the NOTICE SQLite table through greenDAO. Properties fixes
 * each column's position: ordinal n is read from cursor offset+n and written to statement index
 * n+1, and createTable declares the columns in the same order. Writes clear all bindings first and
 * skip null strings and a null _id, leaving those columns NULL. An entity inserted without an _id
 * therefore gets one from SQLite, which updateKeyAfterInsert copies back. Reads either build a new
 * Notice or overwrite a given one, both with the same offsets.
 */
package com.tn.omg.merchant.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tn.omg.merchant.model.push.Notice;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NOTICE".
 */
public class NoticeDao extends AbstractDao<Notice, Long> {

    /**
     * Must match the quoted name in createTable, which writes the name as a literal rather than
     * using this constant.
     */
    public static final String TABLENAME = "NOTICE";

    /**
     * Properties of entity Notice. Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * _Id is the only primary key (fourth argument true) and maps to the _id column. Id is a
         * separate NOT NULL column with no unique constraint, so two rows may share an Id but not
         * an _Id.
         */
        public final static Property _Id = new Property(0, Long.class, "_Id", true, "_id");
        public final static Property Id = new Property(1, long.class, "id", false, "ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Brief = new Property(4, String.class, "brief", false, "BRIEF");
        public final static Property ThumbnailUrl = new Property(5, String.class, "thumbnailUrl", false, "THUMBNAIL_URL");
        /**
         * The long and int properties map to NOT NULL columns, so readEntity reads them without an
         * isNull check.
         */
        public final static Property CreateTime = new Property(6, long.class, "createTime", false, "CREATE_TIME");
        public final static Property Type = new Property(7, int.class, "type", false, "TYPE");
        public final static Property SenderId = new Property(8, long.class, "senderId", false, "SENDER_ID");
        public final static Property SenderNickName = new Property(9, String.class, "senderNickName", false, "SENDER_NICK_NAME");
        public final static Property SenderHeadPic = new Property(10, String.class, "senderHeadPic", false, "SENDER_HEAD_PIC");
        public final static Property SenderPhone = new Property(11, String.class, "senderPhone", false, "SENDER_PHONE");
        public final static Property Status = new Property(12, int.class, "status", false, "STATUS");
        public final static Property Master = new Property(13, String.class, "master", false, "MASTER");
    }

    public NoticeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "NOTICE" and does
        // nothing to an existing table; with false, SQLite rejects it when the table already
        // exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"NOTICE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _Id
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"TITLE\" TEXT," + // 2: title
                "\"CONTENT\" TEXT," + // 3: content
                "\"BRIEF\" TEXT," + // 4: brief
                "\"THUMBNAIL_URL\" TEXT," + // 5: thumbnailUrl
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 6: createTime
                "\"TYPE\" INTEGER NOT NULL ," + // 7: type
                "\"SENDER_ID\" INTEGER NOT NULL ," + // 8: senderId
                "\"SENDER_NICK_NAME\" TEXT," + // 9: senderNickName
                "\"SENDER_HEAD_PIC\" TEXT," + // 10: senderHeadPic
                "\"SENDER_PHONE\" TEXT," + // 11: senderPhone
                "\"STATUS\" INTEGER NOT NULL ," + // 12: status
                "\"MASTER\" TEXT);"); // 13: master
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Notice entity) {
        // Clearing first matters because a null field skips its bind. Without it, a value left at
        // that index from an earlier binding would be written instead of NULL.
        stmt.clearBindings();
        Long _id = entity.get_Id();
        // A null _id leaves index 1 unbound, so SQLite assigns the next AUTOINCREMENT key on
        // insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // The index is the ordinal plus 1: id has ordinal 1 and goes to index 2.
        stmt.bindLong(2, entity.getId());
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        String brief = entity.getBrief();
        if (brief != null) {
            stmt.bindString(5, brief);
        }
        String thumbnailUrl = entity.getThumbnailUrl();
        if (thumbnailUrl != null) {
            stmt.bindString(6, thumbnailUrl);
        }
        // createTime, type and senderId (ordinals 6 to 8) are bound unconditionally, matching
        // their NOT NULL columns.
        stmt.bindLong(7, entity.getCreateTime());
        stmt.bindLong(8, entity.getType());
        stmt.bindLong(9, entity.getSenderId());
        String senderNickName = entity.getSenderNickName();
        if (senderNickName != null) {
            stmt.bindString(10, senderNickName);
        }
        String senderHeadPic = entity.getSenderHeadPic();
        if (senderHeadPic != null) {
            stmt.bindString(11, senderHeadPic);
        }
        String senderPhone = entity.getSenderPhone();
        if (senderPhone != null) {
            stmt.bindString(12, senderPhone);
        }
        // status, ordinal 12, goes to index 13; master at index 14 is the last of the 14 columns.
        stmt.bindLong(13, entity.getStatus());
        String master = entity.getMaster();
        if (master != null) {
            stmt.bindString(14, master);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Notice entity) {
        // Wraps the raw SQLite statement so both overloads share the null handling above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset+0; a NULL there yields null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Notice readEntity(Cursor cursor, int offset) {
        // Arguments go to the Notice constructor in ordinal order, 0 to 13. With offset 0 the
        // title is read from column 2; with offset 5, when another entity's columns come first, it
        // would be column 7.
        Notice entity = new Notice( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _Id
                cursor.getLong(offset + 1), // id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // brief
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // thumbnailUrl
                cursor.getLong(offset + 6), // createTime
                cursor.getInt(offset + 7), // type
                cursor.getLong(offset + 8), // senderId
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // senderNickName
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // senderHeadPic
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // senderPhone
                cursor.getInt(offset + 12), // status
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // master
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Notice entity, int offset) {
        // Fills an existing instance in place using the same offsets as the constructor form, so
        // the two must change together.
        entity.set_Id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBrief(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setThumbnailUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateTime(cursor.getLong(offset + 6));
        entity.setType(cursor.getInt(offset + 7));
        entity.setSenderId(cursor.getLong(offset + 8));
        entity.setSenderNickName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSenderHeadPic(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSenderPhone(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStatus(cursor.getInt(offset + 12));
        entity.setMaster(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    @Override
    protected final Long updateKeyAfterInsert(Notice entity, long rowId) {
        // rowId is the new row's SQLite rowid. An INTEGER PRIMARY KEY column is an alias for the
        // rowid, so this is the _id just assigned, and storing it lets later updates and deletes
        // find the row.
        entity.set_Id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Notice entity) {
        // Returns null both for a null entity and for an entity without an _id yet.
        if (entity != null) {
            return entity.get_Id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Notice entity) {
        // True once an _id is set, either by the caller or by updateKeyAfterInsert after an
        // insert.
        return entity.get_Id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports that Notice objects may be overwritten in place, as readEntity(cursor, entity,
        // offset) does.
        return true;
    }

}
