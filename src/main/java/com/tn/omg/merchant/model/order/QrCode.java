/*
 * Describes one order code: its string value, amount, used and checked flags, and links to its
 * Order, its Bill and two inner refund records, all exposed through plain getters and setters.
 * Serializing a QrCode also writes every non-null object it references. Each of those must be
 * Serializable at runtime, or writeObject throws NotSerializableException.
 */
package com.tn.omg.merchant.model.order;

import com.tn.omg.merchant.model.draw.Bill;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class QrCode implements Serializable {

	private static final long serialVersionUID = -6609704054418926314L;

	private long id;
	
    private String code;
    
    private Date completionTime;
    
    /**
     * amount is a double while dueAmount is a BigDecimal. Nothing in this class relates the two,
     * so each must be set on its own.
     */
    private double amount;
    
    private Order order;
    
    private boolean used;
    
    private Bill bill;
    
    private RefundMentDoc refundMentDoc;
    
    private  Refund refund;
    
    private boolean checked;
    
    private BigDecimal dueAmount;//预计到账金额
    
    private String img;
    
	public double getAmount() {
		return amount;
	}

	public Bill getBill() {
		return bill;
	}

	public String getCode() {
		return code;
	}

	public Date getCompletionTime() {
		return completionTime;
	}

	public BigDecimal getDueAmount() {
		return dueAmount;
	}

	public long getId() {
		return id;
	}

	public String getImg() {
		return img;
	}

	public Order getOrder() {
		return order;
	}
	public Refund getRefund() {
		return refund;
	}

	public RefundMentDoc getRefundMentDoc() {
		return refundMentDoc;
	}

	public boolean isChecked() {
		return checked;
	}

	public boolean isUsed() {
		return used;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setBill(Bill bill) {
		this.bill = bill;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCompletionTime(Date completionTime) {
		this.completionTime = completionTime;
	}

	public void setDueAmount(BigDecimal dueAmount) {
		this.dueAmount = dueAmount;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setOrder(Order order) {
		this.order = order;
	}

	public void setRefund(Refund refund) {
		this.refund = refund;
	}

	public void setRefundMentDoc(RefundMentDoc refundMentDoc) {
		this.refundMentDoc = refundMentDoc;
	}

	public void setUsed(boolean used) {
		this.used = used;
	}


	/**
	 * Non-static inner class, so each instance carries a hidden reference to its enclosing QrCode
	 * and is created as qrCode.new RefundMentDoc(). Serializing it also serializes that enclosing
	 * QrCode. It declares no serialVersionUID, so its stream version is computed from the class
	 * shape, and editing its members stops old serialized data from loading.
	 */
	public class RefundMentDoc implements Serializable {
		private long id;
		private String codes;
		private int status ;

		public String getCodes() {
			return codes;
		}
		public long getId() {
			return id;
		}
		public int getStatus() {
			return status;
		}

		public void setCodes(String codes) {
			this.codes = codes;
		}

		public void setId(long id) {
			this.id = id;
		}

		public void setStatus(int status) {
			this.status = status;
		}
	}
	
	/**
	 * Follows the same inner-class rules as RefundMentDoc: it needs an enclosing QrCode to be
	 * constructed and serializes that QrCode along with itself.
	 */
	public class Refund implements Serializable {

		private String reason;
		private Date time;

		public String getReason() {
			return reason;
		}

		public Date getTime() {
			return time;
		}

		public void setReason(String reason) {
			this.reason = reason;
		}

		public void setTime(Date time) {
			this.time = time;
		}
	}
}
