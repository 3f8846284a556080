/*
 * Pairs a key, set only through the constructor, with a value that setValue can replace later.
 */
package com.tn.omg.merchant.model.setting;

import java.io.Serializable;

/**
 * One row of the settings list
 */
public class SettingModel implements Serializable {

    private String key;
    private String value;

    public SettingModel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
