// Stand-in for the app's server (not part of the app): shop orders and delivery: the calls of
// ShopOrderListFragment, ShopOrderAdapter, ShopOrderInfoFragment, DeliveryGoodsFragment and
// ConfirmDeliveryFragment. A shop order ("shopOrders", the app's ShopOrder) has status 2 paid, 5 done,
// 6 refunding; its distributionStatus is 0 to ship (or to pick up), 1 shipped, 2 partly shipped,
// 3 received, and each of its goods has its own (0 to ship, 1 shipped, 3 received). delivery.type 2
// is picked up by the buyer (takeSelf). Shipping records a delivery document ("deliveryDocs").
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

class ShopOrderApi {

    static void install(final StubServer s) {
        final Store db = s.store();

        // ShopOrderListFragment: pageNo, startTime=yyyy-MM-dd -> a page of the store's ShopOrder
        // created that day, newest first
        s.on("GET", StubServer.MERCHANT, "api/shop/order/listByMId", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = r.requireStore();
                long[] day = OrderData.day(r.param("startTime"));
                List<JsonNode> found = new ArrayList<>();
                for (ObjectNode order : OrderData.ofStore(db, "shopOrders", store)) {
                    if (OrderData.within(order, "createTime", day)) {
                        found.add(OrderData.serveShopOrder(db, order));
                    }
                }
                return OrderData.page(found, r.param("pageNo"), r.param("pageSize"));
            }
        });

        // ShopOrderInfoFragment: ?id= -> ShopOrder
        s.on("GET", StubServer.MERCHANT, "api/shop/order/deliverGoodsDetail", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                return OrderData.serveShopOrder(db, OrderData.shopOrder(db, r.requireStore(), r.param("id")));
            }
        });

        // ShopOrderAdapter, ShopOrderInfoFragment: ConfirmDeliveryBody {orderId, userId} confirms that
        // the buyer has the goods (picked up, or shipped ones); ConfirmDeliveryFragment adds ids (of
        // the goods to confirm).
        s.on("POST", StubServer.MERCHANT, "api/shop/order/confirm", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode order = OrderData.shopOrder(db, r.requireStore(), OrderData.text(r.body(), "orderId"));
                if (r.body().path("userId").asLong() != order.path("userId").asLong()) {
                    throw new ApiError(405004, "当前用户操作不合法");
                }
                if (order.path("status").asInt() != 2 || order.path("distributionStatus").asInt() == 3) {
                    throw new ApiError(408127, "操作失败");
                }
                boolean pickup = order.path("delivery").path("type").asInt() == 2;
                List<Long> ids = new ArrayList<>();
                for (JsonNode id : r.body().path("ids")) {
                    ids.add(id.asLong());
                }
                // Goods can be confirmed once shipped, or at once when picked up.
                List<ObjectNode> confirmed = new ArrayList<>();
                for (JsonNode goods : order.path("orderGoodsList")) {
                    boolean ready = goods.path("status").asInt() == 0
                            && goods.path("distributionStatus").asInt() == (pickup ? 0 : 1);
                    if (ids.isEmpty() ? ready : ids.contains(goods.path("id").asLong())) {
                        if (!ready) {
                            throw new ApiError(goods.path("distributionStatus").asInt() == 0 ? 208154 : 408127,
                                    goods.path("distributionStatus").asInt() == 0 ? "商家还未发货，不能验证" : "操作失败");
                        }
                        confirmed.add((ObjectNode) goods);
                    }
                }
                if (confirmed.isEmpty()) {
                    throw new ApiError(208154, "商家还未发货，不能验证");
                }
                if (confirmed.size() < ids.size()) {
                    throw new ApiError(ApiError.BAD_PARAMS, "接口参数错误");
                }
                for (ObjectNode goods : confirmed) {
                    goods.put("distributionStatus", 3);
                }
                settle(order);
                if (order.path("distributionStatus").asInt() == 3) {
                    order.put("completionTime", System.currentTimeMillis());
                }
                return null;
            }
        });

        // DeliveryGoodsFragment: the freight companies -> FreightCompany[]
        s.on("GET", StubServer.MERCHANT, "api/freightCompany/list", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                r.requireStore();
                return db.list("freightCompanies");
            }
        });

        // DeliveryGoodsFragment: DeliveryGoodsBody {orderId, orderGoodsIds, adminId, deliveryCode,
        // freightId, freight, deliveryman, deliverymanPhone, note} ships those goods
        s.on("POST", StubServer.MERCHANT, "api/deliveryDoc/deliverGoods", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = r.requireStore();
                JsonNode body = r.body();
                ObjectNode order = OrderData.shopOrder(db, store, OrderData.text(body, "orderId"));
                if (order.path("delivery").path("type").asInt() == 2) {
                    throw new ApiError(500184, "自提商品无需发货");
                }
                String deliveryCode = OrderData.text(body, "deliveryCode");
                if (deliveryCode.isEmpty() || body.path("orderGoodsIds").size() == 0
                        || db.find("freightCompanies", "id", body.path("freightId").asLong()) == null) {
                    throw new ApiError(ApiError.BAD_PARAMS, "接口参数错误");
                }
                if (db.find("deliveryDocs", "deliveryCode", deliveryCode) != null) {
                    throw new ApiError(500185, "物流单号已存在");
                }
                List<ObjectNode> shipped = new ArrayList<>();
                for (JsonNode id : body.path("orderGoodsIds")) {
                    ObjectNode goods = null;
                    for (JsonNode g : order.path("orderGoodsList")) {
                        if (g.path("id").asLong() == id.asLong()) {
                            goods = (ObjectNode) g;
                        }
                    }
                    if (goods == null) {
                        throw new ApiError(ApiError.BAD_PARAMS, "接口参数错误");
                    }
                    if (goods.path("distributionStatus").asInt() != 0 || goods.path("status").asInt() != 0) {
                        throw new ApiError(500183, "商品已发货，请刷新数据");
                    }
                    shipped.add(goods);
                }
                long now = System.currentTimeMillis();
                ObjectNode doc = StubServer.JSON.createObjectNode();
                doc.put("id", AreaHelp.nextId(db, "deliveryDocs"));
                doc.put("orderId", order.path("id").asLong());
                doc.put("freightId", body.path("freightId").asLong());
                doc.put("deliveryCode", deliveryCode);
                doc.put("userId", body.path("adminId").asLong());
                doc.put("adminId", body.path("adminId").asLong());
                doc.put("sellerId", store.path("id").asLong());
                doc.put("note", OrderData.text(body, "note"));
                doc.put("time", now);
                doc.put("name", order.path("acceptName").asText());
                doc.put("mobile", order.path("mobile").asText());
                doc.put("address", order.path("address").asText());
                doc.set("freight", body.path("freight").isNumber() ? body.get("freight") : null);
                doc.put("deliveryman", OrderData.text(body, "deliveryman"));
                doc.put("deliverymanPhone", OrderData.text(body, "deliverymanPhone"));
                ArrayNode ids = doc.putArray("orderGoodsIds");
                for (ObjectNode goods : shipped) {
                    goods.put("distributionStatus", 1);
                    ids.add(goods.path("id").asLong());
                }
                db.list("deliveryDocs").add(doc);
                settle(order);
                return null;
            }
        });
    }

    /** The order's distributionStatus from its goods not being refunded. */
    private static void settle(ObjectNode order) {
        int total = 0, shipped = 0, received = 0;
        for (JsonNode goods : order.path("orderGoodsList")) {
            if (goods.path("status").asInt() != 0) {
                continue;
            }
            total++;
            int state = goods.path("distributionStatus").asInt();
            shipped += state == 1 || state == 3 ? 1 : 0;
            received += state == 3 ? 1 : 0;
        }
        boolean pickup = order.path("delivery").path("type").asInt() == 2;
        int status = received == total ? 3 : shipped == total ? 1 : shipped > 0 && !pickup ? 2 : 0;
        order.put("distributionStatus", status);
    }
}
