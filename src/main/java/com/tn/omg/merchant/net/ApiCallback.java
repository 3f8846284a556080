/*
 * OkHttp calls onFailure or onResponse off the main thread, and both paths end by posting to
 * mainHandler, so the subclass callbacks always run on the main thread. onResponse parses the
 * envelope and closes the response before posting. For any non-zero code it calls showError and
 * then onSuccess. Transport or parse failures go through deliverError, which runs showError and
 * then onError. showError is the one place that picks the message text and raises the token event.
 */
package com.tn.omg.merchant.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.tn.omg.merchant.app.event.fragment.TokenConflictEvent;
import com.tn.omg.merchant.utils.LogUtil;
import com.tn.omg.merchant.utils.SnackbarUtils;
import com.tn.omg.merchant.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Reads the {errcode, errmsg, data} envelope (data kept as JSON text) and calls onSuccess with it
 * on the main thread; callers check getErrcode() there. A failed call or an unreadable answer gives
 * onError(-1). The text of a non-zero code from ApiErrorMessages is shown here, and the token codes
 * also post a TokenConflictEvent.
 */
public abstract class ApiCallback implements Callback {

    /** Amounts keep their decimals as sent (30.00, not 30.0). */
    private static final ObjectMapper mapper = new ObjectMapper().enable(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS)
            .setNodeFactory(JsonNodeFactory.withExactBigDecimals(true));

    /**
     * Shared by every instance; it posts everything to the main looper so subclasses can touch
     * views in onSuccess and onError.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public abstract void onSuccess(ApiResult result);

    public abstract void onError(int errcode);

    @Override
    public void onFailure(Call call, IOException e) {
        LogUtil.error(e.toString());
        deliverError(-1, null);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Created before the try so that the Runnable below can capture it as a final local.
        final ApiResult result = new ApiResult();
        try {
            String body = response.body().string();
            LogUtil.debug(body);
            // readTree returns null for a body with no content; that case is turned into an
            // IOException so it takes the same onError(-1) path as malformed JSON.
            JsonNode root = mapper.readTree(body);
            if (root == null) {
                throw new IOException("empty response");
            }
            // path never returns null. A missing errcode is a MissingNode, and asInt(-1) on it
            // gives -1, so an envelope without a code counts as an error in the check below.
            result.setErrcode(root.path("errcode").asInt(-1));
            // Only a scalar errmsg is kept; an object, an array or an absent errmsg leaves it
            // null.
            result.setErrmsg(root.path("errmsg").isValueNode() ? root.path("errmsg").asText() : null);
            JsonNode data = root.path("data");
            // A string data is stored unquoted, so "abc" becomes abc. An object, array or number
            // is stored as its JSON text, such as {"id":1}. Absent or JSON-null data leaves data
            // unset.
            if (data.isTextual()) {
                result.setData(data.asText());
            } else if (!data.isMissingNode() && !data.isNull()) {
                result.setData(data.toString());
            }
        } catch (IOException e) {
            LogUtil.error(e.toString());
            deliverError(-1, null);
            return;
        } finally {
            // Runs on both the success path and the IOException path, so the body is released
            // before any callback is posted.
            response.close();
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A non-zero code still reaches onSuccess once its message has been shown; only
                // transport or parse failures go to onError.
                if (result.getErrcode() != ApiResult.RESULT_OK) {
                    showError(result.getErrcode(), result.getErrmsg());
                }
                onSuccess(result);
            }
        });
    }

    /**
     * Also posts to the main thread. The message is shown first, and then the subclass is told the
     * code.
     */
    private void deliverError(final int errcode, final String errmsg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                showError(errcode, errmsg);
                onError(errcode);
            }
        });
    }

    private static void showError(int errcode, String errmsg) {
        // The table's text for a known code wins over the server's errmsg; when neither is
        // non-empty, nothing is shown.
        String message = ApiErrorMessages.messages.get(errcode);
        if (TextUtils.isEmpty(message)) {
            message = errmsg;
        }
        if (!TextUtils.isEmpty(message)) {
            // Uses a Snackbar when an anchor view is registered and falls back to a Toast
            // otherwise.
            if (SnackbarUtils.anchorView != null) {
                SnackbarUtils.showLong(message);
            } else {
                ToastUtils.showToast(message);
            }
        }
        // The event is posted even when no message text was found for the code.
        if (errcode == ApiResult.TOKEN_INVALID || errcode == ApiResult.TOKEN_CONFLICT
                || errcode == ApiResult.TOKEN_EMPTY || errcode == ApiResult.TOKEN_NULL) {
            EventBus.getDefault().post(new TokenConflictEvent());
        }
    }
}
