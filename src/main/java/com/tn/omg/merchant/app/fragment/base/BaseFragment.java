/*
 * Base class for the app's screens. Navigation is not done here but posted on the default EventBus
 * for a subscriber to act on: a FragmentHolder to push a page, a FragmentRef to replace one, and a
 * PopFragmentEvent to close the current one. The extra start, replace and pop methods are aliases
 * that lead into openFragment and finishFragment. Attach and detach are reported to MobclickAgent
 * so that each page is tracked.
 */
package com.tn.omg.merchant.app.fragment.base;

import android.content.Context;

import com.tn.omg.merchant.app.holder.FragmentHolder;
import com.tn.omg.merchant.app.holder.FragmentRef;
import com.tn.omg.merchant.app.event.fragment.PopFragmentEvent;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment extends SupportFragment {

    // The host activity under the names the screens read; all three are _mActivity, set in onAttach.
    public SupportActivity activity;
    public SupportActivity context;
    public SupportActivity hostActivity;

    /**
     * Posts a FragmentHolder wrapping the new page; the one-argument form is the keepCurrent path.
     */
    public void openFragment(SupportFragment supportFragment) {
        EventBus.getDefault().post(new FragmentHolder(supportFragment));
    }

    /**
     * true keeps this page under the new one; false posts a FragmentRef, so the new page
     * replaces this one (startWithPop).
     */
    public void openFragment(SupportFragment supportFragment, boolean keepCurrent) {
        if (keepCurrent) {
            openFragment(supportFragment);
        } else {
            FragmentRef ref = new FragmentRef();
            ref.fragment = supportFragment;
            EventBus.getDefault().post(ref);
        }
    }

    public void startFragment(SupportFragment supportFragment) {
        openFragment(supportFragment);
    }

    public void replaceFragment(SupportFragment supportFragment) {
        openFragment(supportFragment, false);
    }

    /**
     * Only posts the event, so the page closes when a subscriber handles PopFragmentEvent and not
     * during this call.
     */
    public void finishFragment() {
        EventBus.getDefault().post(new PopFragmentEvent());
    }

    public void goBack() {
        finishFragment();
    }

    public void popFragment() {
        finishFragment();
    }

    public void popBack() {
        finishFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Until onAttach runs, the three alias fields hold null.
        activity = this.context = hostActivity = _mActivity;
        // The page is keyed by the concrete class name, so each subclass is tracked as its own
        // page. Its timing runs from attach to the matching calls in onDetach.
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(_mActivity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(_mActivity);
    }
}
