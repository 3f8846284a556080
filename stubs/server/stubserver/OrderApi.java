// Stand-in for the app's server (not part of the app): orders and refunds: the calls of
// OrderListFragment, UnValOrderListFragment, FavorablePayListFragment, OrderInfoResultFragment,
// OrderInfoRefundFragment, ShopPayOrderListFragment, UfullOrderSearchListFragment,
// RefundAuditListFragment, RefundAuditFragment, RefundInfoFragment and UfullOrderRefundFragment.
//
// Order status: 2 to use / to confirm, 3 and 4 cancelled, 5 validated, 6 refunding (or a refund asked
// for), 7 refunded, 8 refund failed or asked for (favorable pay). A refund ("refunds", the app's
// RefundInfo) carries its audit (RefundAudit: status 0 to audit, 1 refused, 2 approved; refundStatus
// 1 refunding, 2 failed, 3 refunded) and its steps. The amount of a refund counts in the order's
// refundingOrRefundedAmount from the application on, and leaves it again if the audit refuses it.
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

class OrderApi {

    static void install(final StubServer s) {
        final Store db = s.store();

        // OrderListFragment (pageNo, date), UnValOrderListFragment (validated=false, pageNo[, date]),
        // FavorablePayListFragment (type=3, validated=true|false|null, pageNo) -> a page of Order
        s.on("GET", StubServer.MERCHANT, "api/order/list", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = r.requireStore();
                return OrderData.page(served(db, listed(db, store, r)), r.param("pageNo"), r.param("pageSize"));
            }
        });

        // The totals of the same list -> OrderSum {num, amount}
        s.on("GET", StubServer.MERCHANT, "api/order/listCount", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                return sum(listed(db, r.requireStore(), r));
            }
        });

        // OrderListFragment: whether the store takes orders to validate later -> Boolean
        s.on("GET", StubServer.MERCHANT, "api/merchant/openPush", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                return r.requireStore().path("openPush").asBoolean();
            }
        });

        // OrderInfoResultFragment, DishesOrderInfoFragment, FavorablePayInfoFragment, the refund
        // screens: one order of the store -> Order
        s.on("GET", StubServer.MERCHANT, "api/order/{id}", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                return OrderData.serve(db, OrderData.order(db, r.requireStore(), r.pathParam("id")));
            }
        });

        // UfullOrderSearchListFragment (keyword, pageNo), FavorablePayListFragment (+ type, validated):
        // the store's orders whose number, name or buyer (nick name, phone) holds the keyword.
        // An empty keyword finds nothing.
        s.on("GET", StubServer.MERCHANT, "api/order/search", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = r.requireStore();
                String keyword = r.param("keyword") == null ? "" : r.param("keyword").trim();
                List<ObjectNode> found = new ArrayList<>();
                if (!keyword.isEmpty()) {
                    for (ObjectNode order : listed(db, store, r)) {
                        JsonNode user = AreaHelp.appUser(db, order.path("userId").asLong());
                        if (order.path("orderNo").asText().contains(keyword)
                                || order.path("orderName").asText().contains(keyword)
                                || (user != null && (user.path("phone").asText().contains(keyword)
                                || user.path("nickName").asText().contains(keyword)))) {
                            found.add(order);
                        }
                    }
                }
                return OrderData.page(served(db, found), r.param("pageNo"), r.param("pageSize"));
            }
        });

        // ShopPayOrderListFragment: the cashier orders (sys user_shop) of a day (startTime=yyyy-MM-dd),
        // of one cashier account when accountId is sent -> a page of Order, and their totals
        s.on("GET", StubServer.MERCHANT, "api/order/listForShopFp", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = r.requireStore();
                return OrderData.page(served(db, cashierOrders(db, store, r)), r.param("pageNo"), r.param("pageSize"));
            }
        });
        s.on("GET", StubServer.MERCHANT, "api/order/countForShopFp", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                return sum(cashierOrders(db, r.requireStore(), r));
            }
        });

        // RefundAuditFragment, UfullOrderRefundFragment: ?orderId= -> what can still be refunded
        s.on("GET", StubServer.MERCHANT, "api/order/getCanRefundAmount", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                return OrderData.refundable(OrderData.order(db, r.requireStore(), r.param("orderId")));
            }
        });

        // OrderInfoRefundFragment: OrderRefund {orderId, reason, codeIds, refundAmount}, the whole
        // order. The store itself applies, so the refund needs no audit and is paid back at once.
        s.on("PUT", StubServer.MERCHANT, "api/refund/apply", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = r.requireStore();
                ObjectNode account = r.requireUser();
                ObjectNode order = OrderData.order(db, store, OrderData.text(r.body(), "orderId"));
                if (order.path("status").asInt() == 6) {
                    throw new ApiError(208156, "订单退款中");
                }
                BigDecimal amount = refundAmount(r.body(), order);
                ObjectNode refund = newRefund(db, order, account, OrderData.text(r.body(), "reason"), amount);
                long now = System.currentTimeMillis();
                ObjectNode audit = (ObjectNode) refund.get("refundAudit");
                audit.put("status", 2);
                audit.put("auditId", account.path("id").asLong());
                audit.put("auditName", account.path("name").asText());
                audit.put("auditTime", now);
                order.put("refundingOrRefundedAmount", AreaHelp.money(order.path("refundingOrRefundedAmount")).add(amount));
                refunded(db, order, refund, codeIds(r.body()), now);
                return null;
            }
        });

        // UfullOrderRefundFragment (a cashier, role 2): OrderRefund {orderId, reason, codeIds,
        // refundAmount}, part of a cashier order. It waits for the store's audit; the order shows
        // as refunding meanwhile.
        s.on("PUT", StubServer.MERCHANT, "api/refund/cashierApply", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = r.requireStore();
                ObjectNode account = r.requireUser();
                ObjectNode order = OrderData.order(db, store, OrderData.text(r.body(), "orderId"));
                BigDecimal amount = refundAmount(r.body(), order);
                if (OrderData.text(r.body(), "reason").isEmpty()) {
                    throw new ApiError(ApiError.BAD_PARAMS, "接口参数错误");
                }
                ObjectNode refund = newRefund(db, order, account, OrderData.text(r.body(), "reason"), amount);
                ArrayNode codes = refund.putArray("codeIds");
                for (Long id : codeIds(r.body())) {
                    codes.add(id);
                }
                ((ArrayNode) refund.get("stepsList")).add(step(2, "商家审核", "等待商家审核", null, false));
                ((ArrayNode) refund.get("stepsList")).add(step(3, "退款完成", "", null, false));
                order.put("refundingOrRefundedAmount", AreaHelp.money(order.path("refundingOrRefundedAmount")).add(amount));
                if (order.path("status").asInt() != 6) {
                    order.put("statusBeforeRefund", order.path("status").asInt());
                    order.put("status", 6);
                }
                return null;
            }
        });

        // RefundAuditListFragment: ?mid=&pageNo= -> a page of the store's RefundAudit, newest first
        s.on("GET", StubServer.MERCHANT, "api/refund/refundAudits", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = r.requireStore();
                List<JsonNode> audits = new ArrayList<>();
                for (JsonNode refund : db.list("refunds")) {
                    if (refund.path("sellerId").asLong() == store.path("id").asLong()) {
                        audits.add(refund.path("refundAudit"));
                    }
                }
                return OrderData.page(AreaHelp.newestFirst(audits, "createTime"), r.param("pageNo"), r.param("pageSize"));
            }
        });

        // RefundAuditFragment (not a cashier): RefundAuditBody {refundId, checkResult, reason}.
        // Approving pays the refund back; refusing (with a reason) gives the amount back to the order.
        s.on("POST", StubServer.MERCHANT, "api/refund/audit", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = r.requireStore();
                ObjectNode account = r.requireUser();
                ObjectNode refund = refund(db, store, OrderData.text(r.body(), "refundId"));
                ObjectNode audit = (ObjectNode) refund.get("refundAudit");
                if (account.path("role").asInt() == 2) {
                    throw new ApiError(555587, "无退款申请审批权限");
                }
                if (audit.path("status").asInt() != 0) {
                    throw new ApiError(555589, "退款申请不能重复审批");
                }
                boolean approved = r.body().path("checkResult").asBoolean();
                String reason = OrderData.text(r.body(), "reason");
                if (!approved && reason.isEmpty()) {
                    throw new ApiError(ApiError.BAD_PARAMS, "接口参数错误");
                }
                ObjectNode order = db.find("orders", "id", refund.path("orderId").asLong());
                long now = System.currentTimeMillis();
                audit.put("status", approved ? 2 : 1);
                audit.put("auditId", account.path("id").asLong());
                audit.put("auditName", account.path("name").asText());
                audit.put("auditTime", now);
                audit.put("remark", approved ? "" : reason);
                ArrayNode steps = (ArrayNode) refund.get("stepsList");
                while (steps.size() > 1) {
                    steps.remove(steps.size() - 1);
                }
                List<Long> codes = new ArrayList<>();
                for (JsonNode id : refund.path("codeIds")) {
                    codes.add(id.asLong());
                }
                if (approved) {
                    refunded(db, order, refund, codes, now);
                } else {
                    steps.add(step(2, "商家审核", "审核未通过：" + reason, now, false));
                    refund.put("status", 2);
                    refund.put("refused", true);
                    refund.put("disposeSuggestion", reason);
                    refund.put("disposeTime", now);
                    order.put("refundingOrRefundedAmount",
                            AreaHelp.money(order.path("refundingOrRefundedAmount")).subtract(AreaHelp.money(refund.path("amount"))));
                    settle(db, order);
                }
                return null;
            }
        });

        // RefundInfoFragment: one refund of the store -> RefundInfo with its order, audit and steps
        s.on("GET", StubServer.MERCHANT, "api/refund/{id}", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = r.requireStore();
                ObjectNode refund = refund(db, store, r.pathParam("id")).deepCopy();
                ObjectNode order = db.find("orders", "id", refund.path("orderId").asLong());
                if (order != null) {
                    refund.set("order", OrderData.serve(db, order));
                }
                refund.remove("codeIds");
                return refund;
            }
        });
    }

    /** The store's orders that a list asks for: date (day of createTime), validated, type. */
    static List<ObjectNode> listed(Store db, ObjectNode store, Request r) throws ApiError {
        long[] day = r.param("date") == null || r.param("date").isEmpty() ? null : OrderData.day(r.param("date"));
        Boolean validated = OrderData.flag(r.param("validated"));
        Long type = AreaHelp.longParam(r, "type");
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode order : OrderData.ofStore(db, "orders", store)) {
            int status = order.path("status").asInt();
            if ((day == null || OrderData.within(order, "createTime", day))
                    && (validated == null || (validated ? status == 5 : status == 2))
                    && (type == null || order.path("type").asInt() == type)) {
                found.add(order);
            }
        }
        return found;
    }

    /** The store's cashier orders of the day startTime, of the account accountId when sent. */
    private static List<ObjectNode> cashierOrders(Store db, ObjectNode store, Request r) throws ApiError {
        long[] day = OrderData.day(r.param("startTime"));
        Long accountId = AreaHelp.longParam(r, "accountId");
        List<ObjectNode> found = new ArrayList<>();
        if (!"user_shop".equals(store.path("sys").asText())) {
            return found;
        }
        for (ObjectNode order : OrderData.ofStore(db, "orders", store)) {
            if (OrderData.within(order, "createTime", day)
                    && (accountId == null || order.path("accountId").asLong() == accountId)) {
                found.add(order);
            }
        }
        return found;
    }

    /** Orders as a list shows them: without the goods' package details, which only the detail reads. */
    static List<JsonNode> served(Store db, List<ObjectNode> orders) {
        List<JsonNode> served = new ArrayList<>();
        for (ObjectNode order : orders) {
            served.add(OrderData.serve(db, order).without("goods"));
        }
        return served;
    }

    /** OrderSum: the number of orders, and what they brought in (paid less refunds; cancelled ones not). */
    private static ObjectNode sum(List<ObjectNode> orders) {
        BigDecimal amount = BigDecimal.ZERO.setScale(2);
        for (ObjectNode order : orders) {
            int status = order.path("status").asInt();
            if (status != 3 && status != 4) {
                amount = amount.add(OrderData.paid(order)).subtract(AreaHelp.money(order.path("refundingOrRefundedAmount")));
            }
        }
        ObjectNode sum = StubServer.JSON.createObjectNode();
        sum.put("num", orders.size());
        sum.put("amount", amount);
        return sum;
    }

    /** The amount of a refund application: more than 0 and at most what the order can still refund. */
    private static BigDecimal refundAmount(JsonNode body, ObjectNode order) throws ApiError {
        int status = order.path("status").asInt();
        if (status == 7) {
            throw new ApiError(208157, "订单已退款");
        }
        if (status == 3 || status == 4) {
            throw new ApiError(208158, "订单已取消");
        }
        JsonNode value = body.path("refundAmount");
        if (!value.isNumber() || value.decimalValue().signum() <= 0) {
            throw new ApiError(ApiError.BAD_PARAMS, "接口参数错误");
        }
        if (value.decimalValue().compareTo(OrderData.refundable(order)) > 0) {
            throw new ApiError(408113, "退款申请失败：退款金额大于可退金额¥" + OrderData.refundable(order));
        }
        return value.decimalValue().setScale(2, RoundingMode.HALF_DOWN);
    }

    private static List<Long> codeIds(JsonNode body) {
        List<Long> ids = new ArrayList<>();
        for (JsonNode id : body.path("codeIds")) {
            ids.add(id.asLong());
        }
        return ids;
    }

    /** A new refund of the order applied for by this account: its audit waits, its first step is done. */
    private static ObjectNode newRefund(Store db, ObjectNode order, ObjectNode account, String reason, BigDecimal amount) {
        long now = System.currentTimeMillis();
        long id = AreaHelp.nextId(db, "refunds");
        JsonNode user = AreaHelp.appUser(db, order.path("userId").asLong());
        ObjectNode refund = StubServer.JSON.createObjectNode();
        refund.put("id", id);
        refund.put("orderId", order.path("id").asLong());
        refund.put("orderNo", order.path("orderNo").asText());
        refund.put("sellerId", order.path("merchantId").asLong());
        refund.put("amount", amount);
        refund.put("reason", reason);
        refund.put("time", now);
        refund.put("status", 0);
        refund.put("step", 1);
        refund.put("refused", false);
        ObjectNode audit = refund.putObject("refundAudit");
        long auditId = 0;
        for (JsonNode other : db.list("refunds")) {
            auditId = Math.max(auditId, other.path("refundAudit").path("id").asLong());
        }
        audit.put("id", auditId + 1);
        audit.put("refundId", id);
        audit.put("orderId", order.path("id").asLong());
        audit.put("userId", order.path("userId").asLong());
        audit.put("accountId", account.path("id").asLong());
        audit.put("refundReason", reason);
        audit.put("status", 0);
        audit.put("remark", "");
        audit.put("createTime", now);
        audit.put("refundAmount", amount);
        audit.put("refundStatus", 0);
        audit.put("adminName", account.path("name").asText());
        audit.put("refundNo", "TK" + order.path("merchantId").asLong() + id);
        audit.put("nickName", user != null ? user.path("nickName").asText() : "");
        audit.put("phone", user != null ? user.path("phone").asText() : "");
        audit.put("merchantDeductAmount", BigDecimal.ZERO.setScale(2));
        ArrayNode steps = refund.putArray("stepsList");
        steps.add(step(1, "提交申请", account.path("name").asText() + "申请退款¥" + amount + "，原因：" + reason, now, true));
        db.list("refunds").add(refund);
        return refund;
    }

    /**
     * The refund is paid back: its audit and steps say so, the codes it names (or, when the order is
     * now wholly refunded, all codes not used) get a refund document, and the order settles.
     */
    private static void refunded(Store db, ObjectNode order, ObjectNode refund, List<Long> codeIds, long now) {
        ObjectNode audit = (ObjectNode) refund.get("refundAudit");
        audit.put("refundStatus", 3);
        refund.put("status", 3);
        refund.put("step", 3);
        ArrayNode steps = (ArrayNode) refund.get("stepsList");
        while (steps.size() > 1) {
            steps.remove(steps.size() - 1);
        }
        steps.add(step(2, "商家审核", "审核通过，审核人：" + audit.path("auditName").asText(), now, true));
        steps.add(step(3, "退款完成", "¥" + refund.path("amount").decimalValue().setScale(2) + "已原路退回", now, true));
        boolean whole = OrderData.refundable(order).signum() == 0;
        for (JsonNode code : order.path("qrCodes")) {
            if (codeIds.contains(code.path("id").asLong()) || (whole && !code.path("used").asBoolean())) {
                ObjectNode doc = ((ObjectNode) code).putObject("refundMentDoc");
                doc.put("id", refund.path("id").asLong());
                doc.put("codes", code.path("code").asText());
                doc.put("status", 3);
            }
        }
        settle(db, order);
    }

    /**
     * The order's status after a refund is decided: 7 when nothing is left to refund, 6 while a refund
     * still waits for its audit, else what it was before.
     */
    private static void settle(Store db, ObjectNode order) {
        boolean waiting = false;
        for (ObjectNode refund : OrderData.refundsOf(db, order.path("id").asLong())) {
            waiting |= refund.path("refundAudit").path("status").asInt() == 0;
        }
        if (OrderData.refundable(order).signum() == 0) {
            order.put("status", 7);
            order.remove("statusBeforeRefund");
        } else if (!waiting && order.has("statusBeforeRefund")) {
            order.put("status", order.path("statusBeforeRefund").asInt());
            order.remove("statusBeforeRefund");
        }
    }

    /** A refund of the store, or 555586. */
    private static ObjectNode refund(Store db, ObjectNode store, String id) throws ApiError {
        ObjectNode refund = db.find("refunds", "id", OrderData.number(id));
        if (refund == null || refund.path("sellerId").asLong() != store.path("id").asLong()) {
            throw new ApiError(555586, "退款单不存在");
        }
        return refund;
    }

    /** One step of a refund as the app's Steps reads it. */
    private static ObjectNode step(int step, String name, String option, Long time, boolean result) {
        ObjectNode node = StubServer.JSON.createObjectNode();
        node.put("step", step);
        node.put("name", name);
        node.put("option", option);
        node.put("time", time);
        node.put("result", result);
        return node;
    }
}
