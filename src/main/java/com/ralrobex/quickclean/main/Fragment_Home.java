/*
 * Runs the home screen. It wires five tiles to their feature screens and shows the battery level
 * and temperature from two receivers on the battery-changed broadcast. It also runs a junk scan
 * over five CleanItem categories. The scan starts at once if storage permission is held; otherwise
 * a permission request, a settings dialog and onActivityResult give later chances to start it.
 * Scanner callbacks keep a total in mCleanupSize, and on completion refreshSize shows it and the
 * total is posted under the event code Fragment_Mine checks. onDestroy unregisters whichever
 * receivers remain.
 */
package com.ralrobex.quickclean.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.ralrobex.quickclean.CleanApp;
import com.ralrobex.quickclean.R;
import com.ralrobex.quickclean.activity.AntivirusActivity;
import com.ralrobex.quickclean.activity.BatteryActivity;
import com.ralrobex.quickclean.activity.CpuActivity;
import com.ralrobex.quickclean.activity.PhoneBoostActivity;
import com.ralrobex.quickclean.base.BaseFragment;
import com.ralrobex.quickclean.clean.CleanActivity;
import com.ralrobex.quickclean.constants.AppConstants;
import com.ralrobex.quickclean.databinding.FragmentHomeBinding;
import com.ralrobex.quickclean.entity.CleanItem;
import com.ralrobex.quickclean.utils.ByteUnitFormat;
import com.ralrobex.quickclean.utils.DisplayUtils;
import com.ralrobex.quickclean.utils.EventUtils;
import com.ralrobex.quickclean.utils.Scanner;
import com.ralrobex.quickclean.utils.eventbus.BindEventBus;
import com.ralrobex.quickclean.utils.eventbus.EventCenter;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
@BindEventBus
public class Fragment_Home extends BaseFragment {

    private FragmentHomeBinding mBinding;
    /**
     * Both receiver fields are non-null only while registered and are nulled after unregistering,
     * so no path unregisters the same receiver twice, which would throw IllegalArgumentException.
     */
    private TemperatureReceiver temperatureReceiver;
    private BatteryReceiver batteryReceiver;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no container, so the returned root is attached later by the fragment
        // framework.
        mBinding = FragmentHomeBinding.inflate(LayoutInflater.from(requireContext()));
        return mBinding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires only on show/hide transitions, so this page event is logged when
        // the fragment is shown again, not on its first creation.
        if(!hidden){
            EventUtils.homePage();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Pushes the whole page down by the status bar height; the root's layout params must be
        // MarginLayoutParams for this cast to succeed.
        super.onViewCreated(view, savedInstanceState);
        ((ViewGroup.MarginLayoutParams) mBinding.getRoot().getLayoutParams())
                .setMargins(0, DisplayUtils.getStatusHeight(requireContext()), 0, 0);

        // Each tile follows the same pattern: log its analytics event, then open its screen from
        // the host activity.
        mBinding.llPhoneBoost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtils.hphoneboostBtn();
                PhoneBoostActivity.open(requireActivity());
            }
        });

        mBinding.flBattery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtils.hbatteryBtn();
                BatteryActivity.open(requireActivity());
            }
        });

        mBinding.rlCpu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtils.hcpucoolerBtn();
                CpuActivity.open(requireActivity());
            }
        });

        mBinding.llAntivirus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtils.hantivirusBtn();
                AntivirusActivity.open(requireActivity());
            }
        });

        mBinding.Clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtils.hcleanClick();
                CleanActivity.open(requireActivity());
            }
        });

        batteryReceiver = new BatteryReceiver();
        IntentFilter batteryFilter = new IntentFilter();
        batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
        // battery state right away and the labels fill without waiting for a change.
        requireContext().registerReceiver(batteryReceiver, batteryFilter);

        temperatureReceiver = new TemperatureReceiver();
        IntentFilter temperatureFilter = new IntentFilter();
        temperatureFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // A second receiver on the same action updates the temperature label independently of the
        // battery one; only the battery receiver can be removed early, via onEvent.
        requireContext().registerReceiver(temperatureReceiver, temperatureFilter);

        // Five scan categories with numbers 1 to 5, each with two drawables and a last argument of
        // 0; the Scanner receives this same list.
        List<CleanItem> cleanItemList = new ArrayList<>();
        cleanItemList.add(new CleanItem(getString(R.string.Clean_Memory), 1,
                R.drawable.clean_memory, R.drawable.clean_memory_normal, 0));
        cleanItemList.add(new CleanItem(getString(R.string.Cache_File), 2,
                R.drawable.clean_cache, R.drawable.clean_cache_normal, 0));
        cleanItemList.add(new CleanItem(getString(R.string.Advertising_Rubbish), 3,
                R.drawable.clean_advertising, R.drawable.clean_advertising_normal, 0));
        cleanItemList.add(new CleanItem(getString(R.string.Unloading_Residue), 4,
                R.drawable.clean_uploading, R.drawable.clean_uploading_normal, 0));
        cleanItemList.add(new CleanItem(getString(R.string.System_Garbage), 5,
                R.drawable.clean_system, R.drawable.clean_system_normal, 0));

        cleanItems.addAll(cleanItemList);

        // The listener must be set before startScan runs, since the scan reports through it.
        mScanner = new Scanner();
        mScanner.setListener(new Scanner.ScannerListener() {
            @Override
            public void onBeginScanItem(Scanner scanner, CleanItem cleanItem) {

            }

            @Override
            public void onEndScanItem(Scanner scanner, CleanItem cleanItem) {

            }

            @Override
            public void onScanFileChange(Scanner scanner, String str) {

            }

            @Override
            public void onScanSizeChanged(Scanner scanner) {
                // Recomputes the total from every item on each change rather than adding a delta.
                // For example, items at 10, 0, 5, 0 and 2 bytes give 17.
                long size = 0;
                for (CleanItem cleanItem : cleanItems) {
                    size += cleanItem.getSize();
                }
                mCleanupSize = size;
            }

            @Override
            public void onCompleted(Scanner scanner) {
                isScaning = false;
                // The total is only shown and posted once the whole scan completes; intermediate
                // size changes update the field but not the UI.
                refreshSize();
                EventCenter.stickyEvent("event_cleansize_notify", mCleanupSize);
            }

            @Override
            public void onCanceled(Scanner scanner) {

            }
        });

        // The scan begins here only with storage permission; otherwise the request callbacks below
        // decide whether it ever starts.
        if (AndPermission.hasPermission(requireContext(), AppConstants.STORAGE)) {
            startScan();
        } else {
            requestPermissions();
        }
    }

    private Scanner mScanner;
    private List<CleanItem> cleanItems = new ArrayList<>();
    /**
     * Byte total of all scanned items; also overwritten by the clean-size event in onEvent.
     */
    private long mCleanupSize;
    /**
     * True from startScan until onCompleted.
     */
    private boolean isScaning;

    public void startScan() {
        isScaning = true;
        // Scans the shared cleanItems list, so sizes read in onScanSizeChanged come from the same
        // objects the Scanner fills.
        mScanner.start(cleanItems);
    }


    private void refreshSize() {
        // Stops the current animation before loading a different file into the same view.
        mBinding.Clean.cancelAnimation();
        String[] info = ByteUnitFormat.format(mCleanupSize);
        // The two format parts are joined here without a space, while Fragment_Mine shows them in
        // separate views.
        mBinding.tvNumUnit.setText(info[0] + info[1]);
        mBinding.tvStatus.setText("Junk found");
        // The threshold is 1024^3 = 1,073,741,824 bytes, which still fits in int. For example, 1.5
        // GiB selects main_r_2s.json, while 500 MB selects main_g_2s.json.
        if (mCleanupSize >= 1024 * 1024 * 1024) {
            mBinding.Clean.setAnimation("main_r_2s.json");
        } else {
            mBinding.Clean.setAnimation("main_g_2s.json");
        }
        // Loops forever until the next cancelAnimation.
        mBinding.Clean.setRepeatCount(LottieDrawable.INFINITE);
        mBinding.Clean.playAnimation();
    }

    @Override
    public void onEvent(EventCenter.BusEvent event) {
        String eventCode = event.getEventCode();
        if ("event_battery_back".equals(eventCode)) {
            // Hides the battery label and stops its updates; onDestroy then skips this receiver
            // because the field is null.
            mBinding.tvBattery.setVisibility(View.GONE);
            if (batteryReceiver != null) {
                requireContext().unregisterReceiver(batteryReceiver);
                batteryReceiver = null;
            }
        } else if ("event_cleansize_notify".equals(eventCode)) {
            // The event data must be a non-null Long; a null would throw on unboxing. The label
            // updates without changing the status text or animation.
            mCleanupSize = (Long) event.getData();
            String[] info = ByteUnitFormat.format(mCleanupSize);
            mBinding.tvNumUnit.setText(info[0] + info[1]);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each receiver is unregistered only if still present, matching the nulling in onEvent.
        if (batteryReceiver != null) {
            requireContext().unregisterReceiver(batteryReceiver);
            batteryReceiver = null;
        }
        if (temperatureReceiver != null) {
            requireContext().unregisterReceiver(temperatureReceiver);
            temperatureReceiver = null;
        }
    }

    /**
     * Request Permission.
     */
    protected void requestPermissions() {
        // Request code 100 links this request to the @PermissionYes(100) and @PermissionNo(100)
        // methods below, which receive the result because callback is this fragment.
        AndPermission.with(this)
                .requestCode(100)
                .permission(AppConstants.STORAGE)
                .callback(this)
                .send();
    }

    /**
     * Permission Ok.
     */
    @PermissionYes(100)
    protected void getLocationYes(List<String> grantedPermissions) {
        // A grant starts the scan directly, just as if permission had been held at startup.
        startScan();
    }

    /**
     * Permission failed.
     */
    @PermissionNo(100)
    protected void getLocationNo(List<String> deniedPermissions) {
        // A denial does not retry the request; it only offers the app settings screen.
        showSettingDialog();
    }

    /**
     * Show setting dialog.
     */
    private void showSettingDialog() {
        // The dialog is not cancelable, so the user must pick a button; the negative button does
        // nothing, leaving the scan unstarted.
        AlertDialog.build(requireContext())
                .setCancelable(false)
                .setTitle(R.string.permission_title_failed)
                .setMessage(R.string.permission_message_failed)
                .setPositiveButton(R.string.permission_setting_grant, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // Opens this app's own details page, identified by package name.
                        intent.setData(Uri.fromParts("package", CleanApp.getInstance().getPackageName(), null));
                        // Request code 1 is the value onActivityResult checks to re-test the
                        // permission.
                        startActivityForResult(intent, 1);
                    }
                })
                .setNegativeButton(R.string.permission_setting_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The settings screen returns no useful result, so the permission is checked again on
        // return and the scan starts only if it is now granted.
        if (requestCode == 1) {
            //has Permission?
            if (AndPermission.hasPermission(requireContext(), AppConstants.STORAGE)) {
                startScan();
            }
        }
    }

    class TemperatureReceiver extends BroadcastReceiver {

        private int temperature;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Battery temperature is reported in tenths of a degree
            int temper = intent.getIntExtra("temperature", 0);
            // Integer division truncates; for example, 357 becomes 35 and shows 35℃, and a missing
            // extra shows 0℃.
            temperature = temper / 10;
            mBinding.tvCpu.setText(temperature + "℃");
        }
    }

    class BatteryReceiver extends BroadcastReceiver {

        private int battery = 0;

        @Override
        public void onReceive(Context context, Intent intent) {

            // The level is read only for the battery-changed action; any other intent redraws the
            // previously stored value.
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                battery = intent.getIntExtra("level", 0);
            }
            // Shows the raw level extra followed by a percent sign, with no scaling applied.
            mBinding.tvBattery.setText(battery + "%");
        }
    }
}
