/*
 * Fragment counterpart of BaseActivity's EventBus handling. A subclass annotated with
 * @BindEventBus is registered in onCreate and unregistered in onDestroy. The empty onEvent and
 * onStickyEvent give it subscriber methods to override, which EventBus needs before it will
 * register the fragment.
 */
package com.ralrobex.quickclean.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ralrobex.quickclean.utils.eventbus.BindEventBus;
import com.ralrobex.quickclean.utils.eventbus.EventCenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventCenter.register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Uses the same annotation check as onCreate, so only fragments that registered are
        // unregistered.
        super.onDestroy();
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventCenter.unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenter.BusEvent event) {

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEvent(EventCenter.BusEvent event) {

    }
}
