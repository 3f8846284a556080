// Stand-in for com.amap.api.services.geocoder.RegeocodeQuery (AMap search SDK, not served by any registry
// here): a reverse geocode request for a point (its search radius and coordinate type are not kept).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    private LatLonPoint point;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
