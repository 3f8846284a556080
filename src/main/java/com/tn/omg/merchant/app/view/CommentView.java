/*
 * A LinearLayout that wraps the layout_comment_view layout and exposes its text field and submit
 * button as public fields. The hosting code reads the text and attaches its own click handling to
 * the button. Each constructor builds the views at once through initView, so the fields are set as
 * soon as the object exists.
 */
package com.tn.omg.merchant.app.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.utils.ViewUtils;

public class CommentView extends LinearLayout implements View.OnClickListener {

    public Button submitButton;
    public EditText editText;

    public CommentView(Context context) {
        super(context);
        initView(context);
    }

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @SuppressLint("InflateParams")
    public void initView(Context context) {
        // Inflated without a parent, so the layout's root parameters are ignored. The parameters
        // passed to addView below decide the size: full width and content height.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_comment_view, null);
        editText = ViewUtils.findViewWithCache(view, R.id.editText);
        submitButton = ViewUtils.findViewWithCache(view, R.id.btn_submit);

        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
