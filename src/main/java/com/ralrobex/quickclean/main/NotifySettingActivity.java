/*
 * Settings screen with nine on/off switches for notification categories, each stored as a boolean
 * through SpHelper under its own "notify_..." key. intData loads every value, treating a missing
 * key as on, and then calls each changeNotify method so the icons match the stored state. Each
 * click listener flips its field, reports the new value through EventUtils, redraws its icon and
 * writes the value back. This keeps the field, the icon and the stored key in step.
 */
package com.ralrobex.quickclean.main;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.quickclean.CleanApp;
import com.ralrobex.quickclean.R;
import com.ralrobex.quickclean.base.BaseActivity;
import com.ralrobex.quickclean.databinding.ActivityNotifySettingBinding;
import com.ralrobex.quickclean.utils.DisplayUtils;
import com.ralrobex.quickclean.utils.EventUtils;
import com.ralrobex.quickclean.utils.SpHelper;
import com.gyf.immersionbar.ImmersionBar;

public class NotifySettingActivity extends BaseActivity {

    /**
     * Assigned in getLayout; both the listeners and the changeNotify methods dereference it.
     */
    private ActivityNotifySettingBinding mBinding;
    /**
     * In-memory copy of each stored switch; the changeNotify methods read these fields, so a field
     * must be updated before its method is called.
     */
    private boolean isNotifyCharging, isNotifyUninstall, isNotifyInstall, isNotifyBoost, isNotifyBattery, isNotifyOverheating,
            isNotifyLowstorage, isNotifyCache, isNotifyAntivirus;

    public static void open(Context context) {
        Intent intent = new Intent(context, NotifySettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected View getLayout() {
        mBinding = ActivityNotifySettingBinding.inflate(LayoutInflater.from(this));
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {

        // Records the page event once each time initView runs, before any listener is wired.
        EventUtils.notsetPage();

        // Light status bar text; the next line then sets the action bar's top margin to the status
        // bar height so its content sits below the status bar instead of under it.
        ImmersionBar.with(this).statusBarDarkFont(false, 1.0f).init();
        ((ViewGroup.MarginLayoutParams) mBinding.rlActionBar.getLayoutParams()).setMargins(0, DisplayUtils.getStatusHeight(this), 0, 0);

        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back event is logged before leaving, since onBackPressed may finish this
                // activity.
                EventUtils.notsetNot();
                onBackPressed();
            }
        });

        mBinding.ivCharging.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is flipped first because the event, the icon and the saved value all
                // use the new value: a stored true becomes false, the event receives false, the
                // icon turns to notify_close and "notify_charging" is saved as false.
                isNotifyCharging = !isNotifyCharging;
                EventUtils.chargenotswBtn(isNotifyCharging);
                changeNotifyCharging();
                // The key must match the one read in intData, or the change would not be picked up
                // the next time the screen opens.
                SpHelper.getInstance(CleanApp.getInstance()).putBoolean("notify_charging", isNotifyCharging);
            }
        });

        // Same flip, report, redraw and save sequence as the charging switch, stored under
        // "notify_uninstall".
        mBinding.ivAppUnInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNotifyUninstall = !isNotifyUninstall;
                EventUtils.uinsnotswBtn(isNotifyUninstall);
                changeNotifyUninstall();
                SpHelper.getInstance(CleanApp.getInstance()).putBoolean("notify_uninstall", isNotifyUninstall);
            }
        });

        // Same sequence, stored under "notify_install".
        mBinding.ivAppInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNotifyInstall = !isNotifyInstall;
                EventUtils.insnotswBtn(isNotifyInstall);
                changeNotifyInstall();
                SpHelper.getInstance(CleanApp.getInstance()).putBoolean("notify_install", isNotifyInstall);
            }
        });

        // Same sequence, stored under "notify_boost".
        mBinding.ivBoost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNotifyBoost = !isNotifyBoost;
                EventUtils.boostnotswBtn(isNotifyBoost);
                changeNotifyBoost();
                SpHelper.getInstance(CleanApp.getInstance()).putBoolean("notify_boost", isNotifyBoost);
            }
        });

        // Same sequence, stored under "notify_battery".
        mBinding.ivBattery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNotifyBattery = !isNotifyBattery;
                EventUtils.battertynotswBtn(isNotifyBattery);
                changeNotifyBattery();
                SpHelper.getInstance(CleanApp.getInstance()).putBoolean("notify_battery", isNotifyBattery);
            }
        });

        // Same sequence, stored under "notify_overheating".
        mBinding.ivOverheating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNotifyOverheating = !isNotifyOverheating;
                EventUtils.overheatnotswBtn(isNotifyOverheating);
                changeNotifyOverheating();
                SpHelper.getInstance(CleanApp.getInstance()).putBoolean("notify_overheating", isNotifyOverheating);
            }
        });

        // Same sequence, stored under "notify_lowstorage".
        mBinding.ivLowStorage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNotifyLowstorage = !isNotifyLowstorage;
                EventUtils.storagenotswBtn(isNotifyLowstorage);
                changeNotifyLowstorage();
                SpHelper.getInstance(CleanApp.getInstance()).putBoolean("notify_lowstorage", isNotifyLowstorage);
            }
        });

        // Same sequence, stored under "notify_cache".
        mBinding.ivCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNotifyCache = !isNotifyCache;
                EventUtils.cachenotswBtn(isNotifyCache);
                changeNotifyCache();
                SpHelper.getInstance(CleanApp.getInstance()).putBoolean("notify_cache", isNotifyCache);
            }
        });

        // Same sequence, stored under "notify_antivirus".
        mBinding.ivAntivirus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNotifyAntivirus = !isNotifyAntivirus;
                EventUtils.avnotswBtn(isNotifyAntivirus);
                changeNotifyAntivirus();
                SpHelper.getInstance(CleanApp.getInstance()).putBoolean("notify_antivirus", isNotifyAntivirus);
            }
        });


    }

    @Override
    protected void intData() {

        // The default is true, so a key that was never written reads as enabled and every switch
        // shows notify_open on the first visit.
        isNotifyCharging = SpHelper.getInstance(this).getBoolean("notify_charging", true);
        isNotifyUninstall = SpHelper.getInstance(this).getBoolean("notify_uninstall", true);
        isNotifyInstall = SpHelper.getInstance(this).getBoolean("notify_install", true);
        isNotifyBoost = SpHelper.getInstance(this).getBoolean("notify_boost", true);
        isNotifyBattery = SpHelper.getInstance(this).getBoolean("notify_battery", true);
        isNotifyOverheating = SpHelper.getInstance(this).getBoolean("notify_overheating", true);
        isNotifyLowstorage = SpHelper.getInstance(this).getBoolean("notify_lowstorage", true);
        isNotifyCache = SpHelper.getInstance(this).getBoolean("notify_cache", true);
        isNotifyAntivirus = SpHelper.getInstance(this).getBoolean("notify_antivirus", true);

        // These calls must follow the reads above; run earlier, they would draw every icon from
        // the fields' initial false.
        changeNotifyCharging();
        changeNotifyUninstall();
        changeNotifyInstall();
        changeNotifyBoost();
        changeNotifyBattery();
        changeNotifyOverheating();
        changeNotifyLowstorage();
        changeNotifyCache();
        changeNotifyAntivirus();
    }

    /**
     * true shows notify_open and false shows notify_close; each of the other changeNotify methods
     * applies the same mapping to its own ImageView.
     */
    private void changeNotifyCharging() {
        if (isNotifyCharging) {
            mBinding.ivCharging.setImageResource(R.drawable.notify_open);
        } else {
            mBinding.ivCharging.setImageResource(R.drawable.notify_close);
        }
    }

    private void changeNotifyUninstall() {
        if (isNotifyUninstall) {
            mBinding.ivAppUnInstall.setImageResource(R.drawable.notify_open);
        } else {
            mBinding.ivAppUnInstall.setImageResource(R.drawable.notify_close);
        }
    }

    private void changeNotifyInstall() {
        if (isNotifyInstall) {
            mBinding.ivAppInstall.setImageResource(R.drawable.notify_open);
        } else {
            mBinding.ivAppInstall.setImageResource(R.drawable.notify_close);
        }
    }

    private void changeNotifyBoost() {
        if (isNotifyBoost) {
            mBinding.ivBoost.setImageResource(R.drawable.notify_open);
        } else {
            mBinding.ivBoost.setImageResource(R.drawable.notify_close);
        }
    }


    private void changeNotifyBattery() {
        if (isNotifyBattery) {
            mBinding.ivBattery.setImageResource(R.drawable.notify_open);
        } else {
            mBinding.ivBattery.setImageResource(R.drawable.notify_close);
        }
    }


    private void changeNotifyOverheating() {
        if (isNotifyOverheating) {
            mBinding.ivOverheating.setImageResource(R.drawable.notify_open);
        } else {
            mBinding.ivOverheating.setImageResource(R.drawable.notify_close);
        }
    }

    private void changeNotifyLowstorage() {
        if (isNotifyLowstorage) {
            mBinding.ivLowStorage.setImageResource(R.drawable.notify_open);
        } else {
            mBinding.ivLowStorage.setImageResource(R.drawable.notify_close);
        }
    }

    private void changeNotifyCache() {
        if (isNotifyCache) {
            mBinding.ivCache.setImageResource(R.drawable.notify_open);
        } else {
            mBinding.ivCache.setImageResource(R.drawable.notify_close);
        }
    }

    /**
     * Adding a category takes a field, a key read in intData, a listener that saves under that
     * same key, and a method like this one called from both places.
     */
    private void changeNotifyAntivirus() {
        if (isNotifyAntivirus) {
            mBinding.ivAntivirus.setImageResource(R.drawable.notify_open);
        } else {
            mBinding.ivAntivirus.setImageResource(R.drawable.notify_close);
        }
    }

}
