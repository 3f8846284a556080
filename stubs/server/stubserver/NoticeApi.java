// Stand-in for the app's server (not part of the app): the system notices sent to the merchants
// ("sysMessages"; rsContent is the body as ItIntroduce parts, type "text" or "img"), whose detail
// SystemNoticeDetailFragment loads when a notice pushed to the phone is opened.
package stubserver;

import com.fasterxml.jackson.databind.node.ObjectNode;

class NoticeApi {

    static void install(final StubServer s) {
        final Store db = s.store();

        // SystemNoticeDetailFragment (token only): ?id -> Notice {id, title, createTime, rsContent, ...}
        s.on("GET", StubServer.ORDER, "detail@SysMsgAction.action", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                r.requireUser();
                ObjectNode notice = db.find("sysMessages", "id", AreaHelp.requireLong(r, "id"));
                if (notice == null) {
                    throw AreaHelp.notFound();
                }
                return notice;
            }
        });
    }
}
