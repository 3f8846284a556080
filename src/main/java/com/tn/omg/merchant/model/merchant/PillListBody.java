/*
 * Serializable request body of seven optional fields: merchant and order ids, an order number, the
 * two Integer filters qtype and type, a reason and a search string.
 */
package com.tn.omg.merchant.model.merchant;

import java.io.Serializable;

public class PillListBody  implements Serializable {

	private static final long serialVersionUID = -5601429692220173402L;
	/**
	 * Every field is a reference type, so each stays null until set; the no-arg constructor sets
	 * none of them.
	 */
	private Long merchantId;
     private Long orderId;
     /**
      * orderNo is a String kept apart from the numeric orderId; nothing links the two.
      */
     private String orderNo;
     private Integer qtype;
     private String reason;
     /**
      * search and reason are stored verbatim, with no trimming and no empty-string check.
      */
     private String search;
     private Integer type;

     public PillListBody() {

     }

     public Long getMerchantId() {
         return merchantId;
     }

     public Long getOrderId() {
         return orderId;
     }

     public String getOrderNo() {
         return orderNo;
     }

     public Integer getQtype() {
         return qtype;
     }

     public String getReason() {
         return reason;
     }

     public String getSearch() {
         return search;
     }

     public Integer getType() {
         return type;
     }

     public void setMerchantId(Long merchantId) {
         this.merchantId = merchantId;
     }

     public void setOrderId(Long orderId) {
         this.orderId = orderId;
     }

     public void setOrderNo(String orderNo) {
         this.orderNo = orderNo;
     }

     public void setQtype(Integer qtype) {
         this.qtype = qtype;
     }

     public void setReason(String reason) {
         this.reason = reason;
     }

     public void setSearch(String search) {
         this.search = search;
     }

     public void setType(Integer type) {
         this.type = type;
     }
 }
