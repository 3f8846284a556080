// Stand-in for the app's server (not part of the app): sign-in, stores of an account, today's income,
// version check, passwords, log out and business hours: the calls of LoginFragment, HomeFragment,
// CheckPhoneFragment, UpdatePass4ForgotFragment, UpdatePassFragment, SettingFragment and
// SetBusiniessTimeFragment.
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.security.SecureRandom;

class AccountApi {

    /** The fields of an account that the app's User reads (besides merchant, time and token). */
    private static final String[] USER_FIELDS = {"id", "account", "name", "nickName", "phone", "headPic",
            "role", "childAccount", "shopUrl", "jwtKey"};
    private static final String[] VERSION_FIELDS = {"versionCode", "versionNo", "describe", "downLoadUrl"};

    private static final SecureRandom RANDOM = new SecureRandom();

    static void install(final StubServer s) {
        final Store db = s.store();

        // LoginFragment: LoginEntity {account, password, deviceType, appVersion, channelId, time} -> User
        s.on("POST", StubServer.ORDER, "api/login/merchant", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                String account = OrderData.text(r.body(), "account");
                String password = OrderData.text(r.body(), "password");
                if (account.isEmpty() || password.isEmpty()) {
                    throw new ApiError(ApiError.BAD_PARAMS, "接口参数错误");
                }
                ObjectNode user = db.find("accounts", "account", account);
                if (user == null) {
                    throw new ApiError(208127, "账号不存在");
                }
                if (!password.equals(user.path("password").asText())) {
                    throw new ApiError(208104, "您输入的密码和账户名不匹配，请重新输入");
                }
                long now = System.currentTimeMillis();
                ObjectNode data = StubServer.JSON.createObjectNode();
                for (String field : USER_FIELDS) {
                    if (user.has(field)) {
                        data.set(field, user.get(field));
                    }
                }
                // An account of one store signs in with it; an account of several (role -1) picks one later.
                JsonNode ids = user.path("merchantIds");
                if (user.path("role").asInt() != -1 && ids.size() > 0) {
                    data.set("merchant", db.find("merchants", "id", ids.get(0).asLong()));
                }
                data.put("time", now);
                data.put("token", s.tokens().issue(user, now));
                return data;
            }
        });

        // HomeFragment (role -1): MerchantForAccount {id, childAccount} -> the account's stores
        s.on("POST", StubServer.ORDER, "api/merchant/merchantForAccount", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode user = r.requireUser();
                if (r.body().path("id").asLong() != user.path("id").asLong()) {
                    throw new ApiError(405004, "当前用户操作不合法");
                }
                ArrayNode stores = StubServer.JSON.createArrayNode();
                for (JsonNode id : user.path("merchantIds")) {
                    ObjectNode store = db.find("merchants", "id", id.asLong());
                    if (store != null) {
                        stores.add(store);
                    }
                }
                return stores;
            }
        });

        // ShopInfoActivity: Merchant {id, latitude, longitude, contact, name, address}, x-tn-mid -> stored on the store
        s.on("POST", StubServer.MERCHANT, "api/merchant/update", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = r.requireStore();
                JsonNode body = r.body();
                if (body.path("id").asLong() != store.path("id").asLong()) {
                    throw new ApiError(405004, "当前用户操作不合法");
                }
                String name = OrderData.text(body, "name");
                String contact = OrderData.text(body, "contact");
                String address = OrderData.text(body, "address");
                if (name.isEmpty() || contact.isEmpty() || address.isEmpty()
                        || !body.path("latitude").isNumber() || !body.path("longitude").isNumber()) {
                    throw new ApiError(ApiError.BAD_PARAMS, "接口参数错误");
                }
                store.put("name", name);
                store.put("contact", contact);
                store.put("address", address);
                store.set("latitude", body.get("latitude"));
                store.set("longitude", body.get("longitude"));
                return null;
            }
        });

        // HomeFragment: ?date=yyyy-MM-dd&returnTime=true, x-tn-mid -> Income {income, time}:
        // the sum of dueAmount of the store's bills of that day, and the time of its last withdrawal.
        // IncomeListFragment adds businessType, activityId or fpId: then only the bills of that kind.
        s.on("GET", StubServer.MERCHANT, "api/bill/income", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = r.requireStore();
                long storeId = store.path("id").asLong();
                long dayStart = AreaHelp.dayStart(r.param("date"));
                BigDecimal income = BigDecimal.ZERO.setScale(2);
                for (JsonNode bill : FinanceApi.bills(db, store, r, dayStart, AreaHelp.nextDay(dayStart))) {
                    income = income.add(bill.path("dueAmount").decimalValue());
                }
                ObjectNode data = StubServer.JSON.createObjectNode();
                data.put("income", income);
                if ("true".equals(r.param("returnTime"))) {
                    Long last = null;
                    for (JsonNode w : db.list("withdrawals")) {
                        if (w.path("merchantId").asLong() == storeId && (last == null || w.path("time").asLong() > last)) {
                            last = w.path("time").asLong();
                        }
                    }
                    data.put("time", last);
                }
                return data;
            }
        });

        // HomeFragment (tn/) and SettingFragment (order/): ?type=2 -> VersionInfo of the newest version of that type
        Handler checkVersion = new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                int type;
                try {
                    type = Integer.parseInt(r.param("type"));
                } catch (NumberFormatException e) {
                    throw new ApiError(ApiError.BAD_PARAMS, "接口参数错误");
                }
                JsonNode newest = null;
                for (JsonNode v : db.list("appVersions")) {
                    if (v.path("type").asInt() == type
                            && (newest == null || v.path("versionCode").asInt() > newest.path("versionCode").asInt())) {
                        newest = v;
                    }
                }
                if (newest == null) {
                    return null;
                }
                ObjectNode data = StubServer.JSON.createObjectNode();
                for (String field : VERSION_FIELDS) {
                    data.set(field, newest.get(field));
                }
                return data;
            }
        };
        s.on("GET", StubServer.TN, "check@AppVersionAction.action", checkVersion);
        s.on("GET", StubServer.ORDER, "check@AppVersionAction.action", checkVersion);

        // CheckPhoneFragment: CheckBody {account} -> the phone the code went to. The code is kept in
        // the map "smsCodes" by account and printed in the log.
        s.on("POST", StubServer.ORDER, "api/sms/mrPwdSms", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                String account = OrderData.text(r.body(), "account");
                if (account.isEmpty()) {
                    throw new ApiError(208123, "输入的手机号为空");
                }
                ObjectNode user = db.find("accounts", "account", account);
                if (user == null) {
                    throw new ApiError(208127, "账号不存在");
                }
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                db.map("smsCodes").put(account, code);
                StubServer.log("sms to " + user.path("phone").asText() + ": code " + code + " for account " + account);
                return user.path("phone").asText();
            }
        });

        // UpdatePass4ForgotFragment: UpdatePass4ForgotBody {account, validateCode, password}
        s.on("POST", StubServer.ORDER, "api/merchant/retrievePwd", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                String account = OrderData.text(r.body(), "account");
                String code = OrderData.text(r.body(), "validateCode");
                String password = OrderData.text(r.body(), "password");
                ObjectNode user = db.find("accounts", "account", account);
                if (user == null) {
                    throw new ApiError(208127, "账号不存在");
                }
                JsonNode sent = db.map("smsCodes").get(account);
                if (sent == null) {
                    throw new ApiError(208140, "验证码不存在");
                }
                if (!sent.asText().equals(code)) {
                    throw new ApiError(208122, "输入的验证码错误");
                }
                if (password.length() < 6) {
                    throw new ApiError(408105, "密码格式错误");
                }
                user.put("password", password);
                db.map("smsCodes").remove(account);
                return null;
            }
        });

        // UpdatePassFragment: UpdatePassBody {oldPassword, password}
        s.on("POST", StubServer.ORDER, "api/merchant/updatePwd", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode user = r.requireUser();
                String oldPassword = OrderData.text(r.body(), "oldPassword");
                String password = OrderData.text(r.body(), "password");
                if (!oldPassword.equals(user.path("password").asText())) {
                    throw new ApiError(408106, "密码错误");
                }
                if (password.length() < 6) {
                    throw new ApiError(408105, "密码格式错误");
                }
                if (password.equals(oldPassword)) {
                    throw new ApiError(208106, "输入的密码和原密码相同");
                }
                user.put("password", password);
                return null;
            }
        });

        // SettingFragment: the app clears its user before this call, so it usually comes without a token.
        Handler logout = new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode user = r.user();
                if (user != null) {
                    StubServer.log("logout of account " + user.path("account").asText());
                }
                return null;
            }
        };
        s.on("GET", StubServer.ORDER, "logout@LogoutAction.action", logout);

        // SetBusiniessTimeFragment: ?startTime=HH:mm&endTime=HH:mm, x-tn-mid -> stored on the store
        s.on("GET", StubServer.MERCHANT, "api/merchant/setBusinessTime", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = r.requireStore();
                long start = timeOfDay(r.param("startTime"));
                long end = timeOfDay(r.param("endTime"));
                store.put("businessStartTime", start);
                store.put("businessEndTime", end);
                return null;
            }
        });
    }

    /** A time of day "HH:mm" as the app reads it back (on 1970-01-01, local time). */
    private static long timeOfDay(String time) throws ApiError {
        return AreaHelp.parse(time, "HH:mm");
    }
}
