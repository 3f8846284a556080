/*
 * Shows a merchant's name and address, and a map with one draggable marker at the merchant's
 * coordinates, or at a fixed fallback point when the merchant has no latitude. The map view's
 * lifecycle is passed on by hand: onCreate(null) in initViews, then onResume, onPause and
 * onDestroy from the matching fragment callbacks. While the marker is dragged, the address field
 * is overwritten with the marker's title and its current latitude and longitude. When the map
 * finishes loading, the camera moves to frame the marker's starting point.
 */
package com.tn.omg.merchant.app.fragment.account;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.Text;
import com.amap.api.maps2d.model.TextOptions;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.config.AppConstants;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.databinding.ShopInfoBinding;
import com.tn.omg.merchant.model.Merchant;

import java.util.ArrayList;

public class ShopInfoFragment extends BaseFragment implements AMap.OnMapLoadedListener, AMap.OnMarkerDragListener {

    /**
     * Fetched once per view in initMap and set to null in onDestroyView, so a recreated view gets
     * its own map, listeners and marker.
     */
    private AMap map;

    private Merchant merchant;

    /**
     * Fallback position, kept only when the merchant has no latitude.
     */
    private LatLng location = new LatLng(36.061, 103.834);

    ShopInfoBinding binding;

    private void initViews() {
        // No newInstance exists here, so the caller must set arguments holding a Merchant under
        // "MERCHANT"; it is used without a null check.
        merchant = (Merchant) getArguments().getSerializable("MERCHANT");

        binding.etName.setText(merchant.getName());
        binding.etAddress.setText(merchant.getAddress());

        // The map view gets onCreate with no saved state, before initMap asks it for its map.
        binding.map.onCreate(null);
        // Only latitude is checked, and longitude is unboxed into the LatLng right after, so a
        // merchant with a latitude must also have a longitude.
        if (merchant.getLatitude() != null) {
            location = new LatLng(merchant.getLatitude(), merchant.getLongitude());
        }
        // Runs after location is settled, because addMarker reads it.
        initMap();
    }

    private void initMap() {
        // The null guard means listeners and overlays are added only once for each map instance.
        if (map == null) {
            map = binding.map.getMap();
            setupMapListeners();
        }
    }

    private void setupMapListeners() {
        map.setOnMarkerDragListener(this);
        map.setOnMapLoadedListener(this);
        addMapOverlays();
    }

    /**
     * The text label is placed at AppConstants.DEFAULT_LOCATION, not at the merchant's location,
     * so it does not move with the merchant's coordinates.
     */
    private void addMapOverlays() {
        TextOptions textOptions = new TextOptions().position(AppConstants.DEFAULT_LOCATION)
                .text("Text").fontColor(Color.BLACK)
                .backgroundColor(Color.BLUE).fontSize(30).rotate(20).align(Text.ALIGN_CENTER_HORIZONTAL, Text.ALIGN_CENTER_VERTICAL)
                .zIndex(1f).typeface(Typeface.DEFAULT_BOLD);
        map.addText(textOptions);
        final ArrayList<BitmapDescriptor> giflist = new ArrayList<BitmapDescriptor>();
        giflist.add(BitmapDescriptorFactory
                .defaultMarker(BitmapDescriptorFactory.HUE_BLUE));
        giflist.add(BitmapDescriptorFactory
                .defaultMarker(BitmapDescriptorFactory.HUE_RED));
        giflist.add(BitmapDescriptorFactory
                .defaultMarker(BitmapDescriptorFactory.HUE_YELLOW));
        addMarker();

    }
    /**
     * The marker's title is shown at once through its info window; the drag handlers later reuse
     * that title as the prefix of the address text.
     */
    public void addMarker() {
        Marker marker = map.addMarker(new MarkerOptions()
                .position(location)
                .title("长按拖动")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
                .draggable(true));
        marker.showInfoWindow();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate( inflater, R.layout.fragment_shop_info, container, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.map.onPause();
    }

    /**
     * The map view is destroyed before super, and map is set to null so that initMap fetches a
     * fresh map if the view is created again.
     */
    @Override
    public void onDestroyView() {
        binding.map.onDestroy();
        map = null;
        super.onDestroyView();
    }


    /**
     * The bounds hold a single point, the marker's starting position, with 10 pixels of padding; a
     * later drag does not change what this centers on.
     */
    @Override
    public void onMapLoaded() {
        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(location)
                .build();
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));
    }

    /**
     * With the default position, the field reads "长按拖动拖动时当前位置:(lat,lng)" followed by a new line
     * and "(36.061,103.834)", updating on every drag step.
     */
    @Override
    public void onMarkerDrag(Marker marker) {
        String curDes = marker.getTitle() + "拖动时当前位置:(lat,lng)\n"
                + "(" + marker.getPosition().latitude + ","
                + marker.getPosition().longitude + ")";
        binding.etAddress.setText(curDes);
    }

    /**
     * Writes the same format as the other two drag handlers, so after the marker is dropped the
     * field shows the drop position.
     */
    @Override
    public void onMarkerDragEnd(Marker marker) {
        String curDes = marker.getTitle() + "拖动时当前位置:(lat,lng)\n"
                + "(" + marker.getPosition().latitude + ","
                + marker.getPosition().longitude + ")";
        binding.etAddress.setText(curDes);
    }

    /**
     * The field is overwritten as soon as a drag starts, replacing the address loaded from the
     * merchant.
     */
    @Override
    public void onMarkerDragStart(Marker marker) {
        String curDes = marker.getTitle() + "拖动时当前位置:(lat,lng)\n"
                + "(" + marker.getPosition().latitude + ","
                + marker.getPosition().longitude + ")";
        binding.etAddress.setText(curDes);
    }
}
