/*
 * Holds one promotion activity as a mutable, serializable bean with a no-argument constructor and
 * a getter and setter per field. No field is checked, so every wrapper-typed field starts out null
 * and may stay null, while the primitive check flag starts out false. Callers fill the object
 * through setters and read it back through getters; nothing here derives one field from another or
 * needs calls in a set order. The related goods and merchant are kept both as ids and as whole
 * objects, side by side, with nothing matching the two.
 */
package com.tn.omg.merchant.model.promotion;

import com.tn.omg.merchant.model.Merchant;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PromotionActivity implements Serializable {
	/**
	 * The fixed value is used for the stream class check instead of a computed one, so adding or
	 * removing fields does not by itself make older serialized copies unreadable.
	 */
	private static final long serialVersionUID = -2401241278043720515L;
    private Integer browseCount;;
    private BigDecimal dueAmount;
    private Long goodsId;
    /**
     * Held by reference next to goodsId; no code here checks that the two refer to the same goods,
     * and Java serialization of this object fails if a non-null value is not itself Serializable.
     */
    private GoodsInfo goodsInfo;
    private String icon;
    private Long id;
    private Integer limitPerPurchaseNum;
    private Boolean limitPurchase;
    private Integer limitPurchaseNum;
    private Integer limitType;
    private Boolean lockStatus;
    private Long maId;
    /**
     * Same arrangement as goodsInfo: stored alongside merchantId with no check that they agree,
     * and it must be Serializable when set for this object to serialize.
     */
    private Merchant merchant;
    private Integer merchantCount;
    private Long merchantId;
    /**
     * The getters below return this same mutable Date, not a copy, so a caller that changes it
     * changes this activity too; the same holds for the other Date fields.
     */
    private Date periodEndTime;
    private Date periodStartTime;
    private Date reOnlineTime;
    private String remark;
    private BigDecimal royaltyRate; 
    private String shareUrl;
    /**
     * Like the period pair, the two sp times are stored as given; no code orders them or relates
     * them to the period times.
     */
    private Date spEndTime;
    private Date spStartTime;
    private Integer status;
    private Long stockNum;
    private String title;
    private Integer type;
    private Long typeId;
    private Integer userPurchasedNum;
    private Integer userPurchasingNum;
    private String validityComplement;
	/**
	 * Primitive, so it cannot be null and reads false until setCheck is called, unlike the Boolean
	 * flags above.
	 */
	private boolean check;
    
	public PromotionActivity(){}
	public Integer getBrowseCount() {
		return browseCount;
	}
	public BigDecimal getDueAmount() {
		return dueAmount;
	}
	public Long getGoodsId() {
		return goodsId;
	}
	public GoodsInfo getGoodsInfo() {
		return goodsInfo;
	}
	public String getIcon() {
		return icon;
	}
	public Long getId() {
		return id;
	}
	public Integer getLimitPerPurchaseNum() {
		return limitPerPurchaseNum;
	}
	/**
	 * Named with get rather than is because the field is the wrapper Boolean, which JavaBeans
	 * introspection maps only from a get method; the result can be null.
	 */
	public Boolean getLimitPurchase() {
		return limitPurchase;
	}
	public Integer getLimitPurchaseNum() {
		return limitPurchaseNum;
	}
	public Integer getLimitType() {
		return limitType;
	}
	public Boolean getLockStatus() {
		return lockStatus;
	}
	public Long getMaId() {
		return maId;
	}
	public Merchant getMerchant() {
		return merchant;
	}
	public Integer getMerchantCount() {
		return merchantCount;
	}
	public Long getMerchantId() {
		return merchantId;
	}
	public Date getPeriodEndTime() {
		return periodEndTime;
	}
	public Date getPeriodStartTime() {
		return periodStartTime;
	}
	public Date getReOnlineTime() {
		return reOnlineTime;
	}
	public String getRemark() {
		return remark;
	}
	public BigDecimal getRoyaltyRate() {
		return royaltyRate;
	}
	public String getShareUrl() {
		return shareUrl;
	}
	public Date getSpEndTime() {
		return spEndTime;
	}
	public Date getSpStartTime() {
		return spStartTime;
	}
	public Integer getStatus() {
		return status;
	}
	public Long getStockNum() {
		return stockNum;
	}
	public String getTitle() {
		return title;
	}
	public Integer getType() {
		return type;
	}
	public Long getTypeId() {
		return typeId;
	}
	public Integer getUserPurchasedNum() {
		return userPurchasedNum;
	}
	public Integer getUserPurchasingNum() {
		return userPurchasingNum;
	}
	public String getValidityComplement() {
		return validityComplement;
	}
	/**
	 * For the primitive check field, the is prefix is what exposes it as the bean property check.
	 */
	public boolean isCheck() {
		return check;
	}
	public void setBrowseCount(Integer browseCount) {
		this.browseCount = browseCount;
	}
	public void setCheck(boolean check) {
		this.check = check;
	}
	public void setDueAmount(BigDecimal dueAmount) {
		this.dueAmount = dueAmount;
	}
	public void setGoodsId(Long goodsId) {
		this.goodsId = goodsId;
	}
	public void setGoodsInfo(GoodsInfo goodsInfo) {
		this.goodsInfo = goodsInfo;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setLimitPerPurchaseNum(Integer limitPerPurchaseNum) {
		this.limitPerPurchaseNum = limitPerPurchaseNum;
	}
	public void setLimitPurchase(Boolean limitPurchase) {
		this.limitPurchase = limitPurchase;
	}
	public void setLimitPurchaseNum(Integer limitPurchaseNum) {
		this.limitPurchaseNum = limitPurchaseNum;
	}
	public void setLimitType(Integer limitType) {
		this.limitType = limitType;
	}
	public void setLockStatus(Boolean lockStatus) {
		this.lockStatus = lockStatus;
	}
	public void setMaId(Long maId) {
		this.maId = maId;
	}
	public void setMerchant(Merchant merchant) {
		this.merchant = merchant;
	}
	public void setMerchantCount(Integer merchantCount) {
		this.merchantCount = merchantCount;
	}
	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}
	public void setPeriodEndTime(Date periodEndTime) {
		this.periodEndTime = periodEndTime;
	}
	public void setPeriodStartTime(Date periodStartTime) {
		this.periodStartTime = periodStartTime;
	}
	public void setReOnlineTime(Date reOnlineTime) {
		this.reOnlineTime = reOnlineTime;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setRoyaltyRate(BigDecimal royaltyRate) {
		this.royaltyRate = royaltyRate;
	}
	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}
	public void setSpEndTime(Date spEndTime) {
		this.spEndTime = spEndTime;
	}
	public void setSpStartTime(Date spStartTime) {
		this.spStartTime = spStartTime;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public void setStockNum(Long stockNum) {
		this.stockNum = stockNum;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setType(Integer type) {
		this.type = type;
	}
	public void setTypeId(Long typeId) {
		this.typeId = typeId;
	}
	public void setUserPurchasedNum(Integer userPurchasedNum) {
		this.userPurchasedNum = userPurchasedNum;
	}
	public void setUserPurchasingNum(Integer userPurchasingNum) {
		this.userPurchasingNum = userPurchasingNum;
	}
	public void setValidityComplement(String validityComplement) {
		this.validityComplement = validityComplement;
	}
	
	@Override
	public String toString() {
		// Only six fields are printed, and concatenation writes null for unset ones while quoting
		// only the strings, so an activity with just id 5 and title A gives
		// PromotionActivity{id=5, lockStatus=null, icon='null', remark='null', title='A',
		// type=null}.
		return "PromotionActivity{" +
				"id=" + id +
				", lockStatus=" + lockStatus +
				", icon='" + icon + '\'' +
				", remark='" + remark + '\'' +
				", title='" + title + '\'' +
				", type=" + type +
				'}';
	}
}
