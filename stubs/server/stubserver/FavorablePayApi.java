// Stand-in for the app's server (not part of the app): favorable-pay orders (type 3) and the buyers'
// refund requests: the calls of PillRefundListFragment and FavorablePayInfoFragment (its list,
// search and confirm go to OrderApi and ValidateApi). A request is an order of status 6 or 8 whose
// code carries refund {reason, time}; fpRefused is null until the store answers: agreeing refunds the
// order (status 7, fpRefused false), refusing keeps the reason (fpRefuseReason, fpRefused true).
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

class FavorablePayApi {

    /** The statuses PillRefundListFragment counts and lists. */
    private static final int[] REFUND_STATUSES = {6, 7, 8};

    static void install(final StubServer s) {
        final Store db = s.store();

        // PillRefundListFragment: ?merchantId=&qtype=-1|6|7|8&page= -> a page of the store's
        // favorable-pay orders of that status (-1: all three)
        s.on("GET", StubServer.ORDER, "api/order/payedPills", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = r.requireStore();
                int qtype = r.param("qtype") == null ? -1 : (int) OrderData.number(r.param("qtype"));
                if (qtype != -1 && !refundStatus(qtype)) {
                    throw new ApiError(ApiError.BAD_PARAMS, "接口参数错误");
                }
                List<ObjectNode> found = new ArrayList<>();
                for (ObjectNode order : refundOrders(db, store)) {
                    if (qtype == -1 || order.path("status").asInt() == qtype) {
                        found.add(order);
                    }
                }
                return OrderData.page(OrderApi.served(db, found), r.param("page"), r.param("pageSize"));
            }
        });

        // PillRefundListFragment: PillListBody {merchantId} -> PillCountInfo[] {status, num} for -1
        // (all), 6, 7 and 8
        s.on("POST", StubServer.ORDER, "api/order/pillCount", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = r.requireStore();
                List<ObjectNode> orders = refundOrders(db, store);
                ArrayNode counts = StubServer.JSON.createArrayNode();
                ObjectNode all = counts.addObject();
                all.put("status", -1);
                all.put("num", orders.size());
                for (int status : REFUND_STATUSES) {
                    int num = 0;
                    for (ObjectNode order : orders) {
                        num += order.path("status").asInt() == status ? 1 : 0;
                    }
                    ObjectNode count = counts.addObject();
                    count.put("status", status);
                    count.put("num", num);
                }
                return counts;
            }
        });

        // FavorablePayInfoFragment: PillListBody {orderId} agrees to the buyer's request: refunded
        s.on("POST", StubServer.MERCHANT, "api/refund/agreeFpRefund", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode order = request(db, r.requireStore(), OrderData.text(r.body(), "orderId"));
                order.put("fpRefused", false);
                order.put("status", 7);
                order.put("refundingOrRefundedAmount", OrderData.paid(order));
                for (JsonNode code : order.path("qrCodes")) {
                    ObjectNode doc = ((ObjectNode) code).putObject("refundMentDoc");
                    doc.put("id", order.path("id").asLong());
                    doc.put("codes", code.path("code").asText());
                    doc.put("status", 3);
                }
                return null;
            }
        });

        // FavorablePayInfoFragment (RefundRefusedPopup): PillListBody {orderId, merchantId, reason}
        // refuses the request with a reason
        s.on("POST", StubServer.MERCHANT, "api/refund/refuseFpRefund", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode order = request(db, r.requireStore(), OrderData.text(r.body(), "orderId"));
                String reason = OrderData.text(r.body(), "reason");
                if (reason.isEmpty()) {
                    throw new ApiError(ApiError.BAD_PARAMS, "接口参数错误");
                }
                order.put("fpRefused", true);
                order.put("fpRefuseReason", reason);
                return null;
            }
        });
    }

    private static boolean refundStatus(int status) {
        for (int s : REFUND_STATUSES) {
            if (s == status) {
                return true;
            }
        }
        return false;
    }

    /**
     * The store's favorable-pay orders with a refund status, newest first. A cashier store (sys
     * user_shop) has none: its refunds are applied for by its cashiers (OrderApi).
     */
    private static List<ObjectNode> refundOrders(Store db, ObjectNode store) {
        List<ObjectNode> found = new ArrayList<>();
        if ("user_shop".equals(store.path("sys").asText())) {
            return found;
        }
        for (ObjectNode order : OrderData.ofStore(db, "orders", store)) {
            if (order.path("type").asInt() == 3 && refundStatus(order.path("status").asInt())) {
                found.add(order);
            }
        }
        return found;
    }

    /** A favorable-pay order of the store with a refund request not yet answered. */
    private static ObjectNode request(Store db, ObjectNode store, String orderId) throws ApiError {
        ObjectNode order = OrderData.order(db, store, orderId);
        int status = order.path("status").asInt();
        if (order.path("type").asInt() != 3 || (status != 6 && status != 8)
                || "user_shop".equals(store.path("sys").asText())) {
            throw new ApiError(555586, "退款单不存在");
        }
        if (order.hasNonNull("fpRefused")) {
            throw new ApiError(555589, "退款申请不能重复审批");
        }
        return order;
    }
}
