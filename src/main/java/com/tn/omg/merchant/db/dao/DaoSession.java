/*
 * Builds one greenDAO session that owns a SearchHistoryDao and a NoticeDao over the same Database.
 * The constructor takes each DAO's config from the supplied map, clones it and gives the clone an
 * identity scope of the requested type. It then builds each DAO against its cloned config and this
 * session, and registers it under its entity class. The two getters return those same instances
 * for the life of the session.
 */
package com.tn.omg.merchant.db.dao;

import com.tn.omg.merchant.model.common.SearchHistory;
import com.tn.omg.merchant.model.push.Notice;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Facilitates access to all DAOs in the schema.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig searchHistoryDaoConfig;
    private final DaoConfig noticeDaoConfig;

    private final SearchHistoryDao searchHistoryDao;
    private final NoticeDao noticeDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning means initIdentityScope changes only this session's copy, not the config held in
        // the map; if the map has no SearchHistoryDao entry, get returns null and clone throws
        // NullPointerException.
        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        noticeDaoConfig = daoConfigMap.get(NoticeDao.class).clone();
        noticeDaoConfig.initIdentityScope(type);

        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);
        noticeDao = new NoticeDao(noticeDaoConfig, this);

        // Registration maps each entity class to its DAO so the inherited generic
        // AbstractDaoSession methods, such as insert(entity), reach the right DAO; both DAOs must
        // be built before these calls.
        registerDao(SearchHistory.class, searchHistoryDao);
        registerDao(Notice.class, noticeDao);
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

    public NoticeDao getNoticeDao() {
        return noticeDao;
    }

}
