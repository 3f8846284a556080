/*
 * Serializable store goods item with an image, a name and a grab flag. The flag decides whether
 * activity or spa is the detail that applies. Both fields can be set at once, so readers should
 * check isGrab before using either.
 */
package com.tn.omg.merchant.model.merchant;

import com.tn.omg.merchant.model.grab.Activity;

import java.io.Serializable;

/**
 * 门店商品: a grab goods has its activity, other goods their promotion (spa)
 */
public class Goods implements Serializable {

    private String img;
    private String name;
    /**
     * A primitive flag that reads false if never set, so goods count as non-grab by default.
     */
    private boolean grab;
    private Activity activity;
    private GoodsSpa spa;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isGrab() {
        return grab;
    }

    public void setGrab(boolean grab) {
        this.grab = grab;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public GoodsSpa getSpa() {
        return spa;
    }

    public void setSpa(GoodsSpa spa) {
        this.spa = spa;
    }
}
