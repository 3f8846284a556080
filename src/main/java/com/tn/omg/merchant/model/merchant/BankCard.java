/*
 * Serializable view of a merchant's bank card: the bank's icon and name, the holder's name, the
 * branch and the account number, all kept as strings.
 */
package com.tn.omg.merchant.model.merchant;

import java.io.Serializable;

/**
 * 商家银行卡
 */
public class BankCard implements Serializable {

    private String icon;
    private String bankName;
    private String name;
    private String branch;
    /**
     * Keeping the account number as a String preserves leading zeros and long digit runs exactly.
     */
    private String account;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
