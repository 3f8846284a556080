// Stand-in for me.yokeyword.fragmentation.SupportActivity (Fragmentation library, not served by any
// registry here). One stack of SupportFragments in one container on the support FragmentManager: the
// stack is the added fragments that sit in a container, in the order they were added. Every call
// leaves the manager settled when it returns.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {
    private int mContainerId;
    private FragmentAnimator mFragmentAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentAnimator = onCreateFragmentAnimator();
    }

    /**
     * The animator of every page that brings none of its own; no animation unless overridden.
     */
    protected FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        mContainerId = containerId;
        commit(getSupportFragmentManager().beginTransaction()
                .add(containerId, toFragment, toFragment.getClass().getName()));
    }

    /**
     * Adds the page on top of the stack and hides the one below it.
     */
    public void start(SupportFragment toFragment) {
        SupportFragment top = getTopFragment();
        FragmentAnimator animator = animatorOf(toFragment);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(animator.getEnter(), animator.getExit())
                .add(top != null ? top.getId() : mContainerId, toFragment, toFragment.getClass().getName());
        if (top != null) {
            ft.hide(top);
        }
        commit(ft);
    }

    /**
     * Adds the page on top of the stack and removes the current top.
     */
    public void startWithPop(SupportFragment toFragment) {
        SupportFragment top = getTopFragment();
        FragmentAnimator animator = animatorOf(toFragment);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(animator.getEnter(), animator.getExit())
                .add(top != null ? top.getId() : mContainerId, toFragment, toFragment.getClass().getName());
        if (top != null) {
            ft.remove(top);
        }
        commit(ft);
    }

    /**
     * No page reads a result, so this is start.
     */
    public void startForResult(SupportFragment toFragment, int requestCode) {
        start(toFragment);
    }

    /**
     * Removes the top page and shows the one below it. The root page stays.
     */
    public void pop() {
        List<SupportFragment> stack = getStack();
        if (stack.size() > 1) {
            popFrom(stack, stack.size() - 1);
        }
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popTo(targetFragmentClass, includeTargetFragment, null);
    }

    /**
     * Removes every page above the newest page of the class (and that page too when included), then
     * runs afterPopTransactionRunnable. Nothing happens when no page of the class is in the stack.
     */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        List<SupportFragment> stack = getStack();
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).getClass() == targetFragmentClass) {
                int from = includeTargetFragment ? i : i + 1;
                if (from < stack.size()) {
                    popFrom(stack, from);
                }
                if (afterPopTransactionRunnable != null) {
                    afterPopTransactionRunnable.run();
                }
                return;
            }
        }
    }

    /**
     * Back pops the top page; on the root page it finishes the activity.
     */
    public void onBackPressedSupport() {
        if (getStack().size() > 1) {
            pop();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    public SupportFragment getTopFragment() {
        List<SupportFragment> stack = getStack();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    private List<SupportFragment> getStack() {
        List<SupportFragment> stack = new ArrayList<>();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SupportFragment && fragment.getId() != 0) {
                stack.add((SupportFragment) fragment);
            }
        }
        return stack;
    }

    private void popFrom(List<SupportFragment> stack, int from) {
        SupportFragment top = stack.get(stack.size() - 1);
        FragmentAnimator animator = animatorOf(top);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(animator.getPopEnter(), animator.getPopExit());
        for (int i = stack.size() - 1; i >= from; i--) {
            ft.remove(stack.get(i));
        }
        if (from > 0) {
            ft.show(stack.get(from - 1));
        }
        commit(ft);
    }

    private FragmentAnimator animatorOf(SupportFragment fragment) {
        FragmentAnimator animator = fragment.onCreateFragmentAnimator();
        return animator != null ? animator : mFragmentAnimator;
    }

    private void commit(FragmentTransaction ft) {
        ft.commitAllowingStateLoss();
        try {
            getSupportFragmentManager().executePendingTransactions();
        } catch (IllegalStateException e) {
            // Called from a page's lifecycle while the manager is already running transactions:
            // that run executes this transaction too before it returns.
        }
    }
}
