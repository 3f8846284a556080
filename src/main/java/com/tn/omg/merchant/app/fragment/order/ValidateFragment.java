/*
 * Lets a merchant validate a customer code, either typed on an on-screen digit keypad or read from
 * a QR scan. Input lands in codeEditText, whose system soft keyboard is suppressed. submitInput
 * and onActivityResult both route the code by its length. Twelve characters go to
 * validateConsumeCode, which fetches order details and opens OrderValidateDialog. Eight characters
 * go to validateMerchantVcode, which posts to the grab validation endpoint. The shared code field
 * carries the text from those readers into the request builders, and both success events posted on
 * EventBus empty the field while the view is registered.
 */
package com.tn.omg.merchant.app.fragment.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.activity.BaseActivity;
import com.tn.omg.merchant.app.event.GrabValidateSuccessEvent;
import com.tn.omg.merchant.app.event.OrderValidateSuccessEvent;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.app.fragment.grab.GrabInfoFragment;
import com.tn.omg.merchant.app.view.dialog.OrderValidateDialog;
import com.tn.omg.merchant.databinding.FragmentMerchartGroupvalidateBinding;
import com.tn.omg.merchant.model.merchant.GrapValidate;
import com.tn.omg.merchant.model.merchant.GroupVCodeBody;
import com.tn.omg.merchant.model.merchant.MerchartBody;
import com.tn.omg.merchant.model.order.OrderValidatePrepare;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.utils.JsonUtil;
import com.tn.omg.merchant.utils.KeyboardUtils;
import com.tn.omg.merchant.utils.LogUtil;
import com.tn.omg.merchant.utils.SnackbarUtils;
import com.tn.omg.merchant.zxing.decode.DecodeActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ValidateFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Read from the "MERCHANTID" argument in initData; Bundle.getLong gives 0 when the key is
     * absent. It goes into the grab request body, the order request headers, the dialog and the
     * GrabInfoFragment arguments.
     */
    private long merchantId;
    /**
     * Last code read from the field or from a scan. The validate methods send whatever this holds,
     * so every path sets it just before calling them.
     */
    private String code;
    /**
     * Tells the TextWatcher whether to move the cursor to the end on each change. appendDigit sets
     * it true; the delete key sets it false so that deleting in mid-text keeps the cursor where it
     * is.
     */
    private boolean keepCursorAtEnd = true;
    /**
     * Holds the last OrderValidateDialog opened by showValidatePrepare.
     */
    Dialog validateDialog;

    FragmentMerchartGroupvalidateBinding binding;

    /**
     * The bundle should carry a long under "MERCHANTID", which initData reads later.
     */
    public static ValidateFragment newInstance(Bundle bundle) {
        ValidateFragment fragment = new ValidateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Rebuilds the text as the trimmed content plus the digit, so a digit always goes to the end
     * whatever the cursor position. At 12 characters, the longest length submitInput accepts,
     * presses are ignored. Example: "12345678901" plus 5 gives a 12-character code, and the next
     * press does nothing.
     */
    private void appendDigit(int digit) {
        code = binding.codeEditText.getText().toString().trim();
        if (code.length() == 12) {
            return;
        }
        keepCursorAtEnd = true;
        binding.codeEditText.setText(code + digit);
    }

    /**
     * On errcode 0 this posts an GrabValidateSuccessEvent, which clears the input through
     * onGrabValidateSuccessEvent, and then opens GrabInfoFragment with the returned uid and id.
     * Each known non-zero errcode gets its own message, and any other errcode shows the generic
     * failure text.
     */
    private void validateGrabCode(MerchartBody param) {

        // The headers carry no merchantId here; it travels in the body set by
        // validateMerchantVcode. Network errors end silently in onError.
        HttpClient.getInstance().postApiJsonAndForm("api/grab/validation", RequestHeaders.createHeaders(), param, new ApiCallback() {
            @Override
            public void onError(int errCode) {
            }

            @Override
            public void onSuccess(ApiResult result) {
                if (result.getErrcode() == ApiResult.RESULT_OK) {
                    GrapValidate data = JsonUtil.parseObject(result.getData(), GrapValidate.class);
                    SnackbarUtils.showLong("验证成功");
                    EventBus.getDefault().post(new GrabValidateSuccessEvent());

                    Bundle bundle = new Bundle();
                    bundle.putLong("user", data.getUid());
                    bundle.putLong("ACTIVITYID", data.getId());
                    bundle.putBoolean("ISINFO", false);
                    bundle.putLong("MERCHANTID", merchantId);
                    openFragment(GrabInfoFragment.newInstance(bundle));


                } else if (result.getErrcode() == 400005) {
                    SnackbarUtils.showLong("验证失败");
                } else if (result.getErrcode() == 400004) {
                    SnackbarUtils.showLong("验证失败,验证码已过期");
                } else if (result.getErrcode() == 208140) {
                    SnackbarUtils.showLong("验证失败,验证码不存在");
                } else if (result.getErrcode() == 208139) {
                    SnackbarUtils.showLong("验证失败,验证码已验证");
                } else if (result.getErrcode() == 208154) {
                    SnackbarUtils.showLong("验证失败,商家未发货");
                } else {
                    SnackbarUtils.showLong("验证失败");
                }
            }

        });

    }

    /**
     * 显示验证对话框
     */
    private void showValidatePrepare(OrderValidatePrepare param) {
        // The dialog receives the prepare result and merchantId. FEATURE_NO_TITLE is requested
        // before show() so the dialog has no title bar.
        validateDialog = new OrderValidateDialog((BaseActivity) activity, param, merchantId);
        validateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        validateDialog.show();
    }

    /**
     * Hides the keyboard, then picks the request by trimmed length. Empty input asks for a code,
     * 12 characters go to consume validation, 8 go to merchant vcode validation, and anything else
     * is rejected. Example: a 10-character entry shows the invalid-code message and sends nothing.
     */
    private void submitInput() {
        KeyboardUtils.hideKeyboard(activity, activity.getCurrentFocus());
        code = binding.codeEditText.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            SnackbarUtils.showLong("请输入验证码");
            return;
        } else if (code.length() == 12) {
            validateConsumeCode();
        } else if (code.length() == 8) {
            validateMerchantVcode();
        } else {
            SnackbarUtils.showLong("请输入正确验证码");
            return;
        }
    }


    /**
     * Puts the 8-character code and merchantId into the request body and hands it to
     * validateGrabCode.
     */
    private void validateMerchantVcode() {
        MerchartBody param = new MerchartBody();
        param.setMerchantId(merchantId);
        param.setVcode(code);
        validateGrabCode(param);
    }

    /**
     * Shows a progress dialog, which both callbacks dismiss. Only errcode 0 leads anywhere: the
     * data is parsed into OrderValidatePrepare and shown in the dialog. Other errcodes and network
     * errors show nothing further.
     */
    private void validateConsumeCode() {
        ((BaseActivity) activity).showProgressDialog("请稍候...");
        GroupVCodeBody params = new GroupVCodeBody();
        params.setConsumeCode(code);

        // Unlike the grab request, this one passes merchantId in the headers and sends only the
        // consume code in the body.
        HttpClient.getInstance().postAltJsonAndForm("api/order/validationPrepare", RequestHeaders.createHeaders(merchantId), params, new ApiCallback() {
            @Override
            public void onError(int errCode) {
                ((BaseActivity) activity).dismissProgressDialog();
            }

            @Override
            public void onSuccess(ApiResult result) {
                ((BaseActivity) activity).dismissProgressDialog();
                if (result.getErrcode() == ApiResult.RESULT_OK) {
                    OrderValidatePrepare prepare = JsonUtil.parseObject(result.getData(), OrderValidatePrepare.class);
                    showValidatePrepare(prepare);
                }
            }
        });

    }

    /**
     * Stops the system keyboard from opening on focus, so the custom keypad is the only input. API
     * 16 and up and API 14–15 expose this switch under different method names, which are called by
     * reflection with false. Below 14, or if the method is missing, the input type is set to
     * TYPE_NULL instead. Other reflection failures are only printed and leave the keyboard
     * behavior as it was.
     */
    public void disableSoftInput(EditText editText) {
        String methodName = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            methodName = "setShowSoftInputOnFocus";
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            methodName = "setSoftInputShownOnFocus";
        }
        if (methodName == null) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            try {
                Method method = EditText.class.getMethod(methodName, boolean.class);
                method.setAccessible(true);
                method.invoke(editText, false);
            } catch (NoSuchMethodException e) {
                editText.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called from onCreateView after initViews; it needs the arguments set through newInstance.
     */
    public void initData() {
        merchantId = getArguments().getLong("MERCHANTID");
        binding.codeEditText.requestFocus();
        disableSoftInput(binding.codeEditText);
    }

    /**
     * Registers this fragment with EventBus for the two success subscribers. onDestroyView
     * unregisters it, so each view lifetime registers once.
     */
    public void initViews() {
        EventBus.getDefault().register(this);

        binding.key1.setOnClickListener(this);
        binding.key2.setOnClickListener(this);
        binding.key3.setOnClickListener(this);
        binding.key4.setOnClickListener(this);
        binding.key5.setOnClickListener(this);
        binding.key6.setOnClickListener(this);
        binding.key7.setOnClickListener(this);
        binding.key8.setOnClickListener(this);
        binding.key9.setOnClickListener(this);
        binding.key0.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
        binding.deleteImageView.setOnClickListener(this);


        binding.toolbar.toolbar.setTitle("订单验证");
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishFragment();
            }
        });
        binding.toolbar.toolbar.inflateMenu(R.menu.scan_img);
        MenuItem item = binding.toolbar.toolbar.getMenu().getItem(0);
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // 进入扫码二维码信息
                Intent intent = new Intent(activity, DecodeActivity.class);
                intent.putExtra("jumpToChildMsg", "订单验证");
                // onActivityResult checks this same request code to pick up the scan result.
                startActivityForResult(intent, 262); //请求码
                // Returning false does not consume the click, so other handlers for the item still
                // run.
                return false;
            }
        });
        binding.codeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps code in step with every edit, including the setText calls from appendDigit
                // and the event handlers.
                code = binding.codeEditText.getText().toString().trim();
                if (keepCursorAtEnd) {
                    binding.codeEditText.setSelection(code.length());
                }
                // The delete icon shows only while there is text, so emptying the field hides it.
                if (code.length() > 0) {
                    binding.deleteImageView.setVisibility(View.VISIBLE);
                } else {
                    binding.deleteImageView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for this request code that come back with RESULT_OK are handled; a
        // cancelled scan does nothing.
        if (requestCode == 262 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getStringExtra("scan_result") != null) {
                // 获取扫描到的数据
                String scanResult = data.getStringExtra("scan_result");
                LogUtil.verbose("onActivityResult() --- " + scanResult);
                code = scanResult;
            } else {
                LogUtil.verbose("onActivityResult() --- " + resultCode);
                // Without a scan_result extra, the result code itself becomes the code. RESULT_OK
                // is -1, so code becomes "-1" of length 2, and the unsupported-code message shows.
                code = String.valueOf(resultCode);
            }

            LogUtil.verbose("jumpToResult() --- ");

            // Uses the same length routing as submitInput, but the scanned text is not trimmed, so
            // surrounding whitespace changes its length.
            if (code.length() == 12) {
                validateConsumeCode();
            } else if (code.length() == 8) {
                validateMerchantVcode();
            } else {
                SnackbarUtils.showLong("不支持该二维码的扫描");
                return;
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_delete:
                code = binding.codeEditText.getText().toString().trim();
                // Deletes the character before the cursor, not the last character, and removes
                // nothing when the cursor is at the start. keepCursorAtEnd is cleared first so the
                // TextWatcher does not jump the cursor to the end.
                keepCursorAtEnd = false;
                if (code.length() > 0) {
                    int selectionStart = binding.codeEditText.getSelectionStart();
                    if (selectionStart != 0) {
                        binding.codeEditText.getText().delete(selectionStart - 1, selectionStart);
                        if (binding.codeEditText.getSelectionStart() == 0) {
                            binding.codeEditText.setSelection(code.length());
                        }
                    }
                }
                break;
            case R.id.btn_submit:
                submitInput();
                break;
            case R.id.imgbtn0:
                appendDigit(0);
                break;
            case R.id.imgbtn1:
                appendDigit(1);
                break;
            case R.id.imgbtn2:
                appendDigit(2);
                break;
            case R.id.imgbtn3:
                appendDigit(3);
                break;
            case R.id.imgbtn4:
                appendDigit(4);
                break;
            case R.id.imgbtn5:
                appendDigit(5);
                break;
            case R.id.imgbtn6:
                appendDigit(6);
                break;
            case R.id.imgbtn7:
                appendDigit(7);
                break;
            case R.id.imgbtn8:
                appendDigit(8);
                break;
            case R.id.imgbtn9:
                appendDigit(9);
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding must exist before initViews and initData run, because both use it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_merchart_groupvalidate, container, false);
        initViews();
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops events from reaching this fragment after its views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Clears the entered code when a OrderValidateSuccessEvent is posted.
     */
    @Subscribe
    public void onOrderValidateSuccessEvent(OrderValidateSuccessEvent event) {
        // Setting empty text also runs the TextWatcher, which hides the delete icon.
        binding.codeEditText.setText("");
    }


    /**
     * Also receives the GrabValidateSuccessEvent posted by validateGrabCode, so a successful grab validation
     * empties the field.
     */
    @Subscribe
    public void onGrabValidateSuccessEvent(GrabValidateSuccessEvent event) {
        binding.codeEditText.setText("");
    }

}
