/*
 * Serializable pickup point of a shop order: its name and phone, the province and city as nested
 * Area objects, and a street address. A full address line combines the province name, the city
 * name and the address, and any of these may be null. Area holds only a name, so province and city
 * share one type.
 */
package com.tn.omg.merchant.model.order;

import java.io.Serializable;

/**
 * 自提点 of a shop order
 */
public class TakeSelf implements Serializable {

    private String name;
    private String phone;
    private Area province;
    private Area city;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Area getProvince() {
        return province;
    }

    public void setProvince(Area province) {
        this.province = province;
    }

    public Area getCity() {
        return city;
    }

    public void setCity(Area city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * 省/市
     */
    public static class Area implements Serializable {

        /**
         * Only the display name is kept, with no code or id.
         */
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
