// Stand-in for com.amap.api.services.geocoder.GeocodeResult (AMap search SDK, not served by any registry
// here): the answer of a forward geocode, which this stand-in never runs.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
