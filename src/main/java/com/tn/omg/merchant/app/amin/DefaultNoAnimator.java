/*
 * Defines a FragmentAnimator whose enter, exit, popEnter and popExit animations are all zero,
 * meaning no animation. It is Parcelable, so an instance can be written to and rebuilt from a
 * Parcel through the superclass's parcel constructor and writeToParcel.
 */
package com.tn.omg.merchant.app.amin;

import android.os.Parcel;
import android.os.Parcelable;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class DefaultNoAnimator extends FragmentAnimator implements Parcelable {

    /**
     * 不要动画
     */
    public DefaultNoAnimator() {
        enter = 0;
        exit = 0;
        popEnter = 0;
        popExit = 0;
    }

    protected DefaultNoAnimator(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds instances through the protected Parcel constructor, which hands all field reading
     * to the superclass.
     */
    public static final Creator<DefaultNoAnimator> CREATOR = new Creator<DefaultNoAnimator>() {
        @Override
        public DefaultNoAnimator createFromParcel(Parcel in) {
            return new DefaultNoAnimator(in);
        }

        @Override
        public DefaultNoAnimator[] newArray(int size) {
            return new DefaultNoAnimator[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
