/*
 * A filter bar of text tabs above a content area; each tab opens its own popup over the content
 * behind a translucent mask. The view holds three children in fixed order: the tab row, a thin
 * underline and a frame that stacks the content view, the mask and the popup container. setupMenu
 * must run once after construction and before any tab click or closeMenu, because it creates the
 * mask and the popup container. Tabs and dividers alternate in the tab row, so tab k sits at child
 * index 2k and its popup at index k. currentTab stores that child index, or -1 while closed.
 */
package com.tn.omg.merchant.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tn.omg.merchant.R;

import java.util.List;

@SuppressWarnings("unused")
public class DropDownMenu extends LinearLayout {

    // menu tab 布局
    private LinearLayout tabLayout;

    // menu 内容视图布局
    private FrameLayout contentLayout;

    // menu 所弹出的PopView父容器
    private FrameLayout popupContainer;

    // menu Tag item 分割线颜色
    private int dividerColor = 0xffcccccc;

    // menu text 选中时的颜色
    private int selectedColor = 0xff890c85;

    // menu text 未被选中时的颜色
    private int unselectedColor = 0xff111111;

    // 遮罩部分的颜色
    private int maskColor = 0x88888888;

    // menu tab 字体大小（px）
    private int textSize = 14;

    /**
     * Drawn on the right of a tab while its popup is open; the unselected icon is drawn there
     * otherwise.
     */
    private int selectedIconResId = R.drawable.up;

    private int unselectedIconResId = R.drawable.down;

    /**
     * Source of arrowDrawable, the tinted icon drawn on the left of every tab whatever its state.
     */
    private int arrowIconResId = R.drawable.down;

    // 当前选中 tab 在 tabLayout 中的下标，-1 表示未展开
    private int currentTab = -1;

    /**
     * Created in setupMenu; it covers the content while a popup is open, and tapping it closes the
     * menu.
     */
    private View maskView;

    private Drawable arrowDrawable;


    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // 初始化属性值
        setOrientation(VERTICAL);
        // Attributes are read by position in the DropDownMenu styleable, so the index order must
        // match that declaration. Each default keeps the field's initial value.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);
        int underlineColor = a.getColor(0, 0xffcccccc);
        dividerColor = a.getColor(1, dividerColor);
        selectedColor = a.getColor(2, selectedColor);
        unselectedColor = a.getColor(3, unselectedColor);
        int tabBackGroundColor = a.getColor(4, 0xffffffff);
        maskColor = a.getColor(5, maskColor);
        // The value is in px. Without the attribute it stays 14, which addTab also applies as px,
        // not sp.
        textSize = a.getDimensionPixelSize(6, textSize);

        selectedIconResId = a.getResourceId(7, selectedIconResId);
        unselectedIconResId = a.getResourceId(8, unselectedIconResId);
        arrowIconResId = a.getResourceId(9, arrowIconResId);
        // Without the icon attributes, as from the one-argument constructor, up and down are used. mutate()
        // keeps the tint from reaching other users of the same resource.
        arrowDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, arrowIconResId).mutate());
        DrawableCompat.setTintList(arrowDrawable, ContextCompat.getColorStateList(context, R.color.colorPrimary));

        // The array is recycled after the last read and must not be touched afterwards.
        a.recycle();

        // init tabMenuView
        tabLayout = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tabLayout.setOrientation(HORIZONTAL);
        tabLayout.setBackgroundColor(tabBackGroundColor);
        tabLayout.setLayoutParams(params);
        // The tab row, the line and the content frame are added at fixed indices 0, 1 and 2.
        addView(tabLayout, 0);

        // init 底部线条View
        View line = new View(getContext());
        line.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(0.5f)));
        line.setBackgroundColor(underlineColor);
        addView(line, 1);

        // init containerView
        contentLayout = new FrameLayout(context);
        contentLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        addView(contentLayout, 2);

    }

    /**
     * tab 被点击时的回调方法
     */
    private void onTabClick(View tabView) {

        System.out.println(currentTab);

        // tagView 的下标
        int position = -1;
        // Steps by 2 to skip the dividers. The clicked tab opens or closes, and every other tab is
        // reset and its popup hidden. Example: with three tabs the row holds tab, divider, tab,
        // divider, tab; clicking the third gives position 4 and popup index 2.
        for (int i = 0; i < tabLayout.getChildCount(); i = i + 2) {
            if (tabView == tabLayout.getChildAt(i)) {
                position = i;
                // 如果再次点击，则表示关闭
                if (currentTab == position) {
                    closeMenu();
                }
                // 未被选中
                else {
                    // 首次展开 pop
                    if (currentTab == -1) {
                        // On first open, the container and mask appear with their enter
                        // animations. When switching tabs the container is already visible, so
                        // only the new popup is shown, while the loop hides the others.
                        popupContainer.setVisibility(VISIBLE);
                        popupContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));

                        maskView.setVisibility(VISIBLE);
                        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));

                        popupContainer.getChildAt(position / 2).setVisibility(VISIBLE);
                    } else {

                        //非首次展开
                        popupContainer.getChildAt(position / 2).setVisibility(VISIBLE);
                    }
                    // Stores the child index, not the tab number, so closeMenu and setTabText can
                    // fetch the TextView directly.
                    currentTab = position;
                    ((TextView) tabLayout.getChildAt(position)).setTextColor(selectedColor);
                    ((TextView) tabLayout.getChildAt(position)).setCompoundDrawablesWithIntrinsicBounds(
                            arrowDrawable,
                            null, getResources().getDrawable(selectedIconResId),
                            null);
                }
            } else {
                ((TextView) tabLayout.getChildAt(i)).setTextColor(unselectedColor);
                ((TextView) tabLayout.getChildAt(i)).setCompoundDrawablesWithIntrinsicBounds(
                        arrowDrawable,
                        null, getResources().getDrawable(unselectedIconResId),
                        null);

                // i / 2 maps a tab's child index to its popup's index in popupContainer.
                popupContainer.getChildAt(i / 2).setVisibility(GONE);

            }
        }
    }

    /**
     * 添加menu tab  添加tab里面的 名称 并设置其参数
     */
    private void addTab(final List<String> tabTexts, int i) {
        // init tabView
        final TextView tabView = new TextView(getContext());
        tabView.setSingleLine();
        tabView.setEllipsize(TextUtils.TruncateAt.END);
        tabView.setGravity(Gravity.CENTER_VERTICAL);
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // A zero width with weight 1 makes all tabs share the row width equally.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        tabView.setLayoutParams(params);
        tabView.setTextColor(unselectedColor);
        tabView.setCompoundDrawablesWithIntrinsicBounds(
                arrowDrawable,
                null, getResources().getDrawable(unselectedIconResId),
                null);
        tabView.setText(tabTexts.get(i));
        tabView.setPadding(
                dpToPx(16f),
                dpToPx(8f),
                dpToPx(5f),
                dpToPx(2f));

        // 设置tab视图点击事件
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClick(tabView);
            }
        });

        // 将设置好的条目添加到tab布局
        tabLayout.addView(tabView);

        // tab divider  条目之间的分割线设置
        if (i < tabTexts.size() - 1) {
            View view = new View(getContext());
            view.setLayoutParams(new LayoutParams(dpToPx(0.5f), ViewGroup.LayoutParams.MATCH_PARENT));
            view.setBackgroundColor(dividerColor);
            tabLayout.addView(view);
        }
    }

    /**
     * dp 转 px
     */
    public int dpToPx(float dpValue) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Adding 0.5 rounds to the nearest pixel before truncation. Example: at density 3.0, 0.5dp
        // is 1.5 + 0.5 = 2.0, giving 2 px; at density 2.0 it is 1.0 + 0.5, giving 1 px.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, metrics) + 0.5);
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {

        // Does nothing when already closed. Otherwise it resets the open tab's look, hides the
        // container and mask with exit animations, and returns currentTab to -1.
        if (currentTab != -1) {
            ((TextView) tabLayout.getChildAt(currentTab)).setTextColor(unselectedColor);
            ((TextView) tabLayout.getChildAt(currentTab)).setCompoundDrawablesWithIntrinsicBounds(
                    arrowDrawable,
                    null, getResources().getDrawable(unselectedIconResId),
                    null);
            popupContainer.setVisibility(GONE);
            popupContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
            maskView.setVisibility(GONE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
            currentTab = -1;
        }
    }

    /**
     * Builds the tabs and popups from parallel lists: tabStrings[k] labels the tab that opens
     * popupViews[k]. It throws IllegalArgumentException when the sizes differ.
     */
    public void setupMenu(List<String> tabStrings, List<View> popupViews, View contentView) {
        // checked 判断数量是否匹配
        if (tabStrings.size() != popupViews.size()) {
            throw new IllegalArgumentException("params not match, tabTexts.size() should be " +
                    "equal popupViews.size()");
        }
        // 添加各个 tab
        for (int i = 0; i < tabStrings.size(); i++) {
            addTab(tabStrings, i);
        }

        // 添加视图内容View,添加明确展开的View
        contentLayout.addView(contentView, 0);

        // maskView
        maskView = new View(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        maskView.setLayoutParams(params);
        maskView.setBackgroundColor(maskColor);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        contentLayout.addView(maskView, 1);
        // The mask and container start hidden to match currentTab being -1.
        maskView.setVisibility(GONE);

        //add pupop container
        popupContainer = new FrameLayout(getContext());

        popupContainer.setVisibility(GONE);

        contentLayout.addView(popupContainer, 2);

        // pupop view
        for (int i = 0; i < popupViews.size(); i++) {
            // Each popup's layout params are replaced with full width and content height.
            popupViews.get(i).setLayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            popupContainer.addView(popupViews.get(i), i);
        }
    }

    public boolean isShowing() {
        // Returns true while any tab's popup is open.
        return currentTab != -1;
    }

    public void setTabClickable(boolean clickable) {
        // Steps by 2 so only tabs change and dividers are left alone.
        for (int i = 0; i < tabLayout.getChildCount(); i = i + 2) {
            tabLayout.getChildAt(i).setClickable(clickable);
        }
    }

    public void setTabText(String text) {
        // Relabels only the open tab; it does nothing while the menu is closed.
        if (currentTab != -1) {
            ((TextView) tabLayout.getChildAt(currentTab)).setText(text);
        }
    }

}
