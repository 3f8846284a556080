/*
 * Serializable request body for resetting a forgotten password. It sends the account, the
 * validation code and the new password together as plain strings. The class does no checks, so
 * empty or null values pass through as they are.
 */
package com.tn.omg.merchant.model;

import java.io.Serializable;

/**
 * 找回密码: set a new one
 */
public class UpdatePass4ForgotBody implements Serializable {

    private String account;
    private String validateCode;
    private String password;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
