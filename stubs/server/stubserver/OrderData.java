// Stand-in for the app's server (not part of the app): what the order areas (OrderApi, ValidateApi,
// ShopOrderApi, FavorablePayApi) share: an order as the app's Order reads it, amounts, days, pages
// and query parameters. Stored orders ("orders", "shopOrders") carry a few fields of the server's
// own that are never served: accountId (the cashier account that took the order), statusBeforeRefund
// and fpRefuseReason.
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class OrderData {

    /** The page size of a list when the app sends none. */
    static final int PAGE_SIZE = 10;

    /** Fields of a stored order that only the server reads. */
    private static final String[] SERVER_FIELDS = {"accountId", "statusBeforeRefund", "fpRefuseReason"};
    /** Amounts of Order that the app adds up without a null check. */
    private static final String[] AMOUNTS = {"realAmount", "payPoint", "payPointNoCharge", "payBalance",
            "refundingOrRefundedAmount", "unFavorableAmount"};

    private OrderData() {
    }

    /** The stored order of this store, or 404. */
    static ObjectNode order(Store db, ObjectNode store, String id) throws ApiError {
        return ofStore(db, "orders", store, id);
    }

    /** The stored shop order of this store, or 404. */
    static ObjectNode shopOrder(Store db, ObjectNode store, String id) throws ApiError {
        return ofStore(db, "shopOrders", store, id);
    }

    private static ObjectNode ofStore(Store db, String list, ObjectNode store, String id) throws ApiError {
        ObjectNode order = db.find(list, "id", number(id));
        if (order == null || order.path("merchantId").asLong() != store.path("id").asLong()) {
            throw new ApiError(ApiError.NOT_FOUND, "数据不存在或已删除");
        }
        return order;
    }

    /** The store's orders of a list, newest first. */
    static List<ObjectNode> ofStore(Store db, String list, ObjectNode store) {
        return AreaHelp.newestFirst(AreaHelp.where(db, list, "merchantId", store.path("id").asLong()), "createTime");
    }

    /**
     * An order as the app's Order reads it: the buyer as user, the store's sys and name, the first
     * code as qrCode, codeNum, the amounts as 0 where none is stored, and for a cashier store the
     * refund audits of the order.
     */
    static ObjectNode serve(Store db, JsonNode stored) {
        ObjectNode order = stored.deepCopy();
        order.remove(Arrays.asList(SERVER_FIELDS));
        for (String amount : AMOUNTS) {
            if (!order.hasNonNull(amount)) {
                order.put(amount, BigDecimal.ZERO.setScale(2));
            }
        }
        if (!order.has("discount")) {
            order.put("discount", 100);
        }
        order.set("user", AreaHelp.appUser(db, order.path("userId").asLong()));
        ObjectNode store = db.find("merchants", "id", order.path("merchantId").asLong());
        if (store != null) {
            order.put("sys", store.path("sys").asText());
            order.put("merchantName", store.path("name").asText());
        }
        JsonNode codes = order.path("qrCodes");
        if (codes.isArray()) {
            if (!order.has("codeNum")) {
                order.put("codeNum", codes.size());
            }
            if (codes.size() > 0) {
                order.set("qrCode", codes.get(0));
            }
        }
        if (store != null && "user_shop".equals(store.path("sys").asText())) {
            ArrayNode audits = order.putArray("refundAudits");
            for (JsonNode refund : refundsOf(db, order.path("id").asLong())) {
                audits.add(refund.path("refundAudit"));
            }
        }
        return order;
    }

    /** A shop order as the app's ShopOrder reads it: with the buyer as user. */
    static ObjectNode serveShopOrder(Store db, JsonNode stored) {
        ObjectNode order = stored.deepCopy();
        order.set("user", AreaHelp.appUser(db, order.path("userId").asLong()));
        return order;
    }

    /** The refunds ("refunds") of an order, oldest first. */
    static List<ObjectNode> refundsOf(Store db, long orderId) {
        return AreaHelp.where(db, "refunds", "orderId", orderId);
    }

    /** What the buyer paid: realAmount + payPoint + payPointNoCharge + payBalance. */
    static BigDecimal paid(JsonNode order) {
        return AreaHelp.money(order.path("realAmount")).add(AreaHelp.money(order.path("payPoint")))
                .add(AreaHelp.money(order.path("payPointNoCharge"))).add(AreaHelp.money(order.path("payBalance")));
    }

    /** What can still be refunded: paid less what is refunded or being refunded. */
    static BigDecimal refundable(JsonNode order) {
        BigDecimal left = paid(order).subtract(AreaHelp.money(order.path("refundingOrRefundedAmount")));
        return left.signum() > 0 ? left : BigDecimal.ZERO.setScale(2);
    }

    /** The codes of an order that are not used and not refunded. */
    static List<ObjectNode> unusedCodes(JsonNode order) {
        List<ObjectNode> found = new ArrayList<>();
        for (JsonNode code : order.path("qrCodes")) {
            if (!code.path("used").asBoolean() && !code.has("refundMentDoc")) {
                found.add((ObjectNode) code);
            }
        }
        return found;
    }

    /** The page pageNo (default 1) of pageSize (default PAGE_SIZE) items (AreaHelp.page). */
    static ObjectNode page(List<? extends JsonNode> items, String pageNo, String pageSize) throws ApiError {
        int page = pageNo == null || pageNo.isEmpty() ? 1 : (int) number(pageNo);
        int size = pageSize == null || pageSize.isEmpty() ? PAGE_SIZE : (int) number(pageSize);
        if (page < 1 || size < 1) {
            throw new ApiError(ApiError.BAD_PARAMS, "接口参数错误");
        }
        return AreaHelp.page(items, page, size);
    }

    /** [start, end) of a day "yyyy-MM-dd" in local time. */
    static long[] day(String date) throws ApiError {
        long start = AreaHelp.dayStart(date);
        return new long[]{start, AreaHelp.nextDay(start)};
    }

    static boolean within(JsonNode item, String field, long[] day) {
        long time = item.path(field).asLong();
        return time >= day[0] && time < day[1];
    }

    /** A whole number of a parameter or path; anything else is BAD_PARAMS. */
    static long number(String text) throws ApiError {
        try {
            return Long.parseLong(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.BAD_PARAMS, "接口参数错误");
        }
    }

    /** A boolean parameter: null when absent, empty or "null" (the app sends validated=null for "all"). */
    static Boolean flag(String text) throws ApiError {
        if (text == null || text.isEmpty() || text.equals("null")) {
            return null;
        }
        if (text.equals("true") || text.equals("false")) {
            return Boolean.valueOf(text);
        }
        throw new ApiError(ApiError.BAD_PARAMS, "接口参数错误");
    }

    /** A text field of a JSON body, "" when absent or null. */
    static String text(JsonNode body, String field) {
        JsonNode value = body.path(field);
        return value.isValueNode() && !value.isNull() ? value.asText().trim() : "";
    }
}
