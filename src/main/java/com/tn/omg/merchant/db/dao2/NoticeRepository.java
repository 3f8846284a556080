package com.tn.omg.merchant.db.dao2;

import com.tn.omg.merchant.db.dao.NoticeDao;
import com.tn.omg.merchant.model.push.Notice;

import java.util.List;

/**
 * Stored push notices.
 */
public class NoticeRepository {

    private final NoticeDao dao;

    public NoticeRepository(NoticeDao dao) {
        this.dao = dao;
    }

    public long insert(Notice notice) {
        return dao.insert(notice);
    }

    /**
     * Notices of the type stored after row afterId (-1L for all), newest first.
     */
    public List<Notice> findNotices(Long afterId, int type) {
        return dao.queryBuilder()
                .where(NoticeDao.Properties._Id.gt(afterId), NoticeDao.Properties.Type.eq(type))
                .orderDesc(NoticeDao.Properties.CreateTime, NoticeDao.Properties._Id)
                .list();
    }
}
