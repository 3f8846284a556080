/*
 * Serializable request body for changing the password of a signed-in account. It holds the current
 * and the new password as plain strings, with no checks or hashing in this class.
 */
package com.tn.omg.merchant.model;

import java.io.Serializable;

/**
 * 修改密码
 */
public class UpdatePassBody implements Serializable {

    private String oldPassword;
    private String password;

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
