/*
 * Serializable request body that carries only the account for which a reset code is wanted.
 */
package com.tn.omg.merchant.model;

import java.io.Serializable;

/**
 * 找回密码: ask for a code
 */
public class CheckBody implements Serializable {

    private String account;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
