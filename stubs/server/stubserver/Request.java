// Stand-in for the app's server (not part of the app): one call of the app as a handler sees it:
// query and path parameters, JSON body, headers, the signed-in account (from x-tn-token) and
// the store (from x-tn-mid).
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.MissingNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.Headers;

import java.util.Map;

public class Request {

    private final StubServer server;
    private final Map<String, String> query;
    private final Map<String, String> pathParams;
    private final JsonNode body;
    private final Headers headers;

    Request(StubServer server, Map<String, String> query, Map<String, String> pathParams, JsonNode body, Headers headers) {
        this.server = server;
        this.query = query;
        this.pathParams = pathParams;
        this.body = body;
        this.headers = headers;
    }

    /** A query parameter (decoded), or null. */
    public String param(String name) {
        return query.get(name);
    }

    /** A path parameter of the route: "{id}" in "api/order/{id}". */
    public String pathParam(String name) {
        return pathParams.get(name);
    }

    /** The JSON body; a MissingNode when there is none, so body().path("x") is safe. */
    public JsonNode body() {
        return body != null ? body : MissingNode.getInstance();
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    /** The signed-in account (an element of "accounts"), or null when the token is missing or refused. */
    public ObjectNode user() {
        try {
            return requireUser();
        } catch (ApiError e) {
            return null;
        }
    }

    /** The signed-in account; a missing token gives TOKEN_NULL, a refused one TOKEN_INVALID. */
    public ObjectNode requireUser() throws ApiError {
        return server.tokens().verify(header("x-tn-token"));
    }

    /** The store id of x-tn-mid, or null when the header is absent. */
    public Long storeId() throws ApiError {
        String mid = header("x-tn-mid");
        if (mid == null || mid.isEmpty()) {
            return null;
        }
        try {
            return Long.valueOf(mid.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.BAD_HEADERS, "Invalid request headers");
        }
    }

    /** The store of x-tn-mid (an element of "merchants"), which the signed-in account must be allowed to use. */
    public ObjectNode requireStore() throws ApiError {
        ObjectNode user = requireUser();
        Long mid = storeId();
        if (mid == null) {
            throw new ApiError(ApiError.BAD_HEADERS, "Invalid request headers");
        }
        ObjectNode store = server.store().find("merchants", "id", mid);
        if (store == null) {
            throw new ApiError(400131, "门店不存在");
        }
        for (JsonNode id : user.path("merchantIds")) {
            if (id.asLong() == mid) {
                return store;
            }
        }
        throw new ApiError(400011, "操作权限不足");
    }
}
