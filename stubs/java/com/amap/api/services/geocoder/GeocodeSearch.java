// Stand-in for com.amap.api.services.geocoder.GeocodeSearch (AMap search SDK, not served by any registry
// here). No online geocoder is reachable: a reverse geocode answers on the main thread, as the real one
// answers asynchronously, with code 1000 (success) and an address made from the point itself, its
// "latitude,longitude" text; the place names it cannot know are empty.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final OnGeocodeSearchListener target = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    String formatAddress = String.format(Locale.US, "%.6f,%.6f",
                            query.getPoint().getLatitude(), query.getPoint().getLongitude());
                    target.onRegeocodeSearched(new RegeocodeResult(new RegeocodeAddress(formatAddress)), 1000);
                }
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
