/*
 * Serializable bean of five strings (title, headpic, nickName, phone, winningCode), two long ids,
 * an int vStatus and two Dates, plus a toString that prints every field.
 */
package com.tn.omg.merchant.model.merchant;

import java.io.Serializable;
import java.util.Date;

public class GrapValidate implements Serializable{

	private static final long serialVersionUID = 2022082209969676162L;
	private Date acceptDeedLine;
	private String headpic;
	private long id;
	private String nickName;
	private String phone;
	private String title;
	private long uid;
	/**
	 * The lowercase v after get and set in getvStatus and setvStatus gives the bean property name
	 * vStatus; renaming these accessors changes the name that accessor-based bean tools see.
	 */
	private int vStatus;
	private Date verifiTime;
	private String winningCode;
	public Date getAcceptDeedLine() {
		return acceptDeedLine;
	}
	public String getHeadpic() {
		return headpic;
	}
	public long getId() {
		return id;
	}
	public String getNickName() {
		return nickName;
	}
	public String getPhone() {
		return phone;
	}
	public String getTitle() {
		return title;
	}
	public long getUid() {
		return uid;
	}
	
	public Date getVerifiTime() {
		return verifiTime;
	}
	public String getWinningCode() {
		return winningCode;
	}
	public int getvStatus() {
		return vStatus;
	}
	public void setAcceptDeedLine(Date acceptDeedLine) {
		this.acceptDeedLine = acceptDeedLine;
	}
	public void setHeadpic(String headpic) {
		this.headpic = headpic;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUid(long uid) {
		this.uid = uid;
	}
	public void setVerifiTime(Date verifiTime) {
		this.verifiTime = verifiTime;
	}
	public void setWinningCode(String winningCode) {
		this.winningCode = winningCode;
	}
	public void setvStatus(int vStatus) {
		this.vStatus = vStatus;
	}
	
	/**
	 * Fields appear in a fixed order that differs from declaration order. Strings are wrapped in
	 * single quotes and numbers and Dates are printed bare, so a null string prints as 'null' and
	 * a Date uses Date.toString. For example, title "A" and id 5 give GrapValidate{title='A', ...,
	 * id=5, ...}.
	 */
	@Override
	public String toString() {
		return "GrapValidate{" +
				"title='" + title + '\'' +
				", headpic='" + headpic + '\'' +
				", nickName='" + nickName + '\'' +
				", winningCode='" + winningCode + '\'' +
				", phone='" + phone + '\'' +
				", id=" + id +
				", uid=" + uid +
				", vStatus=" + vStatus +
				", verifiTime=" + verifiTime +
				", acceptDeedLine=" + acceptDeedLine +
				'}';
	}
}
