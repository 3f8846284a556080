/*
 * Holds one app user's profile and session fields as a plain bean with a getter and setter per
 * field and no logic beyond toString. Strings, the Date and boxed values stay null until set,
 * while primitive fields start at 0 or false, so an unset value and a real zero or false look the
 * same. The bean is Serializable, so a whole instance can be written to a stream or passed as one
 * object, and toString gives a one-line text of most of its fields.
 */
package com.tn.omg.merchant.model;

import java.io.Serializable;
import java.util.Date;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape; adding, removing
 * or retyping a field changes it and makes older serialized forms fail to read back.
 */
public class AppUser implements Serializable{

    private String address;
    private int age;
    private String birthDay;
    private String cardId;
    private String channelId;
    private Date createTime;
    private String education;
    private String email;
    /**
     * Being a primitive boolean, an unset value reads as false; the getter is named isHasPayPwd,
     * which JavaBeans introspection maps to the property name hasPayPwd.
     */
    private boolean hasPayPwd;
    private String headPic;
    /**
     * Primitive long, so an id that was never set is 0 rather than null, and callers cannot tell
     * it apart from a real id of 0.
     */
    private long id;
    private String isActiveWarm;
    /**
     * Stored as a String despite the is-prefix, so its getter is getIsActiveWarm and the value can
     * be null or any text rather than only true or false.
     */
    private String jwtKey;
    private int memberLevel;
    private String monthlyIncome;
    private String name;
    private String nickName;
    private String phone;
    private String qrCode;
    private int realNameAuthentication;
    private int sex;
    private int status;
    private String tel;
    /**
     * This and timeDValue are both primitive longs that default to 0; nothing in this class
     * derives one from the other, so each must be set on its own.
     */
    private long time;
    private long timeDValue;
    private String token;
    private int type;
    private String uid;
    private String userRole;

    public String getAddress() {
        return address;
    }

    public int getAge() {
        return age;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public String getCardId() {
        return cardId;
    }

    public String getChannelId() {
        return channelId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getEducation() {
        return education;
    }

    public String getEmail() {
        return email;
    }

    public String getHeadPic() {
        return headPic;
    }

    public long getId() {
        return id;
    }

    public String getIsActiveWarm() {
        return isActiveWarm;
    }

    public String getJwtKey() {
        return jwtKey;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public String getMonthlyIncome() {
        return monthlyIncome;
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

    public String getQrCode() {
        return qrCode;
    }

    public int getRealNameAuthentication() {
        return realNameAuthentication;
    }

    public int getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    public String getTel() {
        return tel;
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

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getUserRole() {
        return userRole;
    }

    public boolean isHasPayPwd() {
        return hasPayPwd;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHasPayPwd(boolean hasPayPwd) {
        this.hasPayPwd = hasPayPwd;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsActiveWarm(String isActiveWarm) {
        this.isActiveWarm = isActiveWarm;
    }

    public void setJwtKey(String jwtKey) {
        this.jwtKey = jwtKey;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setMonthlyIncome(String monthlyIncome) {
        this.monthlyIncome = monthlyIncome;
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

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setRealNameAuthentication(int realNameAuthentication) {
        this.realNameAuthentication = realNameAuthentication;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTel(String tel) {
        this.tel = tel;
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

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    @Override
    public String toString() {
        // The output opens with User{ and lists id first, then 19 more fields ending with token;
        // createTime, hasPayPwd, jwtKey, memberLevel, qrCode, status, time, timeDValue and uid are
        // left out. String concatenation turns a null into the text null, so a name never set
        // prints as name='null'.
        return "User{" +
                "id=" + id +
                ", address='" + address + '\'' +
                ", age=" + age +
                ", birthDay='" + birthDay + '\'' +
                ", cardId='" + cardId + '\'' +
                ", channelId='" + channelId + '\'' +
                ", education='" + education + '\'' +
                ", email='" + email + '\'' +
                ", headPic='" + headPic + '\'' +
                ", isActiveWarm='" + isActiveWarm + '\'' +
                ", monthlyIncome='" + monthlyIncome + '\'' +
                ", name='" + name + '\'' +
                ", nickName='" + nickName + '\'' +
                ", phone='" + phone + '\'' +
                ", realNameAuthentication=" + realNameAuthentication +
                ", sex=" + sex +
                ", tel='" + tel + '\'' +
                ", type=" + type +
                ", userRole='" + userRole + '\'' +
                ", token='" + token + '\'' +
                '}';
    }

}
