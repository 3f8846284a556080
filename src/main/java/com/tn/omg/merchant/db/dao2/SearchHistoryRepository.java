package com.tn.omg.merchant.db.dao2;

import com.tn.omg.merchant.db.dao.SearchHistoryDao;
import com.tn.omg.merchant.model.common.SearchHistory;

import java.util.List;

/**
 * Stored search texts.
 */
public class SearchHistoryRepository {

    private final SearchHistoryDao dao;

    public SearchHistoryRepository(SearchHistoryDao dao) {
        this.dao = dao;
    }

    /**
     * The entries of one master, type and resource, most recent first.
     */
    public List<SearchHistory> getHistoryList(long master, int type, int resource) {
        return dao.queryBuilder()
                .where(SearchHistoryDao.Properties.Master.eq(String.valueOf(master)),
                        SearchHistoryDao.Properties.Type.eq(type),
                        SearchHistoryDao.Properties.Resource.eq(resource))
                .orderDesc(SearchHistoryDao.Properties.Time)
                .list();
    }

    public long insert(SearchHistory history) {
        return dao.insert(history);
    }

    public void update(SearchHistory history) {
        dao.update(history);
    }

    public void delete(SearchHistory history) {
        dao.delete(history);
    }

    /**
     * where is the SQL after the SELECT of the table (alias T), with ? for each value in args.
     */
    public List<SearchHistory> queryRaw(String where, String... args) {
        return dao.queryRaw(where, args);
    }
}
