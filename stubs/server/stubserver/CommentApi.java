// Stand-in for the app's server (not part of the app): the users' comments on a store ("comments",
// by merchantStoreId, the commenter by userId in "appUsers"; content and replies are Base64 text, as
// the app sends and shows them) and the store's replies, as CommentListFragment calls them.
package stubserver;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

class CommentApi {

    static void install(final StubServer s) {
        final Store db = s.store();

        // CommentListFragment: x-tn-mid, ?pageNo -> ApiListResult of Comment, newest first
        s.on("GET", StubServer.MERCHANT, "api/order/comment/merchantComments", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = r.requireStore();
                List<ObjectNode> rows = new ArrayList<>();
                for (ObjectNode comment : AreaHelp.newestFirst(
                        AreaHelp.where(db, "comments", "merchantStoreId", store.path("id").asLong()), "createTime")) {
                    ObjectNode served = comment.deepCopy();
                    served.set("user", AreaHelp.appUser(db, comment.path("userId").asLong()));
                    rows.add(served);
                }
                return AreaHelp.page(rows, r);
            }
        });

        // CommentListFragment: x-tn-mid, AddReplyBody {content (Base64), commentId, userId (the commenter)}
        // -> [CommentReply] the comment's replies, the store's new one last
        s.on("POST", StubServer.MERCHANT, "api/order/comment/replyComments", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = r.requireStore();
                String content = AreaHelp.param(r, "content");
                ObjectNode comment = db.find("comments", "id", AreaHelp.requireLong(r, "commentId"));
                if (comment == null) {
                    throw AreaHelp.notFound();
                }
                if (comment.path("merchantStoreId").asLong() != store.path("id").asLong()) {
                    throw AreaHelp.noRight();
                }
                if (content == null || AreaHelp.requireLong(r, "userId") != comment.path("userId").asLong()) {
                    throw AreaHelp.badParams();
                }
                ArrayNode replies = comment.has("commentReplies") && comment.get("commentReplies").isArray()
                        ? (ArrayNode) comment.get("commentReplies") : comment.putArray("commentReplies");
                ObjectNode reply = replies.addObject();
                reply.put("content", content);
                reply.put("createTime", System.currentTimeMillis());
                reply.put("boss", true);
                reply.put("sysReply", false);
                reply.set("userNickName", store.get("name"));
                ObjectNode user = AreaHelp.appUser(db, comment.path("userId").asLong());
                reply.set("replayUserNickName", user != null ? user.get("nickName") : null);
                return replies;
            }
        });
    }
}
