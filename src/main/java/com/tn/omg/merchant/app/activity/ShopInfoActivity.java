/*
 * Lets the logged-in user correct their shop's name, contact, address and map position, then saves
 * them to the server. onCreate reads the merchant from AppContext, picks the starting position,
 * and builds the views and map with one draggable marker there. Dragging the marker updates the
 * shared position field, clears the address field and starts an asynchronous reverse geocode whose
 * callback fills that field with a shortened address. Confirming checks the three text fields,
 * posts an update, and on success copies the values into the stored login user, posts a
 * ShopUpdatedEvent and closes.
 */
package com.tn.omg.merchant.app.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.tn.omg.merchant.AppContext;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.event.ShopUpdatedEvent;
import com.tn.omg.merchant.model.Merchant;
import com.tn.omg.merchant.model.User;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.utils.KeyboardUtils;
import com.tn.omg.merchant.utils.LogUtil;
import com.tn.omg.merchant.utils.SnackbarUtils;
import com.tn.omg.merchant.utils.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 门店信息纠偏Activity
 */
public class ShopInfoActivity extends BaseActivity implements View.OnClickListener, AMap.OnInfoWindowClickListener, AMap.OnMapLoadedListener,
        AMap.OnMarkerDragListener, GeocodeSearch.OnGeocodeSearchListener {
    private EditText addressEdit;
    private EditText nameEdit;//店铺名称
    private EditText contactEdit;//联系人
    private Button confirmButton;//确认

    private MapView mapView;
    private AMap aMap;
    private Toolbar toolbar;
    private Merchant merchant;
    /**
     * Starting coordinate for the marker and camera. onCreate replaces it when the merchant has a
     * latitude, and each drag end replaces it again. saveShop reads it as the coordinates to send.
     */
    private LatLng position = new LatLng(36.061, 103.834);
    private GeocodeSearch geocodeSearch;
    /**
     * Both the geocode callback and saveShop write this. saveShop overwrites it with the address
     * field's text, so the field, not this value, is what gets sent.
     */
    private String resolvedAddress;//解析出来的地址

    /**
     * Needs merchant and mapView to be set first, as onCreate does, because it fills the fields
     * from merchant and takes the map from mapView.
     */
    private void initViews() {
        addressEdit = (EditText) findViewById(R.id.et_address);
        nameEdit = (EditText) findViewById(R.id.et_name);
        contactEdit = (EditText) findViewById(R.id.et_contact);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        confirmButton = (Button) findViewById(R.id.button);

        nameEdit.setText(merchant.getName());
        contactEdit.setText(merchant.getContact());
        addressEdit.setText(merchant.getAddress());

        confirmButton.setOnClickListener(this);

        // Map listeners, the geocoder and the marker are set up only when no map has been taken
        // yet, so they are not added twice.
        if (aMap == null) {
            aMap = mapView.getMap();
            initMap();//初始化地图控制器对象
        }


        //初始化toolbar
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle("门店信息纠偏");
    }

    //初始化地图
    private void initMap() {
        aMap.setOnMarkerDragListener(this);// 设置marker可拖拽事件监听器
        aMap.setOnMapLoadedListener(this);// 设置地图加载完成监听器
        aMap.setOnInfoWindowClickListener(this);// 设置点击InfoWindow事件监听器
        geocodeSearch = new GeocodeSearch(this);//坐标系与地址之间的转化功能
        geocodeSearch.setOnGeocodeSearchListener(this);//设置地理编码结果回调
        initMarkerIcons();
    }

    //初始化marker图标
    private void initMarkerIcons() {
        ArrayList<BitmapDescriptor> giflist = new ArrayList<BitmapDescriptor>();
        giflist.add(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE));//蓝色
        giflist.add(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));//红色
        giflist.add(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_YELLOW));//黄色
        addDragMarker();
    }

    /**
     * Builds a fresh Merchant holding only the id, coordinates, contact, name and address. It
     * checks contact, then name, then address, and stops with a snackbar at the first empty one,
     * so nothing is sent unless all three hold text.
     */
    private void saveShop() {
        //点击确定按钮的时候隐藏输入法
        KeyboardUtils.hideKeyboard(ShopInfoActivity.this, confirmButton);
        // This local shadows the field; this.merchant is read only for its id.
        final Merchant merchant = new Merchant();
        merchant.setLatitude(position.latitude);//纬度
        merchant.setLongitude(position.longitude);//经度
        merchant.setId(this.merchant.getId());
        String contact = contactEdit.getText().toString();
        if (TextUtils.isEmpty(contact)) {
            SnackbarUtils.showLong("请填写联系人");
            return;
        } else {
            merchant.setContact(contact);
        }

        String name = nameEdit.getText().toString();
        if (TextUtils.isEmpty(name)) {
            SnackbarUtils.showLong("请填写门店名称");
            return;
        } else {
            merchant.setName(name);
        }

        // Whatever the field holds is sent. After a drag it is empty until a geocode result or the
        // user fills it.
        resolvedAddress = addressEdit.getText().toString();
        if (TextUtils.isEmpty(resolvedAddress)) {
            SnackbarUtils.showLong("请填写门店详细地址");
            return;
        } else {
            merchant.setAddress(resolvedAddress);
        }

        // Both onError and onSuccess dismiss this dialog, so it closes whatever the outcome.
        showProgressDialog("请稍候...");

        // The headers are built from the merchant id, and the local merchant is the request body.
        HttpClient.getInstance().postAltJsonAndForm("api/merchant/update",
                RequestHeaders.createHeaders(merchant.getId()), merchant, new ApiCallback() {
                    @Override
                    public void onError(int code) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        dismissProgressDialog();
                        // On success the stored login user's merchant gets the same five values,
                        // so later reads of AppContext see the change. The event is posted before
                        // finish.
                        if (result.getErrcode() == ApiResult.RESULT_OK) {
                            User user = AppContext.getLoginUser();
                            Merchant savedMerchant = user.getMerchant();
                            savedMerchant.setLatitude(merchant.getLatitude());
                            savedMerchant.setLongitude(merchant.getLongitude());
                            savedMerchant.setName(merchant.getName());
                            savedMerchant.setContact(merchant.getContact());
                            savedMerchant.setAddress(merchant.getAddress());
                            user.setMerchant(savedMerchant);
                            AppContext.saveUser(user);
                            EventBus.getDefault().post(new ShopUpdatedEvent());
                            ToastUtils.showToast("修改成功！");
                            finish();
                        } else {
                            // On a server-side error, the server's message is shown and the
                            // activity stays open so the user can retry.
                            ToastUtils.showToast(result.getErrmsg());
                        }
                    }
                });
    }

    /**
     * 逆地理编码  坐标转地址
     */
    public void reverseGeocode(LatLonPoint latLonPoint) {
        LogUtil.verbose("解析的地址：" + latLonPoint.getLatitude() + "," + latLonPoint.getLongitude());
        // Looks up within a radius of 200 using AMap coordinates. The result arrives later in
        // onRegeocodeSearched on the listener set in initMap.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        //异步获取地址
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * 在地图上添加marker
     */
    public void addDragMarker() {
        // The title appears in the info window shown right away. Only this marker is draggable,
        // and it is what drives the drag callbacks below.
        Marker marker = aMap.addMarker(new MarkerOptions().position(position)
                .title("长按拖动")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
                .draggable(true));
        marker.showInfoWindow();// 设置默认显示一个infowinfow
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:
                saveShop();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_info);
        mapView = (MapView) findViewById(R.id.map);
        // The MapView must receive the saved state here. onResume, onPause, onSaveInstanceState
        // and onDestroy below forward to it in the same way.
        mapView.onCreate(savedInstanceState);// 此方法必须调用

        merchant = AppContext.getLoginUser().getMerchant();//门店信息

        // Only latitude is null-checked, and longitude is read whenever latitude is present. With
        // no latitude, the default position stays.
        if (merchant.getLatitude() != null) {
            position = new LatLng(merchant.getLatitude(), merchant.getLongitude());
        }

        // Runs last because it needs both merchant and mapView.
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * 地址转坐标回调
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        SnackbarUtils.showLong("test");
    }

    /**
     * InfoWindow点击事件监听
     */
    @Override
    public void onInfoWindowClick(Marker marker) {
        SnackbarUtils.showLong("你点击了infoWindow窗口" + marker.getTitle());
    }

    @Override
    public void onMapLoaded() {
        //地图加载完成后移动到门店位置
        LatLngBounds bounds = new LatLngBounds.Builder().include(position)
                .build();
        // A bounds holding one point, with padding 10, centres the camera on the shop.
        // Bounds-based moves need the map's laid-out size, which is why this waits for
        // onMapLoaded.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));
    }

    @Override
    public void onMarkerDrag(Marker marker) {
        //marker 拖动过程中调用方法
        String curPosStr = "当前位置经纬度(" + marker.getPosition().latitude + ","
                + marker.getPosition().longitude + ")";
        // Temporary text; cleared when the drag ends and replaced by a successful reverse geocode.
        addressEdit.setText(curPosStr);
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        //拖动marker结束时更新经纬度并解析地址
        position = new LatLng(marker.getPosition().latitude, marker.getPosition().longitude);
        LogUtil.verbose("经纬度" + position.latitude + "," + position.longitude);
        // The coordinate text is not an address; the field stays empty unless a geocode result fills it.
        addressEdit.setText("");
        // onRegeocodeSearched dismisses this for every result code, so the dialog cannot stay open
        // after a lookup returns.
        showProgressDialog("正在获取地址...");
        reverseGeocode(new LatLonPoint(position.latitude, position.longitude));// 解析转为地址
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
        //拖动marker开始时候调用的方法
        String curPosStr = "当前位置经纬度(" + marker.getPosition().latitude + ","
                + marker.getPosition().longitude + ")";
        addressEdit.setText(curPosStr);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 逆地理编码回调  得到地址
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        dismissProgressDialog();
        // Only 1000 is treated as success. Any other code, or a missing result, address or
        // formatted address, shows a failure toast and leaves the address field empty.
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                String addressName = result.getRegeocodeAddress().getFormatAddress();
                RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                // Each part is removed with replaceAll, so it is used as a regex and every
                // occurrence goes. For example, with province P, city C, district D and township
                // T, "PCDT Road 5" becomes "Road 5".
                addressName = addressName.replaceAll(regeocodeAddress.getProvince(), "");
                addressName = addressName.replaceAll(regeocodeAddress.getCity(), "");
                addressName = addressName.replaceAll(regeocodeAddress.getDistrict(), "");
                addressName = addressName.replaceAll(regeocodeAddress.getTownship(), "");
                resolvedAddress = addressName;
                LogUtil.verbose(result.getRegeocodeAddress().getFormatAddress());
                LogUtil.verbose(result.getRegeocodeAddress().getProvince());
                LogUtil.verbose(result.getRegeocodeAddress().getCity());
                LogUtil.verbose(result.getRegeocodeAddress().getDistrict());
                LogUtil.verbose(result.getRegeocodeAddress().getTownship());
                LogUtil.verbose(result.getRegeocodeAddress().getStreetNumber().getStreet());

                LogUtil.verbose(resolvedAddress);

                // The camera zooms to level 15 on the new position only after a successful lookup.
                aMap.animateCamera(CameraUpdateFactory//以动画的方式改变地图的状态
                        .newLatLngZoom(position, 15));//移动到设置到当前位置

                // Fills the field that saveShop reads and sends as the address.
                addressEdit.setText(resolvedAddress);
            } else {
                ToastUtils.showToast("获取地址失败");
            }
        } else {
            ToastUtils.showToast("获取地址失败");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
}
