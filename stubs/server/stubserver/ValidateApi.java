// Stand-in for the app's server (not part of the app): validating consume codes and the payment QR
// code: the calls of ValidateFragment, OrderValidateDialog, OrderAdapter, FavorablePayInfoFragment
// and QrcodeFragment. A consume code (12 digits) is one of the qrCodes of a stored order; validating
// marks codes used (the code prepared last, kept in the map "preparedCodes" by order id, first), and
// the order validated (status 5) when none is left.
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;

class ValidateApi {

    static void install(final StubServer s) {
        final Store db = s.store();

        // ValidateFragment: GroupVCodeBody {consumeCode} -> OrderValidatePrepare of the code's order,
        // codeNum = the codes it can still validate. An unknown code is 208140, a used one 208139.
        s.on("POST", StubServer.MERCHANT, "api/order/validationPrepare", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = r.requireStore();
                String consumeCode = OrderData.text(r.body(), "consumeCode");
                if (consumeCode.isEmpty()) {
                    throw new ApiError(ApiError.BAD_PARAMS, "接口参数错误");
                }
                for (ObjectNode order : OrderData.ofStore(db, "orders", store)) {
                    for (JsonNode code : order.path("qrCodes")) {
                        if (consumeCode.equals(code.path("code").asText())) {
                            if (code.path("used").asBoolean()) {
                                throw new ApiError(208139, "该验证码已验证");
                            }
                            validatable(order);
                            if (code.has("refundMentDoc")) {
                                throw new ApiError(208157, "订单已退款");
                            }
                            db.map("preparedCodes").put(order.path("id").asText(), consumeCode);
                            return prepare(order);
                        }
                    }
                }
                throw new ApiError(208140, "验证码不存在");
            }
        });

        // OrderValidateDialog, OrderAdapter, FavorablePayInfoFragment: GroupVCodeBody {id, codeNum,
        // returnDetail}; codeNum absent (dishes orders) validates every code left -> the Order, its
        // codeNum being the codes validated now.
        s.on("POST", StubServer.MERCHANT, "api/order/validation", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = r.requireStore();
                ObjectNode order = OrderData.order(db, store, OrderData.text(r.body(), "id"));
                validatable(order);
                List<ObjectNode> unused = OrderData.unusedCodes(order);
                if (unused.isEmpty()) {
                    throw new ApiError(208139, "该验证码已验证");
                }
                JsonNode codeNum = r.body().path("codeNum");
                int count = codeNum.isNull() || codeNum.isMissingNode() ? unused.size() : codeNum.asInt();
                if (!codeNum.isNull() && !codeNum.isMissingNode() && (!codeNum.canConvertToInt() || count < 1)) {
                    throw new ApiError(ApiError.BAD_PARAMS, "接口参数错误");
                }
                if (count > unused.size()) {
                    throw new ApiError(208176, "可验证消费券不足");
                }
                JsonNode prepared = db.map("preparedCodes").remove(order.path("id").asText());
                String first = prepared != null ? prepared.asText() : null;
                for (int i = 0; i < unused.size(); i++) {
                    if (unused.get(i).path("code").asText().equals(first)) {
                        unused.add(0, unused.remove(i));
                    }
                }
                long now = System.currentTimeMillis();
                for (int i = 0; i < count; i++) {
                    unused.get(i).put("used", true);
                    unused.get(i).put("completionTime", now);
                }
                if (count == unused.size()) {
                    order.put("status", 5);
                    order.put("completionTime", now);
                }
                ObjectNode served = OrderData.serve(db, order);
                served.put("codeNum", count);
                return served;
            }
        });

        // QrcodeFragment: the text of the store's payment QR code (a link of this server with the
        // store's pay code from "payQrCodes")
        s.on("GET", StubServer.MERCHANT, "api/merchant/getQrCodeContent", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = r.requireStore();
                JsonNode code = db.map("payQrCodes").get(store.path("id").asText());
                if (code == null) {
                    throw new ApiError(ApiError.NOT_FOUND, "数据不存在或已删除");
                }
                return s.url() + "pay?code=" + code.asText();
            }
        });
    }

    /** An order whose codes may be validated: not refunding, refunded or cancelled. */
    private static void validatable(ObjectNode order) throws ApiError {
        int status = order.path("status").asInt();
        if (status == 6 || status == 8) {
            throw new ApiError(208156, "订单退款中");
        }
        if (status == 7) {
            throw new ApiError(208157, "订单已退款");
        }
        if (status == 3 || status == 4) {
            throw new ApiError(208158, "订单已取消");
        }
    }

    /** OrderValidatePrepare of an order. */
    private static ObjectNode prepare(ObjectNode order) {
        ObjectNode data = StubServer.JSON.createObjectNode();
        for (String field : new String[]{"id", "orderName", "orderNo", "userId", "status", "type", "payTime",
                "orderAmount", "payableAmount", "goodsNums", "createTime"}) {
            data.set(field, order.get(field));
        }
        data.put("realAmount", AreaHelp.money(order.path("realAmount")));
        data.put("payPoint", AreaHelp.money(order.path("payPoint")));
        data.put("mealsNum", order.path("mealsNum").asInt());
        data.put("codeNum", OrderData.unusedCodes(order).size());
        return data;
    }
}
