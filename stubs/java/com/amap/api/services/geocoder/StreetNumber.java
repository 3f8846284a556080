// Stand-in for com.amap.api.services.geocoder.StreetNumber (AMap search SDK, not served by any registry
// here): the street part of a found address; unknown offline, so empty.
package com.amap.api.services.geocoder;

public class StreetNumber {
    private String street = "";

    public String getStreet() {
        return street;
    }
}
