// Stand-in for me.yokeyword.fragmentation.SupportFragment (Fragmentation library, not served by any
// registry here). A page of the SupportActivity's stack: navigation goes to the host's stack, and the
// page is told when it becomes the visible one (resumed and not hidden) and when it stops being it.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment {
    protected SupportActivity _mActivity;

    SupportFragment mResultTarget;
    int mRequestCode;
    int mResultCode = Activity.RESULT_CANCELED;
    Bundle mResultData;

    private boolean mSupportVisible;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (SupportActivity) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchSupportVisible(!isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchSupportVisible(!hidden && isResumed());
    }

    private void dispatchSupportVisible(boolean visible) {
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            onSupportVisible();
            onFragmentVisible();
            onVisible();
        } else {
            onSupportInvisible();
            onFragmentInvisible();
        }
    }

    /**
     * Visibility callbacks under the names the pages override; the visible ones run together when the
     * page becomes the visible one, the invisible ones when it stops being it.
     */
    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public void onFragmentVisible() {
    }

    public void onFragmentInvisible() {
    }

    public void onVisible() {
    }

    /**
     * This page's own animator; null uses the activity's.
     */
    protected FragmentAnimator onCreateFragmentAnimator() {
        return null;
    }

    public void start(SupportFragment toFragment) {
        if (isAdded()) {
            _mActivity.start(toFragment);
        }
    }

    public void startWithPop(SupportFragment toFragment) {
        if (isAdded()) {
            _mActivity.startWithPop(toFragment);
        }
    }

    public void startForResult(SupportFragment toFragment, int requestCode) {
        if (isAdded()) {
            toFragment.mResultTarget = this;
            toFragment.mRequestCode = requestCode;
            _mActivity.start(toFragment);
        }
    }

    /**
     * With addToBackStack this page stays below the new one; without, the new one takes its place.
     */
    public void replaceFragment(SupportFragment toFragment, boolean addToBackStack) {
        if (addToBackStack) {
            start(toFragment);
        } else {
            startWithPop(toFragment);
        }
    }

    public void pop() {
        if (isAdded()) {
            _mActivity.pop();
        }
    }

    /**
     * The result the starting page gets in onFragmentResult when this page is popped.
     */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void showSoftInput(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideSoftInput() {
        if (getView() != null) {
            InputMethodManager imm = (InputMethodManager) getView().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }
}
