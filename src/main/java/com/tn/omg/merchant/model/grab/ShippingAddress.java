/*
 * Holds one recipient address as a serializable bean: an id, consignee, phone, postcode, region,
 * street, a default-address flag and two separate detail-address strings, each with its own getter
 * and setter.
 */
package com.tn.omg.merchant.model.grab;

import java.io.Serializable;

/**
 * 收货地址
 */
public class ShippingAddress implements Serializable {


    /**
     * Fixed serialization version id; keep it unchanged so stored addresses still deserialize.
     */
    private static final long serialVersionUID = -1176879017288955001L;

    private Long id;

    private String consignee;

    private boolean isDefault;

    private String phone;

    private String postCode;

    private String region;

    /**
     * detaileAddress and detailedAddress are two distinct fields with their own accessors; setting
     * one leaves the other unchanged.
     */
    private String detaileAddress;

    private String street;

    private String detailedAddress;

    public String getConsignee() {
        return consignee;
    }

    public String getDetaileAddress() {
        return detaileAddress;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public Long getId() {
        return id;
    }

    /**
     * Autoboxes the primitive field, so this Boolean is never null and reads false until
     * setIsDefault is called.
     */
    public Boolean getIsDefault() {
        return isDefault;
    }

    public String getPhone() {
        return phone;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getRegion() {
        return region;
    }

    public String getStreet() {
        return street;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setDetaileAddress(String detaileAddress) {
        this.detaileAddress = detaileAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    /**
     * Lists id, consignee, isDefault, phone, postCode, region and street under the label
     * ShoppingAddress; neither detail-address field appears in the output.
     */
    @Override
    public String toString() {
        return "ShoppingAddress{" +
                "id=" + id +
                ", consignee='" + consignee + '\'' +
                ", isDefault=" + isDefault +
                ", phone='" + phone + '\'' +
                ", postCode='" + postCode + '\'' +
                ", region='" + region + '\'' +
                ", street='" + street + '\'' +
                '}';
    }
}
