// Stand-in for the app's server (not part of the app): a store's money: its bills ("bills", one per
// validated order; businessType 0 group buy (paId), 1 favorable pay (fpId), 2 refund, 3 adjustment,
// 4 dishes, 5 mall), its capital account ("capitalAccounts" by store id), its bank card ("bankCards",
// the store's bcId) and its withdrawals ("withdrawals"; status 0 applied, 1 in hand, 2 paid, 3 failed),
// as BalanceFragment, BankFragment, IncomeListFragment, EverydayIncomeFragment, IncomeInfoFragment,
// DrawPrepareFragment, WithdrawConfirmDialog, DrawRecordListFragment and DrawRecordInfoFragment call
// them. (Today's income, api/bill/income, is AccountApi's.)
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class FinanceApi {

    static void install(final StubServer s) {
        final Store db = s.store();

        // BalanceFragment: x-tn-mid -> CapitalAccount
        s.on("GET", StubServer.MERCHANT, "api/merchantCapitalAccount/getCapitalAccount", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                return account(db, r.requireStore());
            }
        });

        // DrawPrepareFragment: x-tn-mid -> the amount that can be withdrawn now
        s.on("GET", StubServer.MERCHANT, "api/bill/balance", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                return AreaHelp.money(account(db, r.requireStore()).path("canWithdrawBalance"));
            }
        });

        // BankFragment, DrawPrepareFragment: api/merchant/bankCard/<bcId> -> BankCard (null when the store has none)
        s.on("GET", StubServer.MERCHANT, "api/merchant/bankCard/{id}", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = r.requireStore();
                long id;
                try {
                    id = Long.parseLong(r.pathParam("id"));
                } catch (NumberFormatException e) {
                    return null;
                }
                if (store.path("bcId").asLong() != id) {
                    throw AreaHelp.noRight();
                }
                return db.find("bankCards", "id", id);
            }
        });

        // IncomeListFragment: x-tn-mid, ?date=yyyy-MM-dd[&businessType][&activityId][&fpId]&pageNo -> ApiListResult of Bill
        s.on("GET", StubServer.MERCHANT, "api/bill/list", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = r.requireStore();
                long day = AreaHelp.dayStart(r.param("date"));
                List<ObjectNode> rows = new ArrayList<>();
                for (ObjectNode bill : bills(db, store, r, day, AreaHelp.nextDay(day))) {
                    rows.add(servedBill(db, bill));
                }
                return AreaHelp.page(rows, r);
            }
        });

        // EverydayIncomeFragment: x-tn-mid, ?[startDate][&endDate][&businessType...]&pageNo -> ApiListResult of
        // EveryDayIncome {time yyyy-MM-dd, amount, bills}, one per day with bills, newest first; from the start's
        // day up to the end's second.
        s.on("GET", StubServer.MERCHANT, "api/bill/listSum", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = r.requireStore();
                Map<String, ObjectNode> days = new LinkedHashMap<>();
                for (ObjectNode bill : bills(db, store, r, from(r), to(r))) {
                    String time = AreaHelp.format(bill.path("createTime").asLong(), "yyyy-MM-dd");
                    ObjectNode day = days.get(time);
                    if (day == null) {
                        day = StubServer.JSON.createObjectNode();
                        day.put("time", time);
                        day.put("amount", BigDecimal.ZERO.setScale(2));
                        day.put("bills", 0);
                        days.put(time, day);
                    }
                    day.put("amount", day.path("amount").decimalValue().add(AreaHelp.money(bill.path("dueAmount"))));
                    day.put("bills", day.path("bills").asInt() + 1);
                }
                return AreaHelp.page(new ArrayList<>(days.values()), r);
            }
        });

        // EverydayIncomeFragment: the same parameters -> EveryDayIncome {amount, bills} of the whole range
        s.on("GET", StubServer.MERCHANT, "api/bill/sumBills", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = r.requireStore();
                BigDecimal amount = BigDecimal.ZERO.setScale(2);
                int count = 0;
                for (ObjectNode bill : bills(db, store, r, from(r), to(r))) {
                    amount = amount.add(AreaHelp.money(bill.path("dueAmount")));
                    count++;
                }
                ObjectNode sum = StubServer.JSON.createObjectNode();
                sum.put("amount", amount);
                sum.put("bills", count);
                return sum;
            }
        });

        // IncomeInfoFragment: ?billId -> [QrCode] the codes the bill was made of
        s.on("GET", StubServer.MERCHANT, "api/consumeCode/queryByBillId", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = r.requireStore();
                ObjectNode bill = db.find("bills", "id", AreaHelp.requireLong(r, "billId"));
                if (bill == null) {
                    throw AreaHelp.notFound();
                }
                if (bill.path("mId").asLong() != store.path("id").asLong()) {
                    throw AreaHelp.noRight();
                }
                ArrayNode codes = StubServer.JSON.createArrayNode();
                ObjectNode order = db.find("orders", "id", bill.path("orderId").asLong());
                for (JsonNode code : order != null ? order.path("qrCodes") : bill.path("qrCodes")) {
                    if (code.path("billId").asLong() == bill.path("id").asLong()
                            || (!code.has("billId") && code.path("used").asBoolean())) {
                        codes.add(code);
                    }
                }
                return codes;
            }
        });

        // WithdrawConfirmDialog: PUT x-tn-mid, DrawMomeyBody {amount} -> the new Withdrawal. The amount
        // leaves the balance and what can be withdrawn.
        s.on("PUT", StubServer.MERCHANT, "api/merchant/withdrawal/apply", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = r.requireStore();
                ObjectNode account = account(db, store);
                BigDecimal amount = AreaHelp.decimalParam(r, "amount");
                if (amount == null || amount.signum() <= 0) {
                    throw new ApiError(208175, "提款金额不能为0");
                }
                if (amount.compareTo(AreaHelp.money(account.path("canWithdrawBalance"))) > 0) {
                    throw new ApiError(208149, "转出金额大于当前余额");
                }
                ObjectNode card = db.find("bankCards", "id", store.path("bcId").asLong());
                if (!store.path("bcId").canConvertToLong() || card == null) {
                    throw new ApiError(208181, "未绑定银行卡，请联系客服！");
                }
                account.put("canWithdrawBalance", AreaHelp.money(account.path("canWithdrawBalance")).subtract(amount));
                account.put("balance", AreaHelp.money(account.path("balance")).subtract(amount));
                long now = System.currentTimeMillis();
                long id = AreaHelp.nextId(db, "withdrawals");
                ObjectNode w = db.list("withdrawals").addObject();
                w.put("id", id);
                w.put("withdrawalNo", "TX" + AreaHelp.format(now, "yyyyMMdd") + String.format("%04d", id % 10000));
                w.put("merchantId", store.path("id").asLong());
                w.put("bankCardId", card.path("id").asLong());
                w.put("amount", amount);
                w.put("status", 0);
                w.put("checkoutWay", 1);
                w.put("time", now);
                return servedWithdrawal(db, w);
            }
        });

        // DrawRecordListFragment: x-tn-mid, ?mid&pageNo -> ApiListResult of Withdrawal, newest first
        s.on("GET", StubServer.MERCHANT, "api/merchant/withdrawal/list", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = r.requireStore();
                AreaHelp.checkSameStore(r, "mid", store);
                List<ObjectNode> rows = new ArrayList<>();
                for (ObjectNode w : AreaHelp.newestFirst(
                        AreaHelp.where(db, "withdrawals", "merchantId", store.path("id").asLong()), "time")) {
                    rows.add(servedWithdrawal(db, w));
                }
                return AreaHelp.page(rows, r);
            }
        });

        // DrawRecordInfoFragment (token only): api/merchant/withdrawal/<id> -> Withdrawal of one of the account's stores
        s.on("GET", StubServer.MERCHANT, "api/merchant/withdrawal/{id}", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode user = r.requireUser();
                ObjectNode w;
                try {
                    w = db.find("withdrawals", "id", Long.parseLong(r.pathParam("id")));
                } catch (NumberFormatException e) {
                    throw AreaHelp.badParams();
                }
                if (w == null) {
                    throw AreaHelp.notFound();
                }
                for (JsonNode id : user.path("merchantIds")) {
                    if (id.asLong() == w.path("merchantId").asLong()) {
                        return servedWithdrawal(db, w);
                    }
                }
                throw AreaHelp.noRight();
            }
        });
    }

    /** Whether a bill fits the businessType, activityId (its paId) and fpId that the call names. */
    static boolean matches(JsonNode bill, Request r) throws ApiError {
        Long businessType = AreaHelp.longParam(r, "businessType");
        Long activityId = AreaHelp.longParam(r, "activityId");
        Long fpId = AreaHelp.longParam(r, "fpId");
        return (businessType == null || bill.path("businessType").asLong() == businessType)
                && (activityId == null || bill.path("paId").asLong() == activityId)
                && (fpId == null || bill.path("fpId").asLong() == fpId);
    }

    /** The store's bills made in [from, to) that fit the call, newest first. */
    static List<ObjectNode> bills(Store db, ObjectNode store, Request r, long from, long to) throws ApiError {
        List<ObjectNode> bills = new ArrayList<>();
        for (ObjectNode bill : AreaHelp.where(db, "bills", "mId", store.path("id").asLong())) {
            long time = bill.path("createTime").asLong();
            if (time >= from && time < to && matches(bill, r)) {
                bills.add(bill);
            }
        }
        return AreaHelp.newestFirst(bills, "createTime");
    }

    /** The first day of a range (startDate), or the beginning. */
    private static long from(Request r) throws ApiError {
        String start = r.param("startDate");
        return start == null ? Long.MIN_VALUE : AreaHelp.dayStart(start);
    }

    /** Just after the last second of a range (endDate, yyyy-MM-dd HH:mm:ss, that second included), or no end. */
    private static long to(Request r) throws ApiError {
        String end = r.param("endDate");
        return end == null ? Long.MAX_VALUE : AreaHelp.parse(end, "yyyy-MM-dd HH:mm:ss") + 1000;
    }

    private static ObjectNode account(Store db, ObjectNode store) throws ApiError {
        JsonNode account = db.map("capitalAccounts").get(store.path("id").asText());
        if (account == null) {
            throw AreaHelp.notFound();
        }
        return (ObjectNode) account;
    }

    /** The fields of an order that a bill shows of it. */
    private static final String[] ORDER_FIELDS = {"id", "orderNo", "orderName", "type", "status", "merchantId",
            "payableAmount", "createTime", "completionTime"};

    /**
     * A Bill: the bill with what it shows of its order (of "orders", or of "shopOrders" for the mall,
     * else the one it keeps) and its favorable pay (of "favorablePays", else the order's).
     */
    private static ObjectNode servedBill(Store db, ObjectNode bill) {
        ObjectNode served = bill.deepCopy();
        served.remove("qrCodes");
        ObjectNode order = db.find(bill.path("businessType").asInt() == 5 ? "shopOrders" : "orders", "id",
                bill.path("orderId").asLong());
        if (order != null) {
            ObjectNode shown = served.putObject("order");
            for (String field : ORDER_FIELDS) {
                if (order.has(field)) {
                    shown.set(field, order.get(field));
                }
            }
        }
        if (bill.has("fpId")) {
            ObjectNode fp = db.find("favorablePays", "id", bill.path("fpId").asLong());
            served.set("favorablePay", fp != null ? fp : order != null ? order.get("orderFp") : null);
        }
        return served;
    }

    /** A Withdrawal: the record with its bank card and its pay bill (status and times of the steps). */
    private static ObjectNode servedWithdrawal(Store db, ObjectNode w) {
        ObjectNode served = w.deepCopy();
        ObjectNode card = db.find("bankCards", "id", w.path("bankCardId").asLong());
        served.set("bankCard", card);
        ObjectNode payBill = served.putObject("payBill");
        payBill.set("id", w.get("id"));
        payBill.set("payNo", w.get("withdrawalNo"));
        payBill.set("merchantId", w.get("merchantId"));
        payBill.set("bankCardId", w.get("bankCardId"));
        payBill.set("bankCard", card);
        payBill.set("amount", w.get("amount"));
        payBill.set("status", w.get("status"));
        payBill.set("checkoutWay", w.get("checkoutWay"));
        payBill.set("time", w.get("time"));
        payBill.set("handleTime", w.get("handleTime"));
        payBill.set("completeTime", w.get("completeTime"));
        return served;
    }
}
