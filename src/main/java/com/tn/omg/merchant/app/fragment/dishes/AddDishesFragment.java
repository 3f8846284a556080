/*
 * Drives a form for creating or editing a dish. onCreateView inflates it, registers for events and
 * sets the toolbar and bottom bar by whether a dish id was given; it then reads the arguments and,
 * for an existing dish, loads it and fills the form. The Dishes object is the shared state:
 * loadDishes replaces it, validateAndSubmit copies the checked form into it, and saveDishes posts
 * it and, on success, broadcasts ChangeDishesEvent. finishOnSave, set by the button pressed,
 * decides whether a successful save closes the page or clears the form for another dish.
 */
package com.tn.omg.merchant.app.fragment.dishes;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.bumptech.glide.Glide;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.activity.BaseActivity;
import com.tn.omg.merchant.app.event.ChangeDishesEvent;
import com.tn.omg.merchant.app.event.MenuTypeEvent;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.databinding.FragmentMenuAddBinding;
import com.tn.omg.merchant.model.dishes.Dishes;
import com.tn.omg.merchant.model.dishes.MenuType;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.utils.JsonUtil;
import com.tn.omg.merchant.utils.KeyboardUtils;
import com.tn.omg.merchant.utils.MiscUtils;
import com.tn.omg.merchant.utils.SnackbarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Screen for creating or editing a dish. It expects the arguments "MERCHANTID" (long), "dishesID"
 * (long, absent or 0 for a new dish) and "typeid" (an optional MenuType to start with). The type is
 * picked in SelectTypeFragment, which answers with a MenuTypeEvent.
 */
public class AddDishesFragment extends BaseFragment implements View.OnClickListener {
    /**
     * 商家ID
     */
    private long merchantId;

    /**
     * 菜品id
     */
    private long dishesId;

    /**
     * 所属菜品分类id
     */
    private Long typeId;

    /**
     * 菜品对象，编辑时为加载到的菜品
     */
    private Dishes dishes = new Dishes();

    /**
     * 保存后是否关闭本页面
     */
    private boolean finishOnSave;

    /**
     * Set in onCreateView before setupViews and readArguments, which both touch its views; the
     * network callbacks also write to it after their requests return.
     */
    FragmentMenuAddBinding binding;

    public static AddDishesFragment newInstance(Bundle args) {
        AddDishesFragment fragment = new AddDishesFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Fetches the dish by id. A parsed result replaces the whole dishes object, so its id and any
     * fields the form does not show are carried into the next save. A failed request or a non-OK
     * code closes the page, but only while it is visible, and a null parse leaves the form as it
     * was.
     */
    private void loadDishes() {
        HttpClient.getInstance().postApiFormWithCallback(
                String.format("api/dishes/%s", dishesId), RequestHeaders.createHeaders(merchantId),
                new ApiCallback() {
                    @Override
                    public void onSuccess(ApiResult result) {
                        if (result.getErrcode() == ApiResult.RESULT_OK) {
                            Dishes loaded = JsonUtil.parseObject(result.getData(), Dishes.class);
                            if (loaded != null) {
                                dishes = loaded;
                                showDishes();
                            }
                        } else if (isVisible()) {
                            finishFragment();
                        }
                    }

                    @Override
                    public void onError(int code) {
                        if (isVisible()) {
                            finishFragment();
                        }
                    }
                });
    }

    private void showDishes() {
        binding.nameEdit.setText(dishes.getName());
        // The loaded dish's type replaces any type from the arguments. The label changes only when
        // the dish carries its type object; otherwise it keeps the name from the arguments.
        typeId = dishes.getTypeId();
        if (dishes.getDishesType() != null) {
            binding.typeText.setText(dishes.getDishesType().getName());
        }
        binding.priceEdit.setText(MiscUtils.formatDecimal(dishes.getPrice()));
        binding.stockSwitch.setChecked(dishes.isEnableStock());
        // A null stock or minimum becomes setText(null), which leaves the field empty rather than
        // showing "null".
        binding.stockEdit.setText(dishes.getDailyStock() == null ? null : String.valueOf(dishes.getDailyStock()));
        binding.signatureSwitch.setChecked(dishes.isSignature());
        binding.nuitEdit.setText(dishes.getUnit());
        binding.minNumEdit.setText(dishes.getMinPurchaseNum() == null ? null : String.valueOf(dishes.getMinPurchaseNum()));
        binding.descEdit.setText(dishes.getDescription());
        Glide.with(activity).load(dishes.getImgUrl()).placeholder(R.drawable.bg_snatch_record).into(binding.image);
    }

    /**
     * The progress dialog opened here is closed in both callbacks; on a non-OK code it closes with
     * no message, and the form keeps its input for another try.
     */
    private void saveDishes() {
        ((BaseActivity) activity).showProgressDialog("请稍候...");
        HttpClient.getInstance().postAltJsonAndForm("api/dishes/saveOrUpdate",
                RequestHeaders.createHeaders(merchantId),
                dishes, new ApiCallback() {
                    @Override
                    public void onSuccess(ApiResult result) {
                        ((BaseActivity) activity).dismissProgressDialog();
                        if (result.getErrcode() == ApiResult.RESULT_OK) {
                            // ChangeDishesEvent tells the dish lists that the dishes changed.
                            EventBus.getDefault().post(new ChangeDishesEvent());

                            // This fragment never sets an id itself; a non-null id picks the edit
                            // message and a null one the create message.
                            if (dishes.getId() != null) {
                                SnackbarUtils.showLong("修改成功");
                            } else {
                                SnackbarUtils.showLong("保存成功");
                            }
                            if (finishOnSave) {
                                finishFragment();
                            } else {
                                // The page stays open for the next dish of the same type.
                                dishes = new Dishes();
                                // typeId and the type label are left as they are, so the next dish
                                // defaults to the same type, and the image view is not cleared.
                                // Unchecking the stock switch hides its field through the listener
                                // if it was on.
                                binding.nameEdit.setText(null);
                                binding.priceEdit.setText(null);
                                binding.stockSwitch.setChecked(false);
                                binding.stockEdit.setText(null);
                                binding.signatureSwitch.setChecked(false);
                                binding.nuitEdit.setText(null);
                                binding.minNumEdit.setText(null);
                                binding.descEdit.setText(null);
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
        // The checks run in form order and stop at the first problem, so only one message shows,
        // and nothing is written to dishes until all of them pass.
        String name = binding.nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            SnackbarUtils.showLong("请输入商品名称");
            return;
        }
        if (typeId == null) {
            SnackbarUtils.showLong("请选择分类");
            return;
        }
        double price;
        try {
            // An empty or non-numeric price throws NumberFormatException and gets the enter-price
            // prompt; "12.50" gives 12.5.
            price = Double.parseDouble(binding.priceEdit.getText().toString().trim());
        } catch (NumberFormatException e) {
            SnackbarUtils.showLong("请输入价格");
            return;
        }
        String stock = binding.stockEdit.getText().toString().trim();
        // A stock amount is required only while the switch is on. With the switch off an empty
        // field is accepted, but any text left in it is still saved: switch off with "5" in the
        // field stores enableStock false and dailyStock 5.
        if (binding.stockSwitch.isChecked() && TextUtils.isEmpty(stock)) {
            SnackbarUtils.showLong("请输入库存数量");
            return;
        }
        String minNum = binding.minNumEdit.getText().toString().trim();

        dishes.setName(name);
        dishes.setTypeId(typeId);
        dishes.setMerchantId(merchantId);
        dishes.setPrice(price);
        dishes.setEnableStock(binding.stockSwitch.isChecked());
        dishes.setDailyStock(TextUtils.isEmpty(stock) ? null : Integer.valueOf(stock));
        dishes.setSignature(binding.signatureSwitch.isChecked());
        dishes.setUnit(binding.nuitEdit.getText().toString().trim());
        // An empty minimum purchase is stored as null, not 0.
        dishes.setMinPurchaseNum(TextUtils.isEmpty(minNum) ? null : Integer.valueOf(minNum));
        dishes.setDescription(binding.descEdit.getText().toString().trim());

        saveDishes();
    }

    private void setupViews() {
        // getLong gives 0 for a missing key, so a "dishesID" of 0 or an absent one both mean a new
        // dish with the two-button bar; editing shows the save-and-cancel bar instead.
        if (dishesId == 0) {
            binding.appToolbar.toolbar.setTitle("新建商品");
            binding.layoutBottomSavencancel.rootLayout.setVisibility(View.GONE);
            binding.layoutBottomSave.rootLayout.setVisibility(View.VISIBLE);
        } else {
            binding.appToolbar.toolbar.setTitle("编辑商品");
            binding.layoutBottomSavencancel.rootLayout.setVisibility(View.VISIBLE);
            binding.layoutBottomSave.rootLayout.setVisibility(View.GONE);
            // In edit mode every save closes the page.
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
        // The stock amount is only asked for while limited stock is on.
        binding.stockInputLayout.setVisibility(View.GONE);
        // Keeps the stock input visible exactly while the switch is on, whether the user or
        // showDishes changes it, because this listener is in place before any load completes.
        binding.stockSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.stockInputLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        binding.typeLayout.setOnClickListener(this);
        binding.layoutBottomSave.tvSave1.setOnClickListener(this);
        binding.layoutBottomSave.tvSave2.setOnClickListener(this);
        binding.layoutBottomSavencancel.tvSave.setOnClickListener(this);
        binding.layoutBottomSavencancel.tvCancel.setOnClickListener(this);
    }

    private void readArguments() {
        // Runs after setupViews. The type from the arguments fills typeId and its label at once,
        // and for an existing dish the later load may replace both.
        merchantId = getArguments().getLong("MERCHANTID");
        dishesId = getArguments().getLong("dishesID");
        MenuType menuType = (MenuType) getArguments().getSerializable("typeid");
        if (menuType != null) {
            typeId = menuType.getId();
            binding.typeText.setText(menuType.getName());
        }
        if (dishesId != 0) {
            loadDishes();
        }
    }

    @Subscribe
    public void onMenuTypeEvent(MenuTypeEvent event) {
        // Replaces the type picked so far, including one from the loaded dish; it reaches dishes
        // only at the next validateAndSubmit.
        typeId = event.menuType.getId();
        binding.typeText.setText(event.menuType.getName());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_typeLayout:
                Bundle bundle = new Bundle();
                bundle.putLong("MERCHANTID", merchantId);
                // Only the merchant id is passed on; the choice comes back through
                // onMenuTypeEvent, not as a fragment result.
                openFragment(SelectTypeFragment.newInstance(bundle));
                break;
            case R.id.tv_save:
            case R.id.tv_save2:
                // tv_save on the edit bar and tv_save2 save and close the page; tv_save1 on the
                // new-dish bar saves and keeps the page open for the next dish.
                finishOnSave = true;
                validateAndSubmit();
                break;
            case R.id.tv_save1:
                finishOnSave = false;
                validateAndSubmit();
                break;
            case R.id.tv_cancel:
                finishFragment();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_menu_add, container, false);
        // Registered per view, so the type picked in SelectTypeFragment reaches this form.
        EventBus.getDefault().register(this);
        setupViews();
        readArguments();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register in onCreateView, so a recreated view can register again without
        // EventBus rejecting a second registration of the same object.
        EventBus.getDefault().unregister(this);
    }

}
