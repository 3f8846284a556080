// Stand-in for the app's server (not part of the app): a store's grab activities ("grabActivities",
// each with its prizes and the goods of its prize, prizeGoods) and their winners ("grabWinnings",
// the winner by uid in "appUsers", each with its 8-character winningCode; "vStatus" 1 once
// validated), as GrapValidateFragment,
// OldGrapValidateFragment, ValidateFragment, ValidateResultFragment, GrabInfoFragment and
// ActivityOldFragment call them. An activity whose acceptDeadline has passed is old: its codes that
// were not validated are expired (vStatus 2) and can no longer be validated.
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Each handler finds the caller's store, then reads the shared Store lists. winnings() collects a
 * store's grab winnings through that store's activities. servedValidate() and servedActivity()
 * build response copies. Expiry is worked out against the current time on every call and is never
 * stored, so vStatus 2 shows up only in served objects. Only api/grab/validation writes to the
 * store: it sets vStatus 1 and verifiTime on the matched winning.
 */
class GrabApi {

    static void install(final StubServer s) {
        final Store db = s.store();

        // GrapValidateFragment: x-tn-mid, MerchartBody {merchantId, vType 1} -> [GrapDown {id, title, expired}]
        // of the store's activities; vType 1 leaves out the old ones.
        s.on("POST", StubServer.TN, "grabList@GrabSingleAction.action", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = DishesApi.store(r);
                Long vType = AreaHelp.longParam(r, "vType");
                long now = System.currentTimeMillis();
                ArrayNode list = StubServer.JSON.createArrayNode();
                for (ObjectNode activity : activities(db, store)) {
                    boolean expired = expired(activity, now);
                    if (vType != null && vType == 1 && expired) {
                        continue;
                    }
                    ObjectNode item = list.addObject();
                    item.set("id", activity.get("activityId"));
                    item.set("title", activity.get("title"));
                    item.put("expired", expired);
                    item.put("selected", false);
                }
                return list;
            }
        });

        // GrapValidateFragment, OldGrapValidateFragment: x-tn-mid, GrapValidateBody {merchantId, activityId?,
        // vType? (0 not validated, 1 validated), pageNo, pageSize} -> ApiListResult of GrapValidate, newest first
        s.on("POST", StubServer.TN, "vCodePaging@GrabSingleAction.action", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = DishesApi.store(r);
                Long vType = AreaHelp.longParam(r, "vType");
                long now = System.currentTimeMillis();
                List<ObjectNode> rows = new ArrayList<>();
                for (ObjectNode winning : winnings(db, store, AreaHelp.longParam(r, "activityId"))) {
                    ObjectNode served = servedValidate(db, winning, now);
                    boolean validated = served.path("vStatus").asInt() == 1;
                    if (vType == null || (vType == 1) == validated) {
                        rows.add(served);
                    }
                }
                return AreaHelp.page(rows, r);
            }
        });

        // GrapValidateFragment, OldGrapValidateFragment: x-tn-mid, MerchartBody {merchantId, activityId?}
        // -> GrapValidateCount {totalCount, verifyed}
        s.on("POST", StubServer.TN, "vNumber@GrabSingleAction.action", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = DishesApi.store(r);
                int total = 0;
                int validated = 0;
                for (ObjectNode winning : winnings(db, store, AreaHelp.longParam(r, "activityId"))) {
                    total++;
                    if (winning.path("vStatus").asInt() == 1) {
                        validated++;
                    }
                }
                ObjectNode count = StubServer.JSON.createObjectNode();
                count.put("totalCount", total);
                count.put("verifyed", validated);
                return count;
            }
        });

        // GrapValidateFragment, ValidateFragment, ValidateResultFragment (token only): MerchartBody
        // {merchantId, vcode} -> the validated GrapValidate; an unknown code 208140, a validated one
        // 208139, an expired one 400004.
        s.on("POST", StubServer.ORDER, "api/grab/validation", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode user = r.requireUser();
                long merchantId = AreaHelp.requireLong(r, "merchantId");
                boolean allowed = false;
                for (JsonNode id : user.path("merchantIds")) {
                    allowed |= id.asLong() == merchantId;
                }
                if (!allowed) {
                    throw AreaHelp.noRight();
                }
                ObjectNode store = db.find("merchants", "id", merchantId);
                if (store == null) {
                    throw new ApiError(400131, "门店不存在");
                }
                String code = AreaHelp.param(r, "vcode");
                if (code == null) {
                    throw new ApiError(208140, "验证码不存在");
                }
                code = code.replace(" ", "");
                long now = System.currentTimeMillis();
                for (ObjectNode winning : winnings(db, store, null)) {
                    if (!code.equals(winning.path("winningCode").asText())) {
                        continue;
                    }
                    if (winning.path("vStatus").asInt() == 1) {
                        throw new ApiError(208139, "该验证码已验证");
                    }
                    if (expired(db.find("grabActivities", "activityId", winning.path("activityId").asLong()), now)) {
                        throw new ApiError(400004, "活动已过期");
                    }
                    winning.put("vStatus", 1);
                    winning.put("verifiTime", now);
                    return servedValidate(db, winning, now);
                }
                throw new ApiError(208140, "验证码不存在");
            }
        });

        // GrabInfoFragment: x-tn-mid, ?userId&aprId (the winning's id) -> WinningInfo
        s.on("GET", StubServer.MERCHANT, "api/apr/winningInfo", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = r.requireStore();
                ObjectNode winning = db.find("grabWinnings", "id", AreaHelp.requireLong(r, "aprId"));
                if (winning == null || winning.path("uid").asLong() != AreaHelp.requireLong(r, "userId")) {
                    throw AreaHelp.notFound();
                }
                ObjectNode activity = db.find("grabActivities", "activityId", winning.path("activityId").asLong());
                if (activity.path("merchantId").asLong() != store.path("id").asLong()) {
                    throw AreaHelp.noRight();
                }
                long now = System.currentTimeMillis();
                ObjectNode info = StubServer.JSON.createObjectNode();
                info.set("id", winning.get("id"));
                ObjectNode a = info.putObject("activity");
                a.set("id", activity.get("activityId"));
                a.set("title", activity.get("title"));
                a.set("state", activity.get("state"));
                a.put("merchantCount", 1);
                a.set("acceptDeadline", activity.get("acceptDeadline"));
                a.set("verifiTime", winning.get("verifiTime"));
                a.put("overdue", expired(activity, now));
                info.put("receive", winning.path("vStatus").asInt() == 1);
                info.put("shipped", winning.path("shipped").asBoolean());
                info.set("shippingAddress", winning.get("shippingAddress"));
                info.set("prizeGoods", activity.get("prizeGoods"));
                info.set("winningVerificationCode", winning.get("winningCode"));
                info.set("participationUser", AreaHelp.appUser(db, winning.path("uid").asLong()));
                return info;
            }
        });

        // ActivityOldFragment: x-tn-mid, ?merchantId&page -> ApiListResult of Activity: the old activities, latest first
        s.on("GET", StubServer.ORDER, "api/merchant/oldActivities", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = DishesApi.store(r);
                long now = System.currentTimeMillis();
                List<ObjectNode> rows = new ArrayList<>();
                for (ObjectNode activity : AreaHelp.newestFirst(activities(db, store), "endTime")) {
                    if (expired(activity, now)) {
                        rows.add(servedActivity(db, activity));
                    }
                }
                Long page = AreaHelp.longParam(r, "page");
                Long pageSize = AreaHelp.longParam(r, "pageSize");
                return AreaHelp.page(rows, page != null ? page.intValue() : 1,
                        pageSize != null ? pageSize.intValue() : AreaHelp.PAGE_SIZE);
            }
        });
    }

    /** An Activity: the activity with its acceptDeadline as text and the prizes that are left. */
    static ObjectNode servedActivity(Store db, ObjectNode activity) {
        ObjectNode served = activity.deepCopy();
        served.remove("prizeGoods");
        served.put("acceptDeadline", AreaHelp.format(activity.path("acceptDeadline").asLong(), "yyyy-MM-dd HH:mm:ss"));
        for (JsonNode prize : served.path("prizes")) {
            int won = AreaHelp.where(db, "grabWinnings", "prizeId", prize.path("prizeId").asLong()).size();
            ((ObjectNode) prize).put("remainingPrizeAmount", Math.max(0, prize.path("prizeAmount").asInt() - won));
        }
        return served;
    }

    private static boolean expired(JsonNode activity, long now) {
        return activity != null && activity.path("acceptDeadline").asLong() < now;
    }

    private static List<ObjectNode> activities(Store db, ObjectNode store) {
        return AreaHelp.where(db, "grabActivities", "merchantId", store.path("id").asLong());
    }

    /** The winnings of the store's activities (or of one of them), newest first. */
    private static List<ObjectNode> winnings(Store db, ObjectNode store, Long activityId) throws ApiError {
        List<ObjectNode> winnings = new ArrayList<>();
        for (ObjectNode activity : activities(db, store)) {
            long id = activity.path("activityId").asLong();
            if (activityId == null || activityId == id) {
                winnings.addAll(AreaHelp.where(db, "grabWinnings", "activityId", id));
            }
        }
        return AreaHelp.newestFirst(winnings, "winTime");
    }

    /** A GrapValidate: the winning with its activity's title and deadline and its state now. */
    private static ObjectNode servedValidate(Store db, ObjectNode winning, long now) {
        ObjectNode activity = db.find("grabActivities", "activityId", winning.path("activityId").asLong());
        ObjectNode served = StubServer.JSON.createObjectNode();
        served.set("id", winning.get("id"));
        served.set("uid", winning.get("uid"));
        ObjectNode user = AreaHelp.appUser(db, winning.path("uid").asLong());
        if (user != null) {
            served.set("nickName", user.get("nickName"));
            served.set("phone", user.get("phone"));
            served.set("headpic", user.get("headPic"));
        }
        served.set("winningCode", winning.get("winningCode"));
        served.set("title", activity.get("title"));
        served.set("acceptDeedLine", activity.get("acceptDeadline"));
        served.set("verifiTime", winning.get("verifiTime"));
        int vStatus = winning.path("vStatus").asInt();
        served.put("vStatus", vStatus != 1 && expired(activity, now) ? 2 : vStatus);
        return served;
    }
}
