/*
 * Shows a rule text as HTML inside a dialog. newInstance stores the text under the "record"
 * argument key. onCreateDialog reads it back, renders it in the binding's WebView and wraps the
 * root view in a titled dialog from DialogUtils. onResume then sizes the window. The fragment has
 * to be created through newInstance, because onCreateDialog reads getArguments() directly.
 */
package com.tn.omg.merchant.app.fragment.order;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;

import com.tn.omg.merchant.databinding.RechargeRuleBinding;
import com.tn.omg.merchant.utils.DialogUtils;
import com.tn.omg.merchant.utils.ScreenUtil;

public class RechargeRuleDialogFragment extends DialogFragment {


    /**
     * Holds the inflated layout. It is assigned in onCreateDialog, so the WebView that is
     * configured and the root view passed to the dialog come from the same inflation.
     */
    RechargeRuleBinding binding;

    public static DialogFragment newInstance(String rule) {
        Bundle args = new Bundle();
        // The key "record" must match the key read in onCreateDialog, or the dialog shows the
        // fallback text.
        args.putString("record", rule);
        DialogFragment fragment = new RechargeRuleDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }




    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String content = getArguments().getString("record");
        // A null rule, as from newInstance(null), is replaced by a fixed placeholder string, so
        // the WebView never loads null.
        if (content == null)
            content = "无";
        binding = RechargeRuleBinding.inflate(LayoutInflater.from(getContext()), null, false);
        WebSettings settings = binding.webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // setMixedContentMode exists only from API 21 (Lollipop), so older devices skip this
            // call.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true);
        // The charset is declared in the MIME type. The encoding argument is null, so the data is
        // not treated as base64.
        binding.webView.loadData(content, "text/html; charset=UTF-8", null);
        // The title is a fixed string, and the dialog's content is the binding root inflated
        // above.
        return DialogUtils.createDialog(getContext(), "规则说明", binding.getRoot());
    }


    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        // The width is 85% of the screen, for example 1080 px gives 918 px, and the height wraps
        // the content. This is set in onResume because the dialog window exists by then.
        window.setLayout((int) (ScreenUtil.getScreenWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
    }


}
