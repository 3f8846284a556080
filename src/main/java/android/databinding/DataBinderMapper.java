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

    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_main_new:
                return ActivityMainNewBinding.bind(view, bindingComponent);
            case R.layout.app_toolbar:
                return AppToolbarBinding.bind(view, bindingComponent);
            case R.layout.dialog_bankcardsure:
                return DialogBankcardsureBinding.bind(view, bindingComponent);
            case R.layout.fragment_balance:
                return FragmentBalanceBinding.bind(view, bindingComponent);
            case R.layout.fragment_bankcard:
                return FragmentBankcardBinding.bind(view, bindingComponent);
            case R.layout.fragment_check_phone:
                return FragmentCheckPhoneBinding.bind(view, bindingComponent);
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
            case R.layout.fragment_menu_add:
                return FragmentMenuAddBinding.bind(view, bindingComponent);
            case R.layout.fragment_menu_addtype:
                return FragmentMenuAddtypeBinding.bind(view, bindingComponent);
            case R.layout.fragment_merchant_pillinfo:
                return FragmentMerchantPillinfoBinding.bind(view, bindingComponent);
            case R.layout.fragment_merchart_drawprepare:
                return FragmentMerchartDrawprepareBinding.bind(view, bindingComponent);
            case R.layout.fragment_merchart_grapvalidate:
                return FragmentMerchartGrapvalidateBinding.bind(view, bindingComponent);
            case R.layout.fragment_merchart_groupvalidate:
                return FragmentMerchartGroupvalidateBinding.bind(view, bindingComponent);
            case R.layout.fragment_merchart_orderlist:
                return FragmentMerchartOrderlistBinding.bind(view, bindingComponent);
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
            case R.layout.fragment_permission:
                return PermissionBinding.bind(view, bindingComponent);
            case R.layout.fragment_qrcode:
                return QrCodeBinding.bind(view, bindingComponent);
            case R.layout.fragment_recyclerview:
                return RecyclerViewBinding.bind(view, bindingComponent);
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
            case R.layout.fragment_shoporder_deliverygoods:
                return ShopOrderDeliverGoodsBinding.bind(view, bindingComponent);
            case R.layout.fragment_shoporder_info:
                return ShopOrderInfoBinding.bind(view, bindingComponent);
            case R.layout.fragment_system_notice:
                return SystemNoticeBinding.bind(view, bindingComponent);
            case R.layout.fragment_test:
                return TestFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_update_pass:
                return UpdatePassBinding.bind(view, bindingComponent);
            case R.layout.fragment_update_pass_forgot:
                return UpdatePassForgotBinding.bind(view, bindingComponent);
            case R.layout.fragment_webview:
                return WebViewBinding.bind(view, bindingComponent);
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
            case R.layout.layout_bottom_save:
                return LayoutBottomSaveBinding.bind(view, bindingComponent);
            case R.layout.layout_bottom_savencancel:
                return LayoutBottomSavencancelBinding.bind(view, bindingComponent);
            case R.layout.popupwindow_surevnum:
                return PopupwindowSurevnumBinding.bind(view, bindingComponent);
            case R.layout.recharge_rule:
                return RechargeRuleBinding.bind(view, bindingComponent);
        }
        return null;
    }

    /**
     * Only layouts with a merge root come here, and this app has none.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Only DataBindingUtil.bind(View) asks for this, and the app never calls it.
     */
    public int getLayoutId(String tag) {
        return 0;
    }

    /**
     * No layout binds variables, so there are no BR ids to name.
     */
    public String convertBrIdToString(int id) {
        return null;
    }
}
