/*
 * Holds one signed-in account: identity and contact fields, session values such as token, jwtKey,
 * time and timeDValue, a role, a shop link and the linked Merchant. It is a plain bean with
 * getters and setters only. Unlike AppUser and Merchant it does not implement Serializable, so
 * Java serialization of a User instance fails even though the Merchant it holds is serializable.
 */
package com.tn.omg.merchant.model;

public class User {

    private String account;
    /**
     * Primitive boolean, so when it is never set it reads as false.
     */
    private boolean childAccount;
    private String headPic;
    private long id;
    private String jwtKey;
    /**
     * The setter stores the given reference as is, so changes made to that Merchant elsewhere show
     * through getMerchant, and the value is null until set.
     */
    private Merchant merchant;
    private String name;
    private String nickName;
    private String phone;
    /**
     * Boxed Integer, so it is null when never set, and unboxing it into an int throws
     * NullPointerException.
     */
    private Integer role;
    private String shopUrl;
    private long time;
    private long timeDValue;
    private String token;

    public String getAccount() {
        return account;
    }

    public boolean isChildAccount() {
        return childAccount;
    }

    public String getHeadPic() {
        return headPic;
    }

    public long getId() {
        return id;
    }

    public String getJwtKey() {
        return jwtKey;
    }

    public Merchant getMerchant() {
        return merchant;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getRole() {
        return role;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public long getTime() {
        return time;
    }

    public long getTimeDValue() {
        return timeDValue;
    }

    public String getToken() {
        return token;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setChildAccount(boolean childAccount) {
        this.childAccount = childAccount;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setJwtKey(String jwtKey) {
        this.jwtKey = jwtKey;
    }

    public void setMerchant(Merchant merchant) {
        this.merchant = merchant;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRole(Integer role) {
        this.role = role;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTimeDValue(long timeDValue) {
        this.timeDValue = timeDValue;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
