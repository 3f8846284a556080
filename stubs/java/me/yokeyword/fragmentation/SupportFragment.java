// Stand-in for me.yokeyword.fragmentation.SupportFragment (Fragmentation library, not served by any
// registry here). A page of the SupportActivity's stack: navigation goes to the host's stack, and the
// page is told when it becomes the visible one (resumed and not hidden) and when it stops being it.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment {
    protected SupportActivity _mActivity;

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
            onFragmentVisible();
            onVisible();
        } else {
            onFragmentInvisible();
        }
    }

    /**
     * Visibility callbacks under the names the pages override; the visible ones run together when the
     * page becomes the visible one, the invisible ones when it stops being it.
     */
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

    public void pop() {
        if (isAdded()) {
            _mActivity.pop();
        }
    }

    public void showSoftInput(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
