// Stand-in for com.amap.api.services.geocoder.RegeocodeAddress (AMap search SDK, not served by any
// registry here): a found address. Offline only the formatted address is known; the place names are
// empty.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private String formatAddress;
    private String province = "";
    private String city = "";
    private String district = "";
    private String township = "";
    private StreetNumber streetNumber = new StreetNumber();

    RegeocodeAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getTownship() {
        return township;
    }

    public StreetNumber getStreetNumber() {
        return streetNumber;
    }
}
