// Stand-in for the app's server (not part of the app): an error answer. The server sends it as the
// envelope {"errcode": errcode, "errmsg": errmsg, "data": null}, still with HTTP 200.
package stubserver;

public class ApiError extends Exception {

    /** Codes of the app's ApiResult (token) and ApiErrorMessages, with the texts the app keeps for them. */
    public static final int TOKEN_INVALID = 400000;   // Invalid token（token过期）
    public static final int TOKEN_NULL = 405002;      // 用户未登录
    public static final int BAD_HEADERS = 400001;     // Invalid request headers
    public static final int BAD_PARAMS = 400002;      // 接口参数错误
    public static final int BAD_JSON = 4000012;       // json数据解析失败
    public static final int NOT_FOUND = 404;          // 数据不存在或已删除
    public static final int SERVER_ERROR = 500;       // 服务器错误

    public final int errcode;
    public final String errmsg;

    public ApiError(int errcode, String errmsg) {
        super(errcode + " " + errmsg);
        this.errcode = errcode;
        this.errmsg = errmsg;
    }
}
