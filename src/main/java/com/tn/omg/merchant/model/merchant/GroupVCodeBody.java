/*
 * Serializable request body with ids, a consume code, a code count and a boolean flag; every field
 * but the flag is boxed and starts null.
 */
package com.tn.omg.merchant.model.merchant;

import java.io.Serializable;

public class GroupVCodeBody implements Serializable {
    private static final long serialVersionUID = 8692641120254833649L;
    private Long id;
    private String consumeCode;
    private Long merchantId;
    private Long orderId;
    private Integer codeNum;
    /**
     * The accessors isReturnDetail and setReturnDetail give the bean property name returnDetail,
     * not isReturnDetail; the flag defaults to false.
     */
    private boolean isReturnDetail;

    /**
     * Sets nothing, so unboxing a getter such as getCodeNum() into an int throws
     * NullPointerException until that field is set.
     */
    public GroupVCodeBody() {
    }

    public Integer getCodeNum() {
        return codeNum;
    }

    public String getConsumeCode() {
        return consumeCode;
    }

    public Long getId() {
        return id;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public boolean isReturnDetail() {
        return isReturnDetail;
    }

    public void setCodeNum(Integer codeNum) {
        this.codeNum = codeNum;
    }

    public void setConsumeCode(String consumeCode) {
        this.consumeCode = consumeCode;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setReturnDetail(boolean returnDetail) {
        isReturnDetail = returnDetail;
    }
}
