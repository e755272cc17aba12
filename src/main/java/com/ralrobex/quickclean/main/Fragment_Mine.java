/*
 * Runs the personal-center tab: two rows open the About and Settings screens, and two views show
 * the cleanable size. The size starts at 0 and is replaced when an event with the clean-size code
 * arrives.
 */
package com.ralrobex.quickclean.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrobex.quickclean.base.BaseFragment;
import com.ralrobex.quickclean.databinding.FragmentMineBinding;
import com.ralrobex.quickclean.utils.ByteUnitFormat;
import com.ralrobex.quickclean.utils.EventUtils;
import com.ralrobex.quickclean.utils.eventbus.BindEventBus;
import com.ralrobex.quickclean.utils.eventbus.EventCenter;

/**
 * 个人中心
 */
@BindEventBus
public class Fragment_Mine extends BaseFragment {

    private FragmentMineBinding mBinding;
    private long mCleanupSize;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a container; the root is returned for the framework to attach.
        mBinding = FragmentMineBinding.inflate(LayoutInflater.from(requireContext()));
        return mBinding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            // Logged only when the tab is shown again after being hidden, not on first display.
            EventUtils.mePage();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.rlAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtils.meaboutBtn();
                AboutActivity.open(requireActivity());
            }
        });

        mBinding.rlSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtils.setBtn();
                SettingActivity.open(requireActivity());
            }
        });

        // Draws the current size once the views exist; before any event arrives this formats 0.
        setCleanSize();
    }

    @Override
    public void onStickyEvent(EventCenter.BusEvent event) {
        if("event_cleansize_notify".equals(event.getEventCode())){
            // The data must be a non-null Long; the value is stored first so a later setCleanSize
            // shows it too.
            mCleanupSize = (Long) event.getData();
            setCleanSize();
        }
    }

    private void setCleanSize(){
        // Returns early only when both views are null; if just one is null, the code goes on to
        // set text.
        if(mBinding.tvNum == null && mBinding.tvUnit == null){
            return;
        }

        // The first format part goes to the number view and the second to the unit view.
        String[] info = ByteUnitFormat.format(mCleanupSize);
        mBinding.tvNum.setText(info[0]);
        mBinding.tvUnit.setText(info[1]);
    }
}
