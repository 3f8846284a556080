package com.tn.omg.merchant.app.fragment.base;

import android.content.Context;

import com.tn.omg.merchant.app.holder.FragmentHolder;
import com.tn.omg.merchant.app.event.fragment.PopFragmentEvent;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment extends SupportFragment {

    /**
     * Navigation goes through the default EventBus. The posted FragmentHolder or PopFragmentEvent
     * only acts where a subscriber handles it.
     */
    public void openFragment(SupportFragment supportFragment) {
        EventBus.getDefault().post(new FragmentHolder(supportFragment));
    }

    public void finishFragment() {
        EventBus.getDefault().post(new PopFragmentEvent());
    }

    /**
     * Page tracking starts on attach and ends on detach, keyed by the concrete class name.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
