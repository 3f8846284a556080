// Stand-in for the app's server (not part of the app): a store's goods ("goods": grab goods name
// their grab activity by activityId, promotion goods carry their promotion period as spa) and its
// favorable-pay offers ("favorablePays"), as GoodsListFragment calls them.
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

class GoodsApi {

    static void install(final StubServer s) {
        final Store db = s.store();

        // GoodsListFragment: x-tn-mid, body {merchantId, pageSize, pageNo} -> ApiListResult of Goods, newest first
        s.on("POST", StubServer.TN, "list@GoodsAction.action", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = DishesApi.store(r);
                List<ObjectNode> rows = new ArrayList<>();
                for (ObjectNode goods : AreaHelp.newestFirst(
                        AreaHelp.where(db, "goods", "merchantId", store.path("id").asLong()), "createTime")) {
                    ObjectNode served = goods.deepCopy();
                    served.put("grab", goods.has("activityId"));
                    if (goods.has("activityId")) {
                        ObjectNode activity = db.find("grabActivities", "activityId", goods.path("activityId").asLong());
                        if (activity != null) {
                            served.set("activity", GrabApi.servedActivity(db, activity));
                        }
                    }
                    rows.add(served);
                }
                return AreaHelp.page(rows, r);
            }
        });

        // GoodsListFragment (tab 2): x-tn-mid -> [FavorablePay] of the store
        s.on("GET", StubServer.MERCHANT, "api/fp/list", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = r.requireStore();
                ArrayNode list = StubServer.JSON.createArrayNode();
                for (JsonNode fp : AreaHelp.newestFirst(
                        AreaHelp.where(db, "favorablePays", "merchantId", store.path("id").asLong()), "startTime")) {
                    list.add(fp);
                }
                return list;
            }
        });
    }
}
