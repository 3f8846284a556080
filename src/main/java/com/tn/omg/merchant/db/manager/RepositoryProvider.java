/*
 * Each getter builds a new repository around the matching DAO from the shared session. The
 * repositories hold no state beyond that DAO, so a caller can fetch one per use.
 */
package com.tn.omg.merchant.db.manager;

import com.tn.omg.merchant.db.dao2.NoticeRepository;
import com.tn.omg.merchant.db.dao2.SearchHistoryRepository;

/**
 * Repositories over the session of DatabaseManager (init must have run).
 */
public class RepositoryProvider {

    public static NoticeRepository getNoticeRepository() {
        return new NoticeRepository(DatabaseManager.getDaoSession().getNoticeDao());
    }

    public static SearchHistoryRepository getSearchHistoryRepository() {
        return new SearchHistoryRepository(DatabaseManager.getDaoSession().getSearchHistoryDao());
    }
}
