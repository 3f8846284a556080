/*
 * Describes a selection made for one type. The outer bean carries the type id, a selection mode
 * and a repeat flag, together with one DetailType and a list of GoodsSelectDetails, each of which
 * may carry one GoodsDetail. All three levels are plain beans with getters and setters and no
 * checks, so object fields stay null until set and primitive ones read 0 or false. Nothing links
 * the ids at different levels: the outer typeId and each GoodsDetail typeId are stored separately.
 */
package com.tn.omg.merchant.model.promotion;

import java.io.Serializable;
import java.util.List;

public class SelectDetailType implements Serializable {
	private static final long serialVersionUID = -6883773933876076777L;
	/**
	 * Primitive long, so an unset id reads 0 rather than null and cannot be told apart from a real
	 * 0.
	 */
	private long typeId;
	private int selectWay;
	/**
	 * Kept separately from the repeat flag of each GoodsSelectDetails; setting one does not change
	 * the other.
	 */
	private boolean repeat;
	private DetailType detailType;
	/**
	 * The list is stored and returned as the same reference, so edits made through either side
	 * show up in this object. It is null until set, and for Java serialization its implementation
	 * must be Serializable.
	 */
	private List<GoodsSelectDetails> goodsSelectDetails;
	
	
	public DetailType getDetailType() {
		return detailType;
	}
	
	
	public List<GoodsSelectDetails> getGoodsSelectDetails() {
		return goodsSelectDetails;
	}
	

	public int getSelectWay() {
		return selectWay;
	}


	public long getTypeId() {
		return typeId;
	}


	
	public boolean isRepeat() {
		return repeat;
	}


	public void setDetailType(DetailType detailType) {
		this.detailType = detailType;
	}


	public void setGoodsSelectDetails(List<GoodsSelectDetails> goodsSelectDetails) {
		this.goodsSelectDetails = goodsSelectDetails;
	}


	public void setRepeat(boolean repeat) {
		this.repeat = repeat;
	}


	public void setSelectWay(int selectWay) {
		this.selectWay = selectWay;
	}


	public void setTypeId(long typeId) {
		this.typeId = typeId;
	}


	/**
	 * Static, so that Jackson can build it inside a list. It declares no serialVersionUID, so its
	 * serial form is tied to the current shape of the class.
	 */
	public static class GoodsSelectDetails implements Serializable {
		private int amount;
		private long id;
		private boolean omgVip;
		private boolean remark;
		private boolean repeat;
		private boolean type;
		/**
		 * A plain count that no code here compares with the size of any list.
		 */
		private int typeChildCount;
		private String typeName;
		private int typeSelectWay;
		/**
		 * May stay null; the getter returns it as stored, so callers reading its price must handle
		 * a null goodsDetail as well as a null price.
		 */
		private GoodsDetail goodsDetail;
		
		
		
		public int getAmount() {
			return amount;
		}
		public GoodsDetail getGoodsDetail() {
			return goodsDetail;
		}
		public long getId() {
			return id;
		}
		public int getTypeChildCount() {
			return typeChildCount;
		}
		
		public String getTypeName() {
			return typeName;
		}
		public int getTypeSelectWay() {
			return typeSelectWay;
		}
		
		
		public boolean isOmgVip() {
			return omgVip;
		}
		public boolean isRemark() {
			return remark;
		}
		public boolean isRepeat() {
			return repeat;
		}
		public boolean isType() {
			return type;
		}
		public void setAmount(int amount) {
			this.amount = amount;
		}
		public void setGoodsDetail(GoodsDetail goodsDetail) {
			this.goodsDetail = goodsDetail;
		}
		public void setId(long id) {
			this.id = id;
		}
		public void setOmgVip(boolean omgVip) {
			this.omgVip = omgVip;
		}
		public void setRemark(boolean remark) {
			this.remark = remark;
		}
		public void setRepeat(boolean repeat) {
			this.repeat = repeat;
		}
		public void setType(boolean type) {
			this.type = type;
		}
		public void setTypeChildCount(int typeChildCount) {
			this.typeChildCount = typeChildCount;
		}
		public void setTypeName(String typeName) {
			this.typeName = typeName;
		}
		public void setTypeSelectWay(int typeSelectWay) {
			this.typeSelectWay = typeSelectWay;
		}
		
		/**
		 * Nested one level deeper, static like its outer class. The price
		 * is a nullable Double in binary floating point, so sums of prices can show rounding
		 * errors.
		 */
		public static class GoodsDetail implements Serializable {
			private String name;
			private Double price;
			private long typeId;
			private String unit;
			
			public String getName() {
				return name;
			}
			public Double getPrice() {
				return price;
			}
			public long getTypeId() {
				return typeId;
			}
			public String getUnit() {
				return unit;
			}
			public void setName(String name) {
				this.name = name;
			}
			public void setPrice(Double price) {
				this.price = price;
			}
			public void setTypeId(long typeId) {
				this.typeId = typeId;
			}
			public void setUnit(String unit) {
				this.unit = unit;
			}
		}
	}
	
	/**
	 * Static too, with the same serialization behaviour as GoodsSelectDetails.
	 */
	public static class DetailType implements Serializable {
		/**
		 * Only names the type and carries its own omgVip flag, which is stored apart from the
		 * omgVip of each GoodsSelectDetails.
		 */
		private String name;
		private boolean omgVip;
		
		public String getName() {
			return name;
		}
		public boolean isOmgVip() {
			return omgVip;
		}
		public void setName(String name) {
			this.name = name;
		}
		public void setOmgVip(boolean omgVip) {
			this.omgVip = omgVip;
		}
	}
	
	
}
