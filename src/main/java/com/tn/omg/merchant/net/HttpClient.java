/*
 * Wraps one shared OkHttpClient and sends asynchronous requests to three server roots: the
 * instance field baseUrl, ServerConfig.tnOrderApiUrl and ServerConfig.merchantApiUrl. init must
 * run before getInstance, which throws otherwise. Each sending method builds a Request, logs the
 * full URL (and the JSON body when there is one), and passes the request to enqueue. The call
 * therefore returns at once, and the result or failure reaches the callback on an OkHttp worker
 * thread. The methods differ only in target root, in whether a JSON body is posted or put, and in
 * whether query parameters are appended.
 */
package com.tn.omg.merchant.net;

import com.tn.omg.merchant.utils.JsonUtil;
import com.tn.omg.merchant.utils.LogUtil;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpClient {

    /**
     * Created lazily by init and not replaced afterwards.
     */
    private static HttpClient instance;

    private OkHttpClient httpClient;

    /**
     * Applies to connecting, reading and writing alike; 60000 ms is one minute for each phase.
     */
    private final int timeoutMillis = 60000;

    /**
     * Copied from ServerConfig.tnBaseUrl when the singleton is built. The field is public, so
     * reassigning it redirects later calls of the methods that build on baseUrl.
     */
    public String baseUrl = ServerConfig.tnBaseUrl;

    private static String contentType = "application/json; charset=utf-8";

    private HttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS);
        builder.readTimeout(timeoutMillis, TimeUnit.MILLISECONDS);
        builder.writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS);
        httpClient = builder.build();

    }

    /**
     * Appends a query string to sb: it writes '?', then key=value& for each entry, then drops the
     * last character. For example, url /list with entries a=100 and b=200 becomes
     * /list?a=100&b=200, in the iteration order of the map returned by getParams.
     */
    private String appendQuery(StringBuffer sb, RequestParams params) {
        sb.append("?");
        for (String key : params.getParams().keySet()) {
            sb.append(key + "=");
            sb.append(params.getParams().get(key));
            sb.append("&");
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    /**
     * Double-checked locking stops repeated or concurrent calls from building a second client. The
     * inner null test matters when two threads both pass the outer one.
     */
    public static void init(){
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
    }

    /**
     * Throws a RuntimeException when init has not run yet, so startup code must call init first.
     */
    public static HttpClient getInstance() {
        if (instance == null) {
            throw new RuntimeException("init helper");
        }
        return instance;
    }

    public void postJson(String url, Object param, ApiCallback apiCallback) {
        // Posts param, serialized to JSON, to tnOrderApiUrl rather than baseUrl, with no extra
        // headers.
        LogUtil.debug(ServerConfig.tnOrderApiUrl + url);
        String jsonString = JsonUtil.toJson(param);
        LogUtil.debug(jsonString);
        RequestBody body = RequestBody.create(MediaType.parse(contentType), jsonString);
        Request request = new Request.Builder()
                .url(ServerConfig.tnOrderApiUrl + url).post(body)
                .build();
        httpClient.newCall(request).enqueue(apiCallback);
    }

    public void postForm(String url, HashMap<String, String> postMap, ApiCallback apiCallback) {
        // The map becomes the request headers and no body or method is set, so OkHttp sends the
        // request as a GET to baseUrl + url.
        LogUtil.debug(baseUrl + url);
        Headers headers = Headers.of(postMap);
        Request request = new Request.Builder()
                .url(baseUrl + url).headers(headers)
                .build();
        httpClient.newCall(request).enqueue(apiCallback);
    }

    /**
     * ?a=100&b=200&c=300
     */
    public void postFormWithQuery(String url, HashMap<String, String> formParam, RequestParams queryParam, ApiCallback apiCallback) {
        // The query is added only when parameters exist, so a null or empty queryParam leaves url
        // unchanged.
        if (queryParam != null && queryParam.hasParams()) {
            StringBuffer sb = new StringBuffer(url);
            url = appendQuery(sb, queryParam);
        }

        LogUtil.debug(baseUrl + url);
        Headers headers = Headers.of(formParam);
        Request request = new Request.Builder()
                .url(baseUrl + url).headers(headers)
                .build();
        httpClient.newCall(request).enqueue(apiCallback);
    }

    /**
     * @param headerParam 请求头部信息
     * @param param       Post提交Json数据
     */
    public void postJsonAndForm(String url, HashMap<String, String> headerParam, Object param, ApiCallback apiCallback) {
        // Sends headerParam as headers and param as a JSON POST body to baseUrl + url.
        LogUtil.debug(baseUrl + url);
        String jsonString = JsonUtil.toJson(param);
        LogUtil.debug(jsonString);
        RequestBody body = RequestBody.create(MediaType.parse(contentType), jsonString);
        Headers headers = Headers.of(headerParam);

        Request request = new Request.Builder().url(baseUrl + url).headers(headers).post(body).build();
        httpClient.newCall(request).enqueue(apiCallback);
    }



    /**
     * This is like postForm but targets tnOrderApiUrl and takes an okhttp3.Callback callback instead of
     * ApiCallback.
     */
    public void postFormWithCallback(String url, HashMap<String, String> formParam, okhttp3.Callback callback) {
        LogUtil.debug(ServerConfig.tnOrderApiUrl + url);
        Headers headers = Headers.of(formParam);
        Request request = new Request.Builder()
                .url(ServerConfig.tnOrderApiUrl + url).headers(headers)
                .build();
        httpClient.newCall(request).enqueue(callback);
    }

    public void postApiFormWithCallback(String url, HashMap<String, String> formParam, okhttp3.Callback callback) {
        // Same as postFormWithCallback except that the root is merchantApiUrl.
        LogUtil.debug(ServerConfig.merchantApiUrl + url);
        Headers headers = Headers.of(formParam);
        Request request = new Request.Builder()
                .url(ServerConfig.merchantApiUrl + url).headers(headers)
                .build();
        httpClient.newCall(request).enqueue(callback);
    }

    /**
     * ?a=100&b=200&c=300
     */
    public void postApiFormWithQuery(String url, HashMap<String, String> formParam, RequestParams queryParam, ApiCallback apiCallback) {
        // Same as postFormWithQuery but built on tnOrderApiUrl.
        if (queryParam != null && queryParam.hasParams()) {
            StringBuffer sb = new StringBuffer(url);
            url = appendQuery(sb, queryParam);
        }

        LogUtil.debug(ServerConfig.tnOrderApiUrl + url);
        Headers headers = Headers.of(formParam);
        Request request = new Request.Builder()
                .url(ServerConfig.tnOrderApiUrl + url).headers(headers)
                .build();
        httpClient.newCall(request).enqueue(apiCallback);
    }

    /**
     * @param headerParam 请求头部信息
     * @param param       Post提交Json数据
     */
    public void postApiJsonAndForm(String url, HashMap<String, String> headerParam, Object param, ApiCallback apiCallback) {
        // Same as postJsonAndForm but aimed at tnOrderApiUrl.
        LogUtil.debug(ServerConfig.tnOrderApiUrl + url);
        String jsonString = JsonUtil.toJson(param);
        LogUtil.debug(jsonString);
        RequestBody body = RequestBody.create(MediaType.parse(contentType), jsonString);
        Headers headers = Headers.of(headerParam);

        Request request = new Request.Builder().url(ServerConfig.tnOrderApiUrl + url).headers(headers).post(body).build();
        httpClient.newCall(request).enqueue(apiCallback);
    }

    public void postAltFormWithQuery(String url, HashMap<String, String> formParam, RequestParams queryParam, ApiCallback apiCallback){
        // Same as postApiFormWithQuery but aimed at merchantApiUrl.
        if (queryParam != null && queryParam.hasParams()) {
            StringBuffer sb = new StringBuffer(url);
            url = appendQuery(sb, queryParam);
        }

        LogUtil.debug(ServerConfig.merchantApiUrl + url);
        Headers headers = Headers.of(formParam);
        Request request = new Request.Builder()
                .url(ServerConfig.merchantApiUrl + url).headers(headers)
                .build();
        httpClient.newCall(request).enqueue(apiCallback);
    }

    public void postAltJsonAndForm(String url, HashMap<String, String> headerParam, Object param, ApiCallback apiCallback){
        // Same as postApiJsonAndForm but aimed at merchantApiUrl.
        LogUtil.debug(ServerConfig.merchantApiUrl + url);
        String jsonString = JsonUtil.toJson(param);
        LogUtil.debug(jsonString);
        RequestBody body = RequestBody.create(MediaType.parse(contentType), jsonString);
        Headers headers = Headers.of(headerParam);

        Request request = new Request.Builder().url(ServerConfig.merchantApiUrl + url).headers(headers).post(body).build();
        httpClient.newCall(request).enqueue(apiCallback);
    }

    /**
     * @param headerParam 请求头部信息
     * @param param       PUT提交Json数据
     */
    public void putAltJsonAndForm(String url, HashMap<String, String> headerParam, Object param, ApiCallback apiCallback){
        LogUtil.debug(ServerConfig.merchantApiUrl + url);
        String jsonString = JsonUtil.toJson(param);
        LogUtil.debug(jsonString);
        RequestBody body = RequestBody.create(MediaType.parse(contentType), jsonString);
        Headers headers = Headers.of(headerParam);

        // Identical to postAltJsonAndForm except that the body is sent with PUT.
        Request request = new Request.Builder().url(ServerConfig.merchantApiUrl + url).headers(headers).put(body).build();
        httpClient.newCall(request).enqueue(apiCallback);
    }
}
