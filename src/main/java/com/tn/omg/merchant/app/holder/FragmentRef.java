/*
 * Holds one SupportFragment in a public field, assigned after creation.
 */
package com.tn.omg.merchant.app.holder;

import me.yokeyword.fragmentation.SupportFragment;

public class FragmentRef {
    public SupportFragment fragment;
}
