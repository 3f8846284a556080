// Stand-in for the app's server (not part of the app): a store's member cards ("memberCards", each
// with its balance and its member by userId in "appUsers") and their orders ("memberOrders"; status 0 waiting to be
// paid, 1 paid from the card), as MemberManageFragment, MyMemberListFragment, SearchMemberFragment,
// ExpenseCalendarFragment, MemberDetailFragment, SetAmountFragment, MembersPayFragment,
// PaymentSuccessFragment and MemberOrderDetailFragment call them (api/merchantMember/...).
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

class MemberApi {

    private static final String BASE = "api/merchantMember/";

    static void install(final StubServer s) {
        final Store db = s.store();

        // MemberManageFragment: x-tn-mid -> MemberStatisticsBalance {totalSum (cards), totalBalance}
        s.on("GET", StubServer.MERCHANT, BASE + "statisticsBalance", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                BigDecimal total = BigDecimal.ZERO.setScale(2);
                List<ObjectNode> cards = cards(db, r.requireStore());
                for (ObjectNode card : cards) {
                    total = total.add(AreaHelp.money(card.path("balance")));
                }
                ObjectNode statistics = StubServer.JSON.createObjectNode();
                statistics.put("totalSum", cards.size());
                statistics.put("totalBalance", total);
                return statistics;
            }
        });

        // MyMemberListFragment: x-tn-mid, ?pageNo&pageSize -> ApiListResult of MemberCard, newest first
        s.on("GET", StubServer.MERCHANT, BASE + "cards", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = r.requireStore();
                List<ObjectNode> rows = new ArrayList<>();
                for (ObjectNode card : cards(db, store)) {
                    rows.add(servedCard(db, card, store));
                }
                return AreaHelp.page(rows, r);
            }
        });

        // SearchMemberFragment: x-tn-mid, ?keyword&pageNo&pageSize -> ApiListResult of the cards whose
        // number, club card number, or member's name, nick name or phone holds the keyword (none for no keyword)
        s.on("GET", StubServer.MERCHANT, BASE + "cardsByKeyword", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = r.requireStore();
                String keyword = AreaHelp.param(r, "keyword");
                List<ObjectNode> rows = new ArrayList<>();
                for (ObjectNode card : cards(db, store)) {
                    ObjectNode served = servedCard(db, card, store);
                    if (keyword != null && (card.path("cardNo").asText().contains(keyword)
                            || card.path("clubCardNo").asText().contains(keyword)
                            || served.path("user").path("name").asText().contains(keyword)
                            || served.path("user").path("nickName").asText().contains(keyword)
                            || served.path("user").path("phone").asText().contains(keyword))) {
                        rows.add(served);
                    }
                }
                return AreaHelp.page(rows, r);
            }
        });

        // ExpenseCalendarFragment: x-tn-mid, ?pageNo&pageSize -> ExpenseCalendarBean of the store's paid orders
        s.on("GET", StubServer.MERCHANT, BASE + "orders", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = r.requireStore();
                return AreaHelp.page(paidOrders(db, store, null), r);
            }
        });

        // MemberDetailFragment: x-tn-mid, ?cardId&pageNo&pageSize -> MemberDetail {card, orders: the card's paid orders}
        s.on("GET", StubServer.MERCHANT, BASE + "cardOrders", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = r.requireStore();
                ObjectNode card = card(db, store, AreaHelp.requireLong(r, "cardId"));
                ObjectNode detail = StubServer.JSON.createObjectNode();
                detail.set("card", servedCard(db, card, store));
                detail.set("orders", AreaHelp.page(paidOrders(db, store, card.path("id").asLong()), r));
                return detail;
            }
        });

        // SetAmountFragment, MembersPayFragment: x-tn-mid, ?cardId[&orderId] -> PayCodeInfo {card, payingOrder:
        // that order, else the card's latest order waiting to be paid, or none}
        s.on("GET", StubServer.MERCHANT, BASE + "payCodeInfo", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = r.requireStore();
                ObjectNode card = card(db, store, AreaHelp.requireLong(r, "cardId"));
                Long orderId = AreaHelp.longParam(r, "orderId");
                ObjectNode paying = null;
                if (orderId != null) {
                    paying = order(db, store, orderId);
                    if (paying.path("cardId").asLong() != card.path("id").asLong()) {
                        throw AreaHelp.badParams();
                    }
                } else {
                    for (ObjectNode order : AreaHelp.newestFirst(orders(db, store), "createTime")) {
                        if (order.path("cardId").asLong() == card.path("id").asLong() && order.path("status").asInt() == 0) {
                            paying = order;
                            break;
                        }
                    }
                }
                ObjectNode info = StubServer.JSON.createObjectNode();
                info.set("card", servedCard(db, card, store));
                info.set("payingOrder", paying);
                return info;
            }
        });

        // SetAmountFragment: x-tn-mid, MerchantMemberPayParams {cardId, balance} -> true, the card's balance is set
        s.on("POST", StubServer.MERCHANT, BASE + "syncBalance", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = r.requireStore();
                ObjectNode card = card(db, store, AreaHelp.requireLong(r, "cardId"));
                BigDecimal balance = AreaHelp.decimalParam(r, "balance");
                if (balance == null || balance.signum() < 0) {
                    throw AreaHelp.badParams();
                }
                card.put("balance", balance);
                card.put("sync", true);
                return true;
            }
        });

        // MembersPayFragment: x-tn-mid, MerchantMemberPayParams {cardId, orderId (0: none), payBalance} -> the id of
        // the paid order. The amount leaves the card's balance; more than the balance gives 208150.
        s.on("POST", StubServer.MERCHANT, BASE + "pay", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = r.requireStore();
                ObjectNode card = card(db, store, AreaHelp.requireLong(r, "cardId"));
                BigDecimal pay = AreaHelp.decimalParam(r, "payBalance");
                if (pay == null || pay.signum() <= 0) {
                    throw AreaHelp.badParams();
                }
                Long orderId = AreaHelp.longParam(r, "orderId");
                ObjectNode order = null;
                if (orderId != null && orderId != 0) {
                    order = order(db, store, orderId);
                    if (order.path("cardId").asLong() != card.path("id").asLong()) {
                        throw AreaHelp.badParams();
                    }
                    if (order.path("status").asInt() == 1) {
                        throw new ApiError(208148, "你已成功支付此订单，不能重复支付");
                    }
                }
                if (pay.compareTo(AreaHelp.money(card.path("balance"))) > 0) {
                    throw new ApiError(208150, "账户余额不足");
                }
                long now = System.currentTimeMillis();
                if (order == null) {
                    long id = AreaHelp.nextId(db, "memberOrders");
                    order = db.list("memberOrders").addObject();
                    order.put("id", id);
                    order.put("cardId", card.path("id").asLong());
                    order.put("merchantId", store.path("id").asLong());
                    order.put("orderNo", "HY" + AreaHelp.format(now, "yyyyMMdd") + String.format("%04d", id % 10000));
                    order.put("batchNo", "B" + id);
                    order.put("orderAmount", pay);
                    order.put("createTime", now);
                }
                card.put("balance", AreaHelp.money(card.path("balance")).subtract(pay));
                order.put("payBalance", pay);
                order.put("payTime", now);
                order.put("status", 1);
                return order.path("id").asLong();
            }
        });

        // PaymentSuccessFragment, MemberOrderDetailFragment: x-tn-mid, ?id -> the order, read as a MemberCard:
        // the order's fields with the card's number and balance, the member and the store
        s.on("GET", StubServer.MERCHANT, BASE + "orderPayInfo", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = r.requireStore();
                ObjectNode order = order(db, store, AreaHelp.requireLong(r, "id"));
                ObjectNode card = card(db, store, order.path("cardId").asLong());
                ObjectNode info = servedOrder(db, order, card, store);
                info.set("cardNo", card.get("cardNo"));
                info.set("clubCardNo", card.get("clubCardNo"));
                info.set("balance", card.get("balance"));
                return info;
            }
        });
    }

    /** The store's cards, newest first. */
    private static List<ObjectNode> cards(Store db, ObjectNode store) {
        return AreaHelp.newestFirst(AreaHelp.where(db, "memberCards", "merchantId", store.path("id").asLong()), "createTime");
    }

    private static ObjectNode card(Store db, ObjectNode store, long id) throws ApiError {
        ObjectNode card = db.find("memberCards", "id", id);
        if (card == null) {
            throw AreaHelp.notFound();
        }
        if (card.path("merchantId").asLong() != store.path("id").asLong()) {
            throw AreaHelp.noRight();
        }
        return card;
    }

    private static List<ObjectNode> orders(Store db, ObjectNode store) {
        return AreaHelp.where(db, "memberOrders", "merchantId", store.path("id").asLong());
    }

    private static ObjectNode order(Store db, ObjectNode store, long id) throws ApiError {
        ObjectNode order = db.find("memberOrders", "id", id);
        if (order == null) {
            throw AreaHelp.notFound();
        }
        if (order.path("merchantId").asLong() != store.path("id").asLong()) {
            throw AreaHelp.noRight();
        }
        return order;
    }

    /** The store's paid orders (of one card, or all), latest paid first, as ExpenseCalendar. */
    private static List<ObjectNode> paidOrders(Store db, ObjectNode store, Long cardId) throws ApiError {
        List<ObjectNode> rows = new ArrayList<>();
        for (ObjectNode order : AreaHelp.newestFirst(orders(db, store), "payTime")) {
            if (order.path("status").asInt() == 1 && (cardId == null || order.path("cardId").asLong() == cardId)) {
                rows.add(servedOrder(db, order, card(db, store, order.path("cardId").asLong()), store));
            }
        }
        return rows;
    }

    /** The store as MemberMerchant. */
    private static ObjectNode merchant(ObjectNode store) {
        ObjectNode merchant = StubServer.JSON.createObjectNode();
        merchant.set("id", store.get("id"));
        merchant.set("name", store.get("name"));
        merchant.set("coverImg", store.get("coverImg"));
        return merchant;
    }

    /** A MemberCard: the card with its member as user and the store as merchant. */
    private static ObjectNode servedCard(Store db, ObjectNode card, ObjectNode store) {
        ObjectNode served = card.deepCopy();
        served.set("user", AreaHelp.appUser(db, card.path("userId").asLong()));
        served.set("merchant", merchant(store));
        return served;
    }

    /** An ExpenseCalendar: the order with its card's member as user and the store as merchant. */
    private static ObjectNode servedOrder(Store db, ObjectNode order, JsonNode card, ObjectNode store) {
        ObjectNode served = order.deepCopy();
        served.set("user", AreaHelp.appUser(db, card.path("userId").asLong()));
        served.set("merchant", merchant(store));
        return served;
    }
}
