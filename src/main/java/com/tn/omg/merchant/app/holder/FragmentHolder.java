/*
 * Wraps one SupportFragment, given at construction and kept in a public field.
 */
package com.tn.omg.merchant.app.holder;

import me.yokeyword.fragmentation.SupportFragment;

public class FragmentHolder {
    public SupportFragment fragment;

    public FragmentHolder(SupportFragment fragment) {
        this.fragment = fragment;
    }
}
