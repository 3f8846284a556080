// Stand-in for the app's server (not part of the app): what the area classes share: one page of a
// list in the shape the app's ApiListResult reads, the parameters of a call (query, or a JSON body),
// days and money.
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class AreaHelp {

    /** The rows of a page when the app sends no pageSize (its lists load 15 at a time). */
    static final int PAGE_SIZE = 15;

    private AreaHelp() {
    }

    static ApiError badParams() {
        return new ApiError(ApiError.BAD_PARAMS, "接口参数错误");
    }

    static ApiError notFound() {
        return new ApiError(ApiError.NOT_FOUND, "数据不存在或已删除");
    }

    static ApiError noRight() {
        return new ApiError(400011, "操作权限不足");
    }

    /**
     * One page {currentPageNo, totalPageCount, data} of the rows; pageNo counts
     * from 1 (less is the first page), and a page past the end has no rows.
     */
    static ObjectNode page(List<? extends JsonNode> rows, int pageNo, int pageSize) {
        pageNo = Math.max(1, pageNo);
        pageSize = pageSize < 1 ? PAGE_SIZE : pageSize;
        ObjectNode page = StubServer.JSON.createObjectNode();
        page.put("currentPageNo", pageNo);
        page.put("totalPageCount", (rows.size() + pageSize - 1) / pageSize);
        ArrayNode data = page.putArray("data");
        for (int i = (pageNo - 1) * pageSize; i < rows.size() && i < pageNo * pageSize; i++) {
            data.add(rows.get(i));
        }
        return page;
    }

    /** The page of the call: its pageNo (default 1) and pageSize (default PAGE_SIZE). */
    static ObjectNode page(List<? extends JsonNode> rows, Request r) throws ApiError {
        Long pageNo = longParam(r, "pageNo");
        Long pageSize = longParam(r, "pageSize");
        return page(rows, pageNo != null ? pageNo.intValue() : 1, pageSize != null ? pageSize.intValue() : PAGE_SIZE);
    }

    /**
     * A parameter of the call: from the query, else from the JSON body (also when the body is the
     * app's RequestParams written as {"params": {...}}); null when absent, empty or JSON null.
     */
    static String param(Request r, String name) {
        String value = r.param(name);
        if (value == null) {
            JsonNode node = r.body().path(name);
            if (node.isMissingNode() && r.body().path("params").isObject()) {
                node = r.body().path("params").path(name);
            }
            value = node.isValueNode() && !node.isNull() ? node.asText() : null;
        }
        return value == null || value.trim().isEmpty() || value.equals("null") ? null : value.trim();
    }

    static Long longParam(Request r, String name) throws ApiError {
        String value = param(r, name);
        try {
            return value == null ? null : Long.valueOf(value);
        } catch (NumberFormatException e) {
            throw badParams();
        }
    }

    static long requireLong(Request r, String name) throws ApiError {
        Long value = longParam(r, name);
        if (value == null) {
            throw badParams();
        }
        return value;
    }

    static BigDecimal decimalParam(Request r, String name) throws ApiError {
        String value = param(r, name);
        try {
            return value == null ? null : new BigDecimal(value);
        } catch (NumberFormatException e) {
            throw badParams();
        }
    }

    /** The ids of "ids[]=3,5" (the app sends the checked ids comma-joined); at least one. */
    static List<Long> ids(Request r) throws ApiError {
        String value = param(r, "ids[]");
        if (value == null) {
            throw badParams();
        }
        List<Long> ids = new ArrayList<>();
        try {
            for (String id : value.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(Long.valueOf(id.trim()));
                }
            }
        } catch (NumberFormatException e) {
            throw badParams();
        }
        if (ids.isEmpty()) {
            throw badParams();
        }
        return ids;
    }

    /**
     * When the call names the store (merchantId or mid, 0 naming none) as well as in x-tn-mid, the two
     * must agree.
     */
    static void checkSameStore(Request r, String name, ObjectNode store) throws ApiError {
        Long named = longParam(r, name);
        if (named != null && named != 0 && named != store.path("id").asLong()) {
            throw noRight();
        }
    }

    /** The start of the day of "yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss", local time. */
    static long dayStart(String text) throws ApiError {
        if (text == null) {
            throw badParams();
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setLenient(false);
        try {
            return format.parse(text.length() > 10 ? text.substring(0, 10) : text).getTime();
        } catch (ParseException e) {
            throw badParams();
        }
    }

    /** The moment a text of the given pattern names, local time. */
    static long parse(String text, String pattern) throws ApiError {
        if (text == null) {
            throw badParams();
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setLenient(false);
        try {
            return format.parse(text).getTime();
        } catch (ParseException e) {
            throw badParams();
        }
    }

    /** The start of the next day after the day that starts at dayStart. */
    static long nextDay(long dayStart) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dayStart);
        c.add(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis();
    }

    static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(millis);
    }

    /** The largest "id" of a list plus one. */
    static long nextId(Store db, String list) {
        long max = 0;
        for (JsonNode item : db.list(list)) {
            max = Math.max(max, item.path("id").asLong());
        }
        return max + 1;
    }

    /** The elements of a list whose field has this number. */
    static List<ObjectNode> where(Store db, String list, String field, long value) {
        List<ObjectNode> found = new ArrayList<>();
        for (JsonNode item : db.list(list)) {
            if (item.path(field).asLong() == value && item.path(field).canConvertToLong()) {
                found.add((ObjectNode) item);
            }
        }
        return found;
    }

    /** Sorts newest first by a time field (epoch millis). */
    static <T extends JsonNode> List<T> newestFirst(List<T> rows, final String field) {
        Collections.sort(rows, new Comparator<JsonNode>() {
            @Override
            public int compare(JsonNode a, JsonNode b) {
                return Long.compare(b.path(field).asLong(), a.path(field).asLong());
            }
        });
        return rows;
    }

    /** Sorts by a number field, smallest first. */
    static <T extends JsonNode> List<T> ascending(List<T> rows, final String field) {
        Collections.sort(rows, new Comparator<JsonNode>() {
            @Override
            public int compare(JsonNode a, JsonNode b) {
                return Long.compare(a.path(field).asLong(), b.path(field).asLong());
            }
        });
        return rows;
    }

    /** A user of the app (an element of "appUsers", shared with the order areas), or null. */
    static ObjectNode appUser(Store db, long id) {
        ObjectNode user = db.find("appUsers", "id", id);
        return user != null ? user.deepCopy() : null;
    }

    static BigDecimal money(JsonNode node) {
        return node.isNumber() ? node.decimalValue() : BigDecimal.ZERO.setScale(2);
    }
}
