/*
 * Describes one prize in a grab activity as a serializable bean with a getter and setter for each
 * field. It combines the prize itself, the goods it is tied to and the merchant that provides it.
 * Goods data includes two prices, a detail page address and a list of ItIntroduce items for the
 * goods images. Merchant data includes contact details, coordinates and media addresses. Two int
 * counts hold the total and remaining prize amounts, and boolean flags mark big, multiple,
 * delivered and postage-free prizes. Nothing here validates or derives any value.
 */
package com.tn.omg.merchant.model.grab;

import com.tn.omg.merchant.model.ItIntroduce;

import java.io.Serializable;
import java.util.List;

/**
 * 奖品实体.
 */

public class Prize implements Serializable {

    /**
     * Fixed serialization version id; it must stay the same for previously serialized prizes to be
     * read back.
     */
    private static final long serialVersionUID = -2183657377725103798L;
    //奖品id
    private Long prizeId;
    //奖品名称
    private String name;
    //商品id
    private Long goodsId;
    //商品名称
    private String goodsName;
    //配送单位
    private String goodsUnit;
    //商品原价
    private double goodsPrice;
    //抢购价
    private Double grabPrice;
    //商品详情html片段引用地址
    private String goodsDetailUrl;
    //商品组图
    private List<ItIntroduce> goodsBrief;
    //商家id
    private Long merchantId;
    //商家名称
    private String merchantName;
    //商家介绍
    private String merchantBrief;
    //商家地址
    private String merchantAddress;
    //商家纬度
    private Double merchantLatitude;
    //商家经度
    private Double merchantLongitude;
    //商家手机号码
    private String merchantPhone;
    //商家固定电话
    private String merchantTelPhone;
    //商家联系人
    private String merchantContact;
    //商家首页图
    private String merchantHomePage;
    //是否快递
    private boolean delivery;
    //视频url
    private String merchantVideoUrl;
    //音频url
    private String merchantAudioUrl;
    //是否重大奖品.
    private boolean isBigPrize;
    //是否多份奖品.
    private boolean isMorePrize;
    //是否包邮
    private boolean isPackageMail;
    //购买须知.
    private String purchaseNotes;

    /**
     * Total number of this prize. remainingPrizeAmount is a separate int set on its own, and
     * nothing in this class keeps it at or below this total, or at or above zero.
     */
    private int prizeAmount;
    private int remainingPrizeAmount;

    /**
     * 商品首页图
     */
    private String firstGoodsImgUrl;

    /**
     * Stored as given; no unit or range is enforced here.
     */
    private double audioPlayTime;

    /**
     * These three fields carry their accessor names literally, as getmHeadpic, setmVideoBrCount
     * and so on, so renaming a field means renaming its pair of accessors to match.
     */
    private String mHeadpic;
    private int mVideoBrCount;
    private String mVideoCover;

    public double getAudioPlayTime() {
        return audioPlayTime;
    }
    public String getFirstGoodsImgUrl() {
        return firstGoodsImgUrl;
    }
    /**
     * Returns the stored list itself, not a copy; a null list stays null. Every ItIntroduce in it
     * must be serializable for a Prize to serialize.
     */
    public List<ItIntroduce> getGoodsBrief() {
        return goodsBrief;
    }
    public String getGoodsDetailUrl() {
        return goodsDetailUrl;
    }
    public Long getGoodsId() {
        return goodsId;
    }
    public String getGoodsName() {
        return goodsName;
    }
    /**
     * goodsPrice is a primitive double that reads 0.0 when never set, while grabPrice is a Double
     * that stays null until set, so a caller comparing the two must handle that null.
     */
    public double getGoodsPrice() {
        return goodsPrice;
    }
    public String getGoodsUnit() {
        return goodsUnit;
    }
    public Double getGrabPrice() {
        return grabPrice;
    }
    public String getMerchantAddress() {
        return merchantAddress;
    }
    public String getMerchantAudioUrl() {
        return merchantAudioUrl;
    }
    public String getMerchantBrief() {
        return merchantBrief;
    }
    public String getMerchantContact() {
        return merchantContact;
    }
    public String getMerchantHomePage() {
        return merchantHomePage;
    }
    public Long getMerchantId() {
        return merchantId;
    }
    /**
     * Latitude and longitude are boxed Double, so a missing coordinate reads as null rather than
     * 0.0. Each is set separately, so one can be present without the other.
     */
    public Double getMerchantLatitude() {
        return merchantLatitude;
    }
    public Double getMerchantLongitude() {
        return merchantLongitude;
    }
    public String getMerchantName() {
        return merchantName;
    }
    public String getMerchantPhone() {
        return merchantPhone;
    }
    public String getMerchantTelPhone() {
        return merchantTelPhone;
    }
    public String getMerchantVideoUrl() {
        return merchantVideoUrl;
    }
    public String getName() {
        return name;
    }
    public int getPrizeAmount() {
        return prizeAmount;
    }
    /**
     * The prize, goods and merchant ids are boxed Long and read null until set, unlike the
     * primitive long ids in Activity and WinningInfoActivity, which read 0.
     */
    public Long getPrizeId() {
        return prizeId;
    }
    public String getPurchaseNotes() {
        return purchaseNotes;
    }
    public int getRemainingPrizeAmount() {
        return remainingPrizeAmount;
    }
    public String getmHeadpic() {
        return mHeadpic;
    }
    public int getmVideoBrCount() {
        return mVideoBrCount;
    }
    public String getmVideoCover() {
        return mVideoCover;
    }

    /**
     * Each boolean flag reads false until set. For the is-prefixed fields the accessors drop the
     * prefix, as in isBigPrize and setBigPrize, so bean tools see properties named bigPrize,
     * morePrize and packageMail.
     */
    public boolean isBigPrize() {
        return isBigPrize;
    }
    /**
     * delivery has no is prefix in its field name, yet its accessors follow the same isX and setX
     * pattern as the other flags.
     */
    public boolean isDelivery() {
        return delivery;
    }
    public boolean isMorePrize() {
        return isMorePrize;
    }
    public boolean isPackageMail() {
        return isPackageMail;
    }
    public void setAudioPlayTime(double audioPlayTime) {
        this.audioPlayTime = audioPlayTime;
    }
    public void setBigPrize(boolean isBigPrize) {
        this.isBigPrize = isBigPrize;
    }
    public void setDelivery(boolean delivery) {
        this.delivery = delivery;
    }
    public void setFirstGoodsImgUrl(String firstGoodsImgUrl) {
        this.firstGoodsImgUrl = firstGoodsImgUrl;
    }
    public void setGoodsBrief(List<ItIntroduce> goodsBrief) {
        this.goodsBrief = goodsBrief;
    }
    public void setGoodsDetailUrl(String goodsDetailUrl) {
        this.goodsDetailUrl = goodsDetailUrl;
    }
    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }
    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }
    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }
    public void setGrabPrice(Double grabPrice) {
        this.grabPrice = grabPrice;
    }
    public void setMerchantAddress(String merchantAddress) {
        this.merchantAddress = merchantAddress;
    }
    public void setMerchantAudioUrl(String merchantAudioUrl) {
        this.merchantAudioUrl = merchantAudioUrl;
    }
    public void setMerchantBrief(String merchantBrief) {
        this.merchantBrief = merchantBrief;
    }
    public void setMerchantContact(String merchantContact) {
        this.merchantContact = merchantContact;
    }
    public void setMerchantHomePage(String merchantHomePage) {
        this.merchantHomePage = merchantHomePage;
    }
    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }
    public void setMerchantLatitude(Double merchantLatitude) {
        this.merchantLatitude = merchantLatitude;
    }
    public void setMerchantLongitude(Double merchantLongitude) {
        this.merchantLongitude = merchantLongitude;
    }
    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
    public void setMerchantPhone(String merchantPhone) {
        this.merchantPhone = merchantPhone;
    }
    public void setMerchantTelPhone(String merchantTelPhone) {
        this.merchantTelPhone = merchantTelPhone;
    }
    public void setMerchantVideoUrl(String merchantVideoUrl) {
        this.merchantVideoUrl = merchantVideoUrl;
    }
    public void setMorePrize(boolean isMorePrize) {
        this.isMorePrize = isMorePrize;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setPackageMail(boolean isPackageMail) {
        this.isPackageMail = isPackageMail;
    }
    public void setPrizeAmount(int prizeAmount) {
        this.prizeAmount = prizeAmount;
    }
    public void setPrizeId(Long prizeId) {
        this.prizeId = prizeId;
    }
    public void setPurchaseNotes(String purchaseNotes) {
        this.purchaseNotes = purchaseNotes;
    }
    public void setRemainingPrizeAmount(int remainingPrizeAmount) {
        this.remainingPrizeAmount = remainingPrizeAmount;
    }
    public void setmHeadpic(String mHeadpic) {
        this.mHeadpic = mHeadpic;
    }
    public void setmVideoBrCount(int mVideoBrCount) {
        this.mVideoBrCount = mVideoBrCount;
    }
    public void setmVideoCover(String mVideoCover) {
        this.mVideoCover = mVideoCover;
    }
}
