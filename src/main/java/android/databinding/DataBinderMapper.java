/*
 * Resolves the app's layouts in both directions: getLayoutId turns a root view tag of the form
 * "layout/<name>_0" into a layout resource id, and the single-view getDataBinder turns that id
 * into a binding by calling the static bind(view, component) of the class paired with it. The two
 * switches list the same layouts in the same order, and a layout added to one must be added to the
 * other, or a view found by its tag has no binding to go to. Nothing is stored between calls.
 * Unknown ids give null, unknown or absent tags give 0, and the merge-root and BR-name lookups
 * return null for every input.
 */
package android.databinding;

import android.view.View;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.databinding.*;

/**
 * Maps the app's layouts to their binding classes. The data binding runtime creates one instance
 * and asks it for the binding of every layout it inflates, including the layouts that others
 * include. The binding classes are written by hand, so this table is too.
 */
class DataBinderMapper {
    /**
     * Read by ViewDataBinding: from 14 on, a root view's binding is kept under R.id.dataBinding.
     */
    static final int TARGET_MIN_SDK = 14;

    /**
     * Keeps no fields, so every call depends only on its arguments and one instance can answer all
     * lookups.
     */
    public DataBinderMapper() {
    }

    /**
     * Picks the case for layoutId and returns what that class's bind(view, bindingComponent)
     * builds from the already inflated view; for example R.layout.fragment_setting leads to
     * SettingBinding.bind(view, bindingComponent). The id alone decides which class is used, so
     * the view passed in must be the one inflated from that same layout.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // The case labels are R.layout fields, which a switch accepts only because they are
        // compile-time constants in the app module; R fields in a library module are not constant
        // and could not be used this way.
        switch (layoutId) {
            // Layout file names and binding class names follow no single rule, so each pair here
            // is matched by hand; this first one takes the usual form of the layout name in camel
            // case plus Binding.
            case R.layout.activity_main_new:
                return ActivityMainNewBinding.bind(view, bindingComponent);
            case R.layout.app_toolbar:
                return AppToolbarBinding.bind(view, bindingComponent);
            case R.layout.dialog_bankcardsure:
                return DialogBankcardsureBinding.bind(view, bindingComponent);
            // The double underscore is part of the resource name, and the tag
            // "layout/fragment__dishes_order_0" in getLayoutId repeats it exactly, while the class
            // name drops it.
            case R.layout.fragment__dishes_order:
                return FragmentDishesOrderBinding.bind(view, bindingComponent);
            case R.layout.fragment_balance:
                return FragmentBalanceBinding.bind(view, bindingComponent);
            case R.layout.fragment_bankcard:
                return FragmentBankcardBinding.bind(view, bindingComponent);
            case R.layout.fragment_blue_tooth:
                return FragmentBlueToothBinding.bind(view, bindingComponent);
            case R.layout.fragment_check_phone:
                return FragmentCheckPhoneBinding.bind(view, bindingComponent);
            case R.layout.fragment_classify:
                return FragmentClassifyBinding.bind(view, bindingComponent);
            case R.layout.fragment_dishes_info:
                return FragmentDishesInfoBinding.bind(view, bindingComponent);
            case R.layout.fragment_dishes_main:
                return FragmentDishesMainBinding.bind(view, bindingComponent);
            case R.layout.fragment_dishes_offshelf_list:
                return FragmentDishesOffshelfListBinding.bind(view, bindingComponent);
            case R.layout.fragment_drawmoney_status:
                return FragmentDrawmoneyStatusBinding.bind(view, bindingComponent);
            case R.layout.fragment_drawrecordinfo:
                return FragmentDrawrecordInfoBinding.bind(view, bindingComponent);
            case R.layout.fragment_grabinfo:
                return FragmentGrabInfoBinding.bind(view, bindingComponent);
            case R.layout.fragment_home:
                return FragmentHomeBinding.bind(view, bindingComponent);
            case R.layout.fragment_income_info:
                return FragmentIncomeInfoBinding.bind(view, bindingComponent);
            case R.layout.fragment_list_menu:
                return FragmentListMenuBinding.bind(view, bindingComponent);
            case R.layout.fragment_listview:
                return FragmentListviewBinding.bind(view, bindingComponent);
            case R.layout.fragment_login:
                return FragmentLoginBinding.bind(view, bindingComponent);
            case R.layout.fragment_member_detail:
                return FragmentMemberDetailBinding.bind(view, bindingComponent);
            case R.layout.fragment_member_list:
                return FragmentMemberListBinding.bind(view, bindingComponent);
            case R.layout.fragment_member_order_detail:
                return FragmentMemberOrderDetailBinding.bind(view, bindingComponent);
            case R.layout.fragment_menu:
                return FragmentMenuBinding.bind(view, bindingComponent);
            // AddDishesFragment inflates fragment_menu_add through DataBindingUtil and assigns the
            // result to a FragmentMenuAddBinding field, so returning any other class here would
            // fail at that assignment with a ClassCastException.
            case R.layout.fragment_menu_add:
                return FragmentMenuAddBinding.bind(view, bindingComponent);
            case R.layout.fragment_menu_addtype:
                return FragmentMenuAddtypeBinding.bind(view, bindingComponent);
            case R.layout.fragment_menu_type:
                return FragmentMenuTypeBinding.bind(view, bindingComponent);
            case R.layout.fragment_merchant_pillinfo:
                return FragmentMerchantPillinfoBinding.bind(view, bindingComponent);
            // The layout says "merchart" while the class says "Merchant"; only the id ties them,
            // so renaming the layout means changing this case and its tag in getLayoutId, while
            // renaming the class touches only this case.
            case R.layout.fragment_merchart_allincome:
                return FragmentMerchantAllincomeBinding.bind(view, bindingComponent);
            case R.layout.fragment_merchart_drawprepare:
                return FragmentMerchartDrawprepareBinding.bind(view, bindingComponent);
            case R.layout.fragment_merchart_grapvalidate:
                return FragmentMerchartGrapvalidateBinding.bind(view, bindingComponent);
            case R.layout.fragment_merchart_groupvalidate:
                return FragmentMerchartGroupvalidateBinding.bind(view, bindingComponent);
            case R.layout.fragment_merchart_orderlist:
                return FragmentMerchartOrderlistBinding.bind(view, bindingComponent);
            // From here on several layouts map to shorter class names without the Fragment prefix,
            // such as ValGroupResultBinding for fragment_merchart_valgroupresult, so the layout
            // name alone does not tell which class is returned.
            case R.layout.fragment_merchart_valgroupresult:
                return ValGroupResultBinding.bind(view, bindingComponent);
            case R.layout.fragment_merchart_validateresult:
                return ValidateResultBinding.bind(view, bindingComponent);
            case R.layout.fragment_my_member_list:
                return FragmentMyMemberListBinding.bind(view, bindingComponent);
            case R.layout.fragment_order_refund:
                return OrderRefundBinding.bind(view, bindingComponent);
            case R.layout.fragment_order_search:
                return OrderSearchBinding.bind(view, bindingComponent);
            case R.layout.fragment_payment_success:
                return FragmentPaymentSuccessBinding.bind(view, bindingComponent);
            // PermissionFragment inflates R.layout.fragment_permission and stores the result in a
            // PermissionBinding field, so this case must keep returning that class.
            case R.layout.fragment_permission:
                return PermissionBinding.bind(view, bindingComponent);
            case R.layout.fragment_qrcode:
                return QrCodeBinding.bind(view, bindingComponent);
            case R.layout.fragment_recyclerview:
                return RecyclerViewBinding.bind(view, bindingComponent);
            case R.layout.fragment_recyclerview_norefresh:
                return RecyclerViewNoRefreshBinding.bind(view, bindingComponent);
            // Each tag in getLayoutId copies this layout name letter for letter,
            // fragment_refund_info_ufll included, because that lookup is an exact string match.
            case R.layout.fragment_refund_info_ufll:
                return RefundInfoBinding.bind(view, bindingComponent);
            case R.layout.fragment_refund_ufull_pay:
                return RefundUfullPayBinding.bind(view, bindingComponent);
            case R.layout.fragment_refundaudit:
                return RefundAuditBinding.bind(view, bindingComponent);
            case R.layout.fragment_search_member:
                return FragmentSearchMemberBinding.bind(view, bindingComponent);
            case R.layout.fragment_search_result:
                return SearchResultBinding.bind(view, bindingComponent);
            case R.layout.fragment_set_amount:
                return FragmentSetAmountBinding.bind(view, bindingComponent);
            case R.layout.fragment_settime:
                return SetTimeBinding.bind(view, bindingComponent);
            case R.layout.fragment_setting:
                return SettingBinding.bind(view, bindingComponent);
            case R.layout.fragment_shop_info:
                return ShopInfoBinding.bind(view, bindingComponent);
            case R.layout.fragment_shoporder_confirmdelivery:
                return ShopOrderConfirmDeliveryBinding.bind(view, bindingComponent);
            // fragment_shoporder_deliverygoods maps to ShopOrderDeliverGoodsBinding, "Deliver"
            // without the y, so find the class by this line rather than by the layout name.
            case R.layout.fragment_shoporder_deliverygoods:
                return ShopOrderDeliverGoodsBinding.bind(view, bindingComponent);
            case R.layout.fragment_shoporder_info:
                return ShopOrderInfoBinding.bind(view, bindingComponent);
            case R.layout.fragment_system_notice:
                return SystemNoticeBinding.bind(view, bindingComponent);
            // fragment_test maps to TestFragmentBinding, with the words in the opposite order from
            // the layout name.
            case R.layout.fragment_test:
                return TestFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_type_attribute:
                return TypeAttributeBinding.bind(view, bindingComponent);
            case R.layout.fragment_type_location:
                return TypeLocationBinding.bind(view, bindingComponent);
            case R.layout.fragment_update_pass:
                return UpdatePassBinding.bind(view, bindingComponent);
            case R.layout.fragment_update_pass_forgot:
                return UpdatePassForgotBinding.bind(view, bindingComponent);
            case R.layout.fragment_webview:
                return WebViewBinding.bind(view, bindingComponent);
            // In the header_ layouts some class names put Header last
            // (DishesOrderListHeaderBinding) and others put it first
            // (HeaderMerchartGrapvalidateBinding), so each must be looked up here rather than
            // derived.
            case R.layout.header_dishes_orderlist:
                return DishesOrderListHeaderBinding.bind(view, bindingComponent);
            case R.layout.header_drawincome_everyday:
                return DrawIncomeEverydayHeaderBinding.bind(view, bindingComponent);
            case R.layout.header_drawrecord:
                return DrawRecordHeaderBinding.bind(view, bindingComponent);
            case R.layout.header_income:
                return IncomeHeaderBinding.bind(view, bindingComponent);
            case R.layout.header_income_everyday:
                return IncomeEverydayHeaderBinding.bind(view, bindingComponent);
            case R.layout.header_merchart_grapvalidate:
                return HeaderMerchartGrapvalidateBinding.bind(view, bindingComponent);
            // This layout's own name ends in _binding, so its class carries Binding twice; it is a
            // separate layout from header_merchart_grapvalidate just above.
            case R.layout.header_merchart_grapvalidate_binding:
                return HeaderMerchartGrapvalidateBindingBinding.bind(view, bindingComponent);
            case R.layout.header_merchart_groupvalidate:
                return HeaderMerchartGroupvalidateBinding.bind(view, bindingComponent);
            case R.layout.header_merchart_pillconfirm:
                return HeaderMerchartPillconfirmBinding.bind(view, bindingComponent);
            case R.layout.header_merchart_radiobtn:
                return HeaderMerchartRadiobtnBinding.bind(view, bindingComponent);
            case R.layout.header_merchart_refund:
                return HeaderMerchartRefundBinding.bind(view, bindingComponent);
            case R.layout.header_project_list:
                return HeaderProjectListBinding.bind(view, bindingComponent);
            case R.layout.header_shop_orderlist:
                return HeaderShopOrderlistBinding.bind(view, bindingComponent);
            case R.layout.imagepicker_fragment_image_browse:
                return ImagepickerFragmentImageBrowseBinding.bind(view, bindingComponent);
            // layout_bottom_save and layout_bottom_savencancel are the two bottom bars
            // AddDishesFragment switches between, the first for a new dish and the second for an
            // edited one.
            case R.layout.layout_bottom_save:
                return LayoutBottomSaveBinding.bind(view, bindingComponent);
            case R.layout.layout_bottom_savencancel:
                return LayoutBottomSavencancelBinding.bind(view, bindingComponent);
            case R.layout.popupwindow_surevnum:
                return PopupwindowSurevnumBinding.bind(view, bindingComponent);
            // The last case; any id not matched by now falls out of the switch.
            case R.layout.recharge_rule:
                return RechargeRuleBinding.bind(view, bindingComponent);
        }
        // Unknown ids, 0 among them, give null, and DataBindingUtil passes that null on, so a
        // fragment such as AddDishesFragment that calls binding.getRoot() right away needs its
        // layout listed above.
        return null;
    }

    /**
     * Only layouts with a merge root come here, and this app has none.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Returns null whatever the array holds, so a layout with a merge root inflated through
        // DataBindingUtil would get no binding.
        return null;
    }

    /**
     * Turns a root tag such as "layout/fragment_setting_0" back into its layout id, or 0.
     */
    public int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException, so a view without a tag is
        // answered with 0 before the switch is reached.
        if (tag == null) {
            return 0;
        }
        // A String switch compares hash codes and then equals, so a tag matches only letter for
        // letter: "layout/fragment_setting_0" gives R.layout.fragment_setting, while
        // "layout/fragment_setting" or "Layout/fragment_setting_0" falls through to 0.
        switch (tag) {
            // The "_0" suffix marks the root view of a layout; no tags of inner views are listed,
            // so only a root can be turned back into an id.
            case "layout/activity_main_new_0":
                return R.layout.activity_main_new;
            case "layout/app_toolbar_0":
                return R.layout.app_toolbar;
            case "layout/dialog_bankcardsure_0":
                return R.layout.dialog_bankcardsure;
            case "layout/fragment__dishes_order_0":
                return R.layout.fragment__dishes_order;
            case "layout/fragment_balance_0":
                return R.layout.fragment_balance;
            case "layout/fragment_bankcard_0":
                return R.layout.fragment_bankcard;
            case "layout/fragment_blue_tooth_0":
                return R.layout.fragment_blue_tooth;
            case "layout/fragment_check_phone_0":
                return R.layout.fragment_check_phone;
            case "layout/fragment_classify_0":
                return R.layout.fragment_classify;
            case "layout/fragment_dishes_info_0":
                return R.layout.fragment_dishes_info;
            case "layout/fragment_dishes_main_0":
                return R.layout.fragment_dishes_main;
            case "layout/fragment_dishes_offshelf_list_0":
                return R.layout.fragment_dishes_offshelf_list;
            case "layout/fragment_drawmoney_status_0":
                return R.layout.fragment_drawmoney_status;
            case "layout/fragment_drawrecordinfo_0":
                return R.layout.fragment_drawrecordinfo;
            case "layout/fragment_grabinfo_0":
                return R.layout.fragment_grabinfo;
            case "layout/fragment_home_0":
                return R.layout.fragment_home;
            case "layout/fragment_income_info_0":
                return R.layout.fragment_income_info;
            case "layout/fragment_list_menu_0":
                return R.layout.fragment_list_menu;
            case "layout/fragment_listview_0":
                return R.layout.fragment_listview;
            case "layout/fragment_login_0":
                return R.layout.fragment_login;
            case "layout/fragment_member_detail_0":
                return R.layout.fragment_member_detail;
            case "layout/fragment_member_list_0":
                return R.layout.fragment_member_list;
            case "layout/fragment_member_order_detail_0":
                return R.layout.fragment_member_order_detail;
            case "layout/fragment_menu_0":
                return R.layout.fragment_menu;
            case "layout/fragment_menu_add_0":
                return R.layout.fragment_menu_add;
            case "layout/fragment_menu_addtype_0":
                return R.layout.fragment_menu_addtype;
            case "layout/fragment_menu_type_0":
                return R.layout.fragment_menu_type;
            case "layout/fragment_merchant_pillinfo_0":
                return R.layout.fragment_merchant_pillinfo;
            case "layout/fragment_merchart_allincome_0":
                return R.layout.fragment_merchart_allincome;
            case "layout/fragment_merchart_drawprepare_0":
                return R.layout.fragment_merchart_drawprepare;
            case "layout/fragment_merchart_grapvalidate_0":
                return R.layout.fragment_merchart_grapvalidate;
            case "layout/fragment_merchart_groupvalidate_0":
                return R.layout.fragment_merchart_groupvalidate;
            case "layout/fragment_merchart_orderlist_0":
                return R.layout.fragment_merchart_orderlist;
            // The tag carries the layout name, not the class name, so this tag reaches
            // ValGroupResultBinding only by way of the id it returns.
            case "layout/fragment_merchart_valgroupresult_0":
                return R.layout.fragment_merchart_valgroupresult;
            case "layout/fragment_merchart_validateresult_0":
                return R.layout.fragment_merchart_validateresult;
            case "layout/fragment_my_member_list_0":
                return R.layout.fragment_my_member_list;
            case "layout/fragment_order_refund_0":
                return R.layout.fragment_order_refund;
            case "layout/fragment_order_search_0":
                return R.layout.fragment_order_search;
            case "layout/fragment_payment_success_0":
                return R.layout.fragment_payment_success;
            case "layout/fragment_permission_0":
                return R.layout.fragment_permission;
            case "layout/fragment_qrcode_0":
                return R.layout.fragment_qrcode;
            case "layout/fragment_recyclerview_0":
                return R.layout.fragment_recyclerview;
            case "layout/fragment_recyclerview_norefresh_0":
                return R.layout.fragment_recyclerview_norefresh;
            case "layout/fragment_refund_info_ufll_0":
                return R.layout.fragment_refund_info_ufll;
            case "layout/fragment_refund_ufull_pay_0":
                return R.layout.fragment_refund_ufull_pay;
            case "layout/fragment_refundaudit_0":
                return R.layout.fragment_refundaudit;
            case "layout/fragment_search_member_0":
                return R.layout.fragment_search_member;
            case "layout/fragment_search_result_0":
                return R.layout.fragment_search_result;
            case "layout/fragment_set_amount_0":
                return R.layout.fragment_set_amount;
            case "layout/fragment_settime_0":
                return R.layout.fragment_settime;
            case "layout/fragment_setting_0":
                return R.layout.fragment_setting;
            case "layout/fragment_shop_info_0":
                return R.layout.fragment_shop_info;
            case "layout/fragment_shoporder_confirmdelivery_0":
                return R.layout.fragment_shoporder_confirmdelivery;
            case "layout/fragment_shoporder_deliverygoods_0":
                return R.layout.fragment_shoporder_deliverygoods;
            case "layout/fragment_shoporder_info_0":
                return R.layout.fragment_shoporder_info;
            case "layout/fragment_system_notice_0":
                return R.layout.fragment_system_notice;
            case "layout/fragment_test_0":
                return R.layout.fragment_test;
            case "layout/fragment_type_attribute_0":
                return R.layout.fragment_type_attribute;
            case "layout/fragment_type_location_0":
                return R.layout.fragment_type_location;
            case "layout/fragment_update_pass_0":
                return R.layout.fragment_update_pass;
            case "layout/fragment_update_pass_forgot_0":
                return R.layout.fragment_update_pass_forgot;
            case "layout/fragment_webview_0":
                return R.layout.fragment_webview;
            case "layout/header_dishes_orderlist_0":
                return R.layout.header_dishes_orderlist;
            case "layout/header_drawincome_everyday_0":
                return R.layout.header_drawincome_everyday;
            case "layout/header_drawrecord_0":
                return R.layout.header_drawrecord;
            case "layout/header_income_0":
                return R.layout.header_income;
            case "layout/header_income_everyday_0":
                return R.layout.header_income_everyday;
            case "layout/header_merchart_grapvalidate_0":
                return R.layout.header_merchart_grapvalidate;
            case "layout/header_merchart_grapvalidate_binding_0":
                return R.layout.header_merchart_grapvalidate_binding;
            case "layout/header_merchart_groupvalidate_0":
                return R.layout.header_merchart_groupvalidate;
            case "layout/header_merchart_pillconfirm_0":
                return R.layout.header_merchart_pillconfirm;
            case "layout/header_merchart_radiobtn_0":
                return R.layout.header_merchart_radiobtn;
            case "layout/header_merchart_refund_0":
                return R.layout.header_merchart_refund;
            case "layout/header_project_list_0":
                return R.layout.header_project_list;
            case "layout/header_shop_orderlist_0":
                return R.layout.header_shop_orderlist;
            case "layout/imagepicker_fragment_image_browse_0":
                return R.layout.imagepicker_fragment_image_browse;
            case "layout/layout_bottom_save_0":
                return R.layout.layout_bottom_save;
            case "layout/layout_bottom_savencancel_0":
                return R.layout.layout_bottom_savencancel;
            case "layout/popupwindow_surevnum_0":
                return R.layout.popupwindow_surevnum;
            // The tags run in the same order as the cases of getDataBinder, so comparing the two
            // lists side by side shows any layout missing from one of them.
            case "layout/recharge_rule_0":
                return R.layout.recharge_rule;
        }
        // 0 is never a valid resource id, so it serves as the answer for a tag that names no
        // binding layout; getDataBinder has no case for 0 and gives null for it.
        return 0;
    }

    /**
     * No layout binds variables, so there are no BR ids to name.
     */
    public String convertBrIdToString(int id) {
        // Gives null for every id, whatever its value.
        return null;
    }
}
