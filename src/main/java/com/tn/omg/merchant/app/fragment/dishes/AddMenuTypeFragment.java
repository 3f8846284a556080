/*
 * Shows a form for creating or editing one merchant's dish category and sends it to the server.
 * onCreateView reads the merchant and category ids from the arguments and, for a nonzero category
 * id, fetches the existing category into the form. It then sets the toolbar and bottom buttons for
 * create or edit mode. Each save button sets finishOnSave and runs validateAndSubmit, then
 * saveMenuType, which on success posts ChangeDishesTypeEvent and either closes the fragment or
 * clears the form for another entry.
 */
package com.tn.omg.merchant.app.fragment.dishes;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.activity.BaseActivity;
import com.tn.omg.merchant.app.event.ChangeDishesTypeEvent;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.databinding.FragmentMenuAddtypeBinding;
import com.tn.omg.merchant.model.dishes.MenuType;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.utils.JsonUtil;
import com.tn.omg.merchant.utils.KeyboardUtils;
import com.tn.omg.merchant.utils.SnackbarUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * A typeId of null or 0 means a new category; any other value means the category with that id is
 * being edited.
 */
public class AddMenuTypeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * 菜品分类名称
     */
    private String typeName;
    /**
     * 菜品分类描述
     */
    private String typeDescription;

    /**
     * 商家ID
     */
    private long merchantId;

    /**
     * 菜品分类id
     */
    private Long typeId;

    /**
     * 菜品分类对象
     */
    private MenuType menuType;

    /**
     * 保存后是否关闭本页面
     */
    private boolean finishOnSave;

    /**
     * Inflated in onCreateView and read by every method that touches the form, including both
     * network callbacks.
     */
    FragmentMenuAddtypeBinding binding;

    /**
     * Expects a long under "MERCHANTID" and optionally a long under "typeid", both read by
     * readArguments.
     */
    public static AddMenuTypeFragment newInstance(Bundle args) {
        AddMenuTypeFragment fragment = new AddMenuTypeFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private void loadMenuType() {
        // The category id is formatted into the request path, so this call is only made for a
        // nonzero typeId.
        HttpClient.getInstance().postApiFormWithCallback(
                String.format("api/dishesType/%s", typeId), RequestHeaders.createHeaders(merchantId),
                new ApiCallback() {
                    @Override
                    public void onSuccess(ApiResult result) {
                        // The form is filled only when the result code is OK and the data parses
                        // to a MenuType; otherwise, and in onError, the fields stay empty.
                        if (result.getErrcode() == ApiResult.RESULT_OK) {
                            MenuType menuType = JsonUtil.parseObject(result.getData(), MenuType.class);
                            if (menuType != null) {
                                binding.typeEdit.setText(menuType.getName());
                                binding.descEdit.setText(menuType.getDescription());
                            }
                        }
                    }

                    @Override
                    public void onError(int code) {
                    }
                });
    }

    private void saveMenuType() {
        // A fresh object is built on every save from the trimmed field values, so nothing from the
        // loaded category carries over except its id.
        menuType = new MenuType();
        menuType.setName(typeName);
        menuType.setDescription(typeDescription);
        // For a null or 0 typeId the id is never set, so the request carries no category id.
        if (typeId != null && typeId != 0) {
            menuType.setId(typeId);
        }
        menuType.setMerchantId(merchantId);

        ((BaseActivity) activity).showProgressDialog("\u8bf7\u7a0d\u5019...");
        HttpClient.getInstance().postAltJsonAndForm("api/dishesType/saveOrUpdate",
                RequestHeaders.createHeaders(merchantId),
                menuType, new ApiCallback() {
                    @Override
                    public void onSuccess(ApiResult result) {
                        ((BaseActivity) activity).dismissProgressDialog();
                        if (result.getErrcode() == ApiResult.RESULT_OK) {
                            EventBus.getDefault().post(new ChangeDishesTypeEvent());

                            // The message depends on the typeId at response time, so a tv_save1
                            // click, which nulls typeId, always takes the second branch.
                            if (typeId != null && typeId != 0) {
                                SnackbarUtils.showLong("\u4fee\u6539\u6210\u529f");
                            } else {
                                SnackbarUtils.showLong("保存成功");
                            }
                            // True for tv_save and tv_save2, false for tv_save1; the form is
                            // cleared only in the false case, ready for the next category.
                            if (finishOnSave) {
                                finishFragment();
                            } else {
                                binding.descEdit.setText(null);
                                binding.typeEdit.setText(null);
                            }
                        }
                    }

                    @Override
                    public void onError(int code) {
                        ((BaseActivity) activity).dismissProgressDialog();
                    }
                });
    }

    private void validateAndSubmit() {
        KeyboardUtils.hideKeyboard(activity, binding.descEdit);
        typeName = binding.typeEdit.getText().toString().trim();
        // An empty or whitespace-only name stops here with a prompt and sends no request; an empty
        // description is allowed.
        if (TextUtils.isEmpty(typeName)) {
            SnackbarUtils.showLong("请添加分类名称。");
            return;
        }

        typeDescription = binding.descEdit.getText().toString().trim();

        saveMenuType();
    }

    private void setupViews() {
        // finishOnSave is forced true in edit mode, since only tv_save and tv_cancel are shown
        // there.
        if (typeId == null || typeId == 0) {
            binding.appToolbar.toolbar.setTitle("\u65b0\u5efa\u5206\u7c7b");
            binding.layoutBottomSavencancel.rootLayout.setVisibility(View.GONE);
            binding.layoutBottomSave.rootLayout.setVisibility(View.VISIBLE);
        } else {
            binding.appToolbar.toolbar.setTitle("\u7f16\u8f91\u5206\u7c7b");
            binding.layoutBottomSavencancel.rootLayout.setVisibility(View.VISIBLE);
            binding.layoutBottomSave.rootLayout.setVisibility(View.GONE);
            finishOnSave = true;
        }
        binding.appToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.appToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(activity, v);
                finishFragment();
            }
        });
        // All four buttons get the listener whatever their visibility; hidden ones just cannot be
        // tapped.
        binding.layoutBottomSave.tvSave1.setOnClickListener(this);
        binding.layoutBottomSave.tvSave2.setOnClickListener(this);
        binding.layoutBottomSavencancel.tvSave.setOnClickListener(this);
        binding.layoutBottomSavencancel.tvCancel.setOnClickListener(this);
    }

    private void readArguments() {
        merchantId = getArguments().getLong("MERCHANTID");
        // getLong returns 0 when the key is absent, so typeId is never null after this line, and 0
        // marks create mode.
        typeId = getArguments().getLong("typeid");
        if (typeId != null && typeId != 0) {
            loadMenuType();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                finishOnSave = true;
                validateAndSubmit();
                break;
            case R.id.tv_save1:
                // Clearing typeId makes saveMenuType send the entry without an id.
                typeId = null;
                finishOnSave = false;
                validateAndSubmit();
                break;
            case R.id.tv_save2:
                finishOnSave = true;
                validateAndSubmit();
                break;
            case R.id.tv_cancel:
                finishFragment();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_menu_addtype, container, false);
        // The binding must exist before readArguments, whose load callback writes into it, and
        // typeId must be read before setupViews branches on it.
        readArguments();
        setupViews();
        return binding.getRoot();
    }

}
