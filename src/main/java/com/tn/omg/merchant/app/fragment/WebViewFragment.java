/*
 * Shows one web page in a WebView, picking its content from a WebPageType passed in the arguments
 * under "webPageType". onCreateView inflates the layout, reads the page type and then configures
 * the toolbar and WebView, in that order, because initViews reads the pageType that loadArguments
 * sets. The page type's id takes priority over its URL, and the URL over raw HTML.
 */
package com.tn.omg.merchant.app.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.databinding.WebViewBinding;
import com.tn.omg.merchant.model.WebPageType;
import com.tn.omg.merchant.net.ServerConfig;
import com.tn.omg.merchant.utils.LogUtil;

public class WebViewFragment extends BaseFragment {

    WebPageType pageType;
    WebViewBinding binding;

    public static WebViewFragment newInstance(Bundle args) {
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requires arguments holding a WebPageType under "webPageType"; initViews dereferences the
     * value read here.
     */
    public void loadArguments() {
        pageType = (WebPageType) getArguments().getSerializable("webPageType");
    }

    public void initViews() {
        binding.toolbar.toolbar.setTitle(pageType.getTitle());
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow hands control to the activity's own back handling rather than
                // closing the fragment directly.
                activity.onBackPressed();
            }
        });
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setAppCacheEnabled(true);
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        //开启DOM缓存
        binding.webView.getSettings().setDomStorageEnabled(true);

        binding.webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        if (!TextUtils.isEmpty(pageType.getId())) {
            LogUtil.verbose(ServerConfig.tnBaseUrl + "content@SysStatementAction.action?type=" + pageType.getId());
            binding.webView.loadUrl(ServerConfig.tnBaseUrl + "content@SysStatementAction.action?type=" + pageType.getId());
        } else if(!TextUtils.isEmpty(pageType.getUrl())){
            binding.webView.loadUrl(pageType.getUrl());
        } else if (!TextUtils.isEmpty(pageType.getHtml())) {
            // The encoding argument is null; the charset travels inside the MIME type string
            // instead.
            binding.webView.loadData(pageType.getHtml(), "text/html; charset=UTF-8", null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_webview, container, false);
        loadArguments();
        initViews();
        return binding.getRoot();
    }
}
