/*
 * Models one order as a merchant sees it: identifiers, amounts, the payment breakdown, delivery
 * and pickup data, status codes, timestamps, and attached order lines, QR codes, dishes, refund
 * info and audits. Some fields are stored values, while others, as the field comments mark, are
 * only filled in for display. The class holds no logic, since every member is a field or a plain
 * getter or setter, so rules between fields, such as how the amounts relate, are not enforced
 * here. Primitive fields default to 0 or false; boxed and object fields start as null.
 */
package com.tn.omg.merchant.model.order;

import com.tn.omg.merchant.model.AppUser;
import com.tn.omg.merchant.model.dishes.DishesOrder;
import com.tn.omg.merchant.model.merchant.OrderRefundInfo;
import com.tn.omg.merchant.model.promotion.FavorablePay;
import com.tn.omg.merchant.model.promotion.GoodsInfo;
import com.tn.omg.merchant.model.promotion.PromotionActivity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 订单模型
 */
public class Order implements Serializable {

	/**
	 * 订单实体
	 */
	private static final long serialVersionUID = 974202742135527005L;

	/**
	 * 订单ID
	 */
	private long id;

	/**
	 * 订单编号
	 */
	private String orderNo;

	/**
	 * 用户ID
	 */
	private long userId;

	/**
	 * 商品ID
	 */
	private long goodsId;

	/**
	 * 订单备注
	 */
	private String remark;
	/**
	 * 取货方式
	 */
	private String takeself;
	/**
	 * 订单折扣
	 */
	private double discount;
	/**
	 * 订单总额,未使用优惠的
	 */
	private double orderAmount;

	/**
	 * 未优惠的商品总额
	 */
	private Double unFavorableAmount;
	/**
	 * 订单实付总额
	 */
	private double payableAmount;

	/**
	 * Primitive flag read through isDelivery; it starts false, and nothing in this class ties it
	 * to distributionStatus or to address.
	 */
	private boolean delivery;
	/**
	 * 订单关闭退款状态 默认0未关闭 1已关闭
	 */
	private int status;

	/**
	 * 订单所属商户
	 */
	private long merchantId;
	/**
	 * 取票码数量
	 */
	private Integer codeNum;
	/**
	 * 取餐号
	 */
	private Integer mealsNum;

	/**
	 * 类型 0 普通，1团购 ,2 套餐 ,3 套餐+零散菜品,4 零散菜品
	 */
	private int type;
	/**
	 * 订单消耗积分
	 */
	private BigDecimal payPoint;
	/**
	 * 订单消耗未收费积分
	 */
	private BigDecimal payPointNoCharge;
	/**
	 * 运费
	 */
	private BigDecimal payableFreight;
	/**
	 * 订单消耗储值余额
	 */
	private BigDecimal payBalance;

	/**
	 * 商品信息
	 */
	private GoodsInfo goods;
	/**
	 * 订单名称
	 */
	private String orderName;

	/**
	 * 填充字段 收货人姓名
	 */
	private String name;

	/**
	 * 填充字段此订单是否参与商家满减活动 true 不参加
	 */
	private Boolean fpRefused;

	/**
	 * 填充字段
	 */
	private FavorablePay orderFp;

	/**
	 * 填充字段 对应的营销活动
	 */
	private PromotionActivity promotionActivity;

	/**
	 * 订单实付运费
	 */
	private BigDecimal realFreight;
	/**
	 * 订单实付总额
	 */
	private BigDecimal realAmount;
	/**
	 * 订单应付总额
	 */
	private double dueAmount;

	/**
	 * 订单图片
	 */
	private String orderImg;

	/**
	 * 填充字段 收货人电话号码
	 */
	private String phone;

	/**
	 * Separate from phone above; both are plain strings, and neither is derived from the other
	 * here.
	 */
	private String mobile;
	/**
	 * 订单创建时间
	 */
	private Date createTime;

	/**
	 * 订单完成时间
	 */
	private Date completionTime;

	/**
	 * 积分获得比例,存实体店，第三方，预约(乘除100)存储
	 */
	private double royaltyMoney;
	/**
	 * 发货状态：0：全部已发货；1：依然有部分商品未发货
	 */
	private Integer distributionStatus;

	/**
	 * 收货信息(收货地址或自提地址)
	 */
	private String address;

	/**
	 * 填充字段
	 */
	private String sys;

	/**
	 * 填充字段
	 */
	private String url;

	/**
	 * 填充字段 收货人信息
	 */
	private AppUser user;

	/**
	 * List of QR codes kept apart from the single qrCode field below; the two are independent, so
	 * setting one leaves the other unchanged.
	 */
	private List<QrCode> qrCodes;

	/**
	 * 昵称
	 */
	private String nickName;
	/**
	 * 订单中的货物
	 */
	private List<OrderGoods> orderGoodsList;
	/**
	 * 订单积分累计状态
	 */
	private Byte cumulativeStatus;

	/**
	 * Count held as a primitive int, so it reads 0 when unset; it is not computed from
	 * orderGoodsList.
	 */
	private int goodsNums;

	/**
	 * 预约核销码
	 */
	private String verifyCode;

	/**
	 * 已退款金额
	 */
	private BigDecimal refundingOrRefundedAmount;

	/**
	 * Object form of the pickup data; the String field takeself differs only in letter case, so
	 * getTakeSelf and getTakeself reach different fields, as do the Jackson properties takeSelf
	 * and takeself.
	 */
	private TakeSelf takeSelf;

	private QrCode qrCode;

	/**
	 * Receiver name kept apart from the filled-in name field; no code here copies one into the
	 * other.
	 */
	private String acceptName;

	private String merchantName;

	/**
	 * 套餐+零散订单，零散商品集合
	 */
	private List<DishesOrder> orderDishesList;

	/**
	 * The refund summary object and the list of refund audit records below it both stay null until
	 * a caller sets them.
	 */
	private OrderRefundInfo orderRefundInfo;

	private List<RefundAudit> refundAudits;

	public String getAcceptName() {
		return acceptName;
	}

	public String getAddress() {
		return address;
	}

	public Integer getCodeNum() {
		return codeNum;
	}

	public Date getCompletionTime() {
		return completionTime;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public Byte getCumulativeStatus() {
		return cumulativeStatus;
	}

	/**
	 * Returns 0.0 both when no discount was set and when zero was set on purpose, since a
	 * primitive cannot tell the two apart.
	 */
	public double getDiscount() {
		return discount;
	}

	/**
	 * Null when never set, which is distinct from 0 (all items shipped), so check for null before
	 * unboxing to int.
	 */
	public Integer getDistributionStatus() {
		return distributionStatus;
	}

	/**
	 * The due, payable and order amounts are doubles while realAmount is a BigDecimal; arithmetic
	 * on the doubles can round, as 0.1 + 0.2 gives 0.30000000000000004.
	 */
	public double getDueAmount() {
		return dueAmount;
	}

	/**
	 * Can be null as well as true or false, so using the result directly in an if-test throws when
	 * it was never filled in.
	 */
	public Boolean getFpRefused() {
		return fpRefused;
	}

	public GoodsInfo getGoods() {
		return goods;
	}

	public long getGoodsId() {
		return goodsId;
	}

	public int getGoodsNums() {
		return goodsNums;
	}

	public long getId() {
		return id;
	}

	public Integer getMealsNum() {
		return mealsNum;
	}

	public long getMerchantId() {
		return merchantId;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public String getMobile() {
		return mobile;
	}

	public String getName() {
		return name;
	}

	public String getNickName() {
		return nickName;
	}

	public double getOrderAmount() {
		return orderAmount;
	}

	public List<DishesOrder> getOrderDishesList() {
		return orderDishesList;
	}

	public FavorablePay getOrderFp() {
		return orderFp;
	}

	/**
	 * Returns the stored list itself, so a caller that adds or removes lines changes this order's
	 * list too; null when never set.
	 */
	public List<OrderGoods> getOrderGoodsList() {
		return orderGoodsList;
	}

	public String getOrderImg() {
		return orderImg;
	}

	public String getOrderName() {
		return orderName;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public OrderRefundInfo getOrderRefundInfo() {
		return orderRefundInfo;
	}

	public BigDecimal getPayBalance() {
		return payBalance;
	}

	/**
	 * Kept apart from payPointNoCharge below; no getter here combines the two.
	 */
	public BigDecimal getPayPoint() {
		return payPoint;
	}

	public BigDecimal getPayPointNoCharge() {
		return payPointNoCharge;
	}

	public double getPayableAmount() {
		return payableAmount;
	}

	public BigDecimal getPayableFreight() {
		return payableFreight;
	}

	public String getPhone() {
		return phone;
	}

	public PromotionActivity getPromotionActivity() {
		return promotionActivity;
	}

	public QrCode getQrCode() {
		return qrCode;
	}

	public List<QrCode> getQrCodes() {
		return qrCodes;
	}

	/**
	 * A BigDecimal, so null when unset, whereas payableAmount, which has the same field comment,
	 * reads 0.0 when unset.
	 */
	public BigDecimal getRealAmount() {
		return realAmount;
	}

	public BigDecimal getRealFreight() {
		return realFreight;
	}

	public List<RefundAudit> getRefundAudits() {
		return refundAudits;
	}

	public BigDecimal getRefundingOrRefundedAmount() {
		return refundingOrRefundedAmount;
	}

	public String getRemark() {
		return remark;
	}

	public double getRoyaltyMoney() {
		return royaltyMoney;
	}

	/**
	 * A new Order reads 0 here, which the field comment maps to not closed, so an unset status and
	 * an open order look the same.
	 */
	public int getStatus() {
		return status;
	}

	public String getSys() {
		return sys;
	}

	public TakeSelf getTakeSelf() {
		return takeSelf;
	}

	public String getTakeself() {
		return takeself;
	}

	/**
	 * Defaults to 0, the ordinary-order code in the field comment, so a caller that never sets
	 * type gets an ordinary order.
	 */
	public int getType() {
		return type;
	}

	/**
	 * A boxed Double, unlike orderAmount, so it can be null; unboxing it in double arithmetic
	 * throws when it was never set.
	 */
	public Double getUnFavorableAmount() {
		return unFavorableAmount;
	}

	public String getUrl() {
		return url;
	}

	public AppUser getUser() {
		return user;
	}

	public long getUserId() {
		return userId;
	}

	public String getVerifyCode() {
		return verifyCode;
	}

	public boolean isDelivery() {
		return delivery;
	}

	public void setAcceptName(String acceptName) {
		this.acceptName = acceptName;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCodeNum(Integer codeNum) {
		this.codeNum = codeNum;
	}

	public void setCompletionTime(Date completionTime) {
		this.completionTime = completionTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setCumulativeStatus(Byte cumulativeStatus) {
		this.cumulativeStatus = cumulativeStatus;
	}

	public void setDelivery(boolean delivery) {
		this.delivery = delivery;
	}

	public void setDiscount(double discount) {
		this.discount = discount;
	}

	public void setDistributionStatus(Integer distributionStatus) {
		this.distributionStatus = distributionStatus;
	}

	public void setDueAmount(double dueAmount) {
		this.dueAmount = dueAmount;
	}

	public void setFpRefused(Boolean fpRefused) {
		this.fpRefused = fpRefused;
	}

	public void setGoods(GoodsInfo goods) {
		this.goods = goods;
	}

	public void setGoodsId(long goodsId) {
		this.goodsId = goodsId;
	}

	public void setGoodsNums(int goodsNums) {
		this.goodsNums = goodsNums;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setMealsNum(Integer mealsNum) {
		this.mealsNum = mealsNum;
	}

	public void setMerchantId(long merchantId) {
		this.merchantId = merchantId;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setOrderAmount(double orderAmount) {
		this.orderAmount = orderAmount;
	}

	public void setOrderDishesList(List<DishesOrder> orderDishesList) {
		this.orderDishesList = orderDishesList;
	}

	public void setOrderFp(FavorablePay orderFp) {
		this.orderFp = orderFp;
	}

	public void setOrderGoodsList(List<OrderGoods> orderGoodsList) {
		this.orderGoodsList = orderGoodsList;
	}

	public void setOrderImg(String orderImg) {
		this.orderImg = orderImg;
	}

	public void setOrderName(String orderName) {
		this.orderName = orderName;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setOrderRefundInfo(OrderRefundInfo orderRefundInfo) {
		this.orderRefundInfo = orderRefundInfo;
	}

	public void setPayBalance(BigDecimal payBalance) {
		this.payBalance = payBalance;
	}

	public void setPayPoint(BigDecimal payPoint) {
		this.payPoint = payPoint;
	}

	public void setPayPointNoCharge(BigDecimal payPointNoCharge) {
		this.payPointNoCharge = payPointNoCharge;
	}

	public void setPayableAmount(double payableAmount) {
		this.payableAmount = payableAmount;
	}

	public void setPayableFreight(BigDecimal payableFreight) {
		this.payableFreight = payableFreight;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPromotionActivity(PromotionActivity promotionActivity) {
		this.promotionActivity = promotionActivity;
	}

	public void setQrCode(QrCode qrCode) {
		this.qrCode = qrCode;
	}

	public void setQrCodes(List<QrCode> qrCodes) {
		this.qrCodes = qrCodes;
	}

	public void setRealAmount(BigDecimal realAmount) {
		this.realAmount = realAmount;
	}

	public void setRealFreight(BigDecimal realFreight) {
		this.realFreight = realFreight;
	}

	public void setRefundAudits(List<RefundAudit> refundAudits) {
		this.refundAudits = refundAudits;
	}

	/**
	 * Stores the value as given; nothing here checks it against realAmount or caps it.
	 */
	public void setRefundingOrRefundedAmount(
			BigDecimal refundingOrRefundedAmount) {
		this.refundingOrRefundedAmount = refundingOrRefundedAmount;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setRoyaltyMoney(double royaltyMoney) {
		this.royaltyMoney = royaltyMoney;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setSys(String sys) {
		this.sys = sys;
	}

	public void setTakeSelf(TakeSelf takeSelf) {
		this.takeSelf = takeSelf;
	}

	/**
	 * Sets the String field, not the TakeSelf object that setTakeSelf sets.
	 */
	public void setTakeself(String takeself) {
		this.takeself = takeself;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUnFavorableAmount(Double unFavorableAmount) {
		this.unFavorableAmount = unFavorableAmount;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Filled-in receiver user object; userId is not updated from it.
	 */
	public void setUser(AppUser user) {
		this.user = user;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}

}
