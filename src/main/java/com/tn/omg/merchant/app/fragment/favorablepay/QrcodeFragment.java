/*
 * Shows the merchant's payment QR code. onCreateView inflates the layout and calls initView, which
 * reads MERCHANTID, sets up the toolbar's back button and sends one request for the code content.
 * On an OK response, QrCodeUtils turns the returned data string into a bitmap, which is shown in
 * imageView. A failed request or a non-OK errcode leaves the image unchanged and is not retried.
 */
package com.tn.omg.merchant.app.fragment.favorablepay;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.databinding.QrCodeBinding;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.utils.QrCodeUtils;

/**
 * 二维码收款
 */
public class QrcodeFragment extends BaseFragment {

    private long merchantId;

    private String qrCodeContent;

    QrCodeBinding binding;

    Bitmap qrCodeBitmap;


    /**
     * Callers must put MERCHANTID in args, since initView reads it with getLong, which gives 0
     * when the key is missing.
     */
    public static QrcodeFragment newInstance(Bundle args) {
        QrcodeFragment fragment = new QrcodeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private void initView() {
        merchantId = getArguments().getLong("MERCHANTID");
        binding.appToolbar.toolbar.setTitle("二维码收款");
        binding.appToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.appToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        // Runs once per view creation, so every new view fetches the content again.
        loadQrCodeContent();

    }


    private void loadQrCodeContent() {
        HttpClient.getInstance().postApiFormWithCallback("api/merchant/getQrCodeContent"
                , RequestHeaders.createHeaders(merchantId), new ApiCallback() {
                    @Override
                    public void onError(int errcode) {

                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        if (result.getErrcode() == ApiResult.RESULT_OK) {
                            qrCodeContent = result.getData();
                            // imageView is passed along with the content; the resulting bitmap is
                            // kept in qrCodeBitmap as well as set on the view.
                            qrCodeBitmap = QrCodeUtils.createQrCode(activity, binding.imageView, qrCodeContent);
                            binding.imageView.setImageBitmap(qrCodeBitmap);
                            binding.imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_qrcode, container, false);
        // initView uses binding, so inflation has to happen before it.
        initView();
        return binding.getRoot();
    }
}
