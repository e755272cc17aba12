/*
 * Runs a scan-then-clean screen. It builds five fixed categories and hands that list to a Scanner,
 * which fills in their sizes while the screen shows the running total and a progress bar. Scanning
 * starts right away if storage permission is held, or later from the permission callback, the
 * settings-page return or the denial dialog. The clean button passes the same list to a Cleaner,
 * whose callbacks slide each finished row out and lower the total. Percentages computed before
 * cleaning go to CleanCompleteActivity, and this screen closes. The back key and the back icon
 * both go through the quit dialog.
 */
package com.ralrobex.quickclean.clean;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.quickclean.CleanApp;
import com.ralrobex.quickclean.R;
import com.ralrobex.quickclean.adpater.CleanAdpater;
import com.ralrobex.quickclean.base.BaseActivity;
import com.ralrobex.quickclean.constants.AppConstants;
import com.ralrobex.quickclean.databinding.ActivityCleanBinding;
import com.ralrobex.quickclean.dialog.QuitDialog;
import com.ralrobex.quickclean.entity.CleanItem;
import com.ralrobex.quickclean.listener.OnDialogListener;
import com.ralrobex.quickclean.main.MainActivity;
import com.ralrobex.quickclean.utils.ByteUnitFormat;
import com.ralrobex.quickclean.utils.Cleaner;
import com.ralrobex.quickclean.utils.DisplayUtils;
import com.ralrobex.quickclean.utils.EventUtils;
import com.ralrobex.quickclean.utils.Scanner;
import com.ralrobex.quickclean.utils.eventbus.EventCenter;
import com.gyf.immersionbar.ImmersionBar;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CleanActivity extends BaseActivity {

    private ActivityCleanBinding mBinding;
    /**
     * The list given to the adapter, the Scanner and the Cleaner, in the order built in intData.
     */
    private List<CleanItem> cleanItems = new ArrayList<>();
    private CleanAdpater cleanAdpater;
    private Scanner mScanner;
    private boolean isScaning;
    private boolean isCleaning;
    /**
     * Total bytes across all items. It is recomputed on every scan size change and lowered as each
     * item is cleaned.
     */
    private long mCleanupSize;
    /**
     * 0, 1 or 2 from the size thresholds in refreshSize. It scales the random operating figure in
     * clean().
     */
    private int mLevel;
    /**
     * Number of scan items finished so far. It drives the progress bar in fifths.
     */
    private int curItemPos;
    /**
     * memoryVal, operatingVal and storageVal are whole percentages fixed in clean() and passed to
     * the completion screen.
     */
    private int memoryVal;
    private int operatingVal;
    private int storageVal;

    public static void open(Context context) {
        Intent intent = new Intent(context, CleanActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected View getLayout() {
        mBinding = ActivityCleanBinding.inflate(LayoutInflater.from(this));
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        EventUtils.hcscanPage();
        ImmersionBar.with(this).statusBarDarkFont(false, 1).init();
        // Offsets the action bar by the status bar height so it sits below the status bar area.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mBinding.rlActionBar.getLayoutParams();
        lp.setMargins(0, DisplayUtils.getStatusHeight(this), 0, 0);
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 EventUtils.hcbackBtn();
                showQuitDialog();
            }
        });
        mBinding.llCleanUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clean();
            }
        });
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Custom remove animation that slides the row right by a full screen width over 300 ms,
        // keeping it fully opaque. Returning true tells RecyclerView that an animation was started
        // for this holder.
        mBinding.mRecyclerView.setItemAnimator(new DefaultItemAnimator() {
            @Override
            public boolean animateRemove(RecyclerView.ViewHolder holder) {
                ViewCompat.animate(holder.itemView)
                        .alpha(1)
                        .translationX(DisplayUtils.getScreenWidth(CleanActivity.this))
                        .setDuration(300)
                        .setListener(new ViewPropertyAnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(View view) {
                                // Back in place, so the row can be reused once it is recycled.
                                view.setTranslationX(0);
                                // RecyclerView treats the removal as still running until this is
                                // dispatched.
                                dispatchRemoveFinished(holder);
                            }
                        }).start();
                return true;
            }
        });
        cleanAdpater = new CleanAdpater(this);
        mBinding.mRecyclerView.setAdapter(cleanAdpater);
    }

    @Override
    protected void intData() {
        // Five categories with ids 1 to 5. clean() reads index 0 as the memory item, and the scan
        // progress assumes exactly five entries.
        List<CleanItem> cleanItems = new ArrayList<>();
        cleanItems.add(new CleanItem(getString(R.string.Clean_Memory), 1, R.drawable.clean_memory, R.drawable.clean_memory_normal, 0));
        cleanItems.add(new CleanItem(getString(R.string.Cache_File), 2, R.drawable.clean_cache, R.drawable.clean_cache_normal, 0));
        cleanItems.add(new CleanItem(getString(R.string.Advertising_Rubbish), 3, R.drawable.clean_advertising, R.drawable.clean_advertising_normal, 0));
        cleanItems.add(new CleanItem(getString(R.string.Unloading_Residue), 4, R.drawable.clean_uploading, R.drawable.clean_uploading_normal, 0));
        cleanItems.add(new CleanItem(getString(R.string.System_Garbage), 5, R.drawable.clean_system, R.drawable.clean_system_normal, 0));

        // The local list shadows the field, so the field must be named through this. Filling it in
        // place keeps the field pointing to the same object.
        this.cleanItems.clear();
        this.cleanItems.addAll(cleanItems);
        cleanAdpater.setItems(this.cleanItems);

        mScanner = new Scanner();
        mScanner.setListener(new Scanner.ScannerListener() {
            @Override
            public void onScanSizeChanged(Scanner scanner) {
                // Sums every item on each change rather than tracking deltas, so the total is
                // right whichever item grew.
                long result = 0;
                for (CleanItem cleanItem : CleanActivity.this.cleanItems) {
                    result += cleanItem.getSize();
                }
                mCleanupSize = result;
                refreshSize();
            }

            @Override
            public void onBeginScanItem(Scanner scanner, CleanItem item) {
                cleanAdpater.notifyDataSetChanged();
            }

            @Override
            public void onScanFileChange(Scanner scanner, String path) {


            }

            @Override
            public void onEndScanItem(Scanner scanner, CleanItem item) {
                cleanAdpater.notifyDataSetChanged();
                mBinding.tvStatus.setText("Scaning...");
                // Example: after the third item, 3 * 1f / 5f * 100 = 60. After the first item it
                // gives 20, the same value startScan already set.
                curItemPos++;
                int progress = (int) (curItemPos * 1f / 5f * 100);
                mBinding.mProgressBar.setProgress(progress);
            }

            @Override
            public void onCompleted(Scanner scanner) {
                EventUtils.hccleanPage();
                isScaning = false;
                mBinding.ivTips.setVisibility(View.VISIBLE);
                mBinding.mProgressBar.setProgress(100);
                mBinding.mProgressBar.setVisibility(View.INVISIBLE);
                mBinding.tvStatus.setText("ACME BOOST doesn't delete private data");
                cleanAdpater.notifyDataSetChanged();
                cleanUpEnable();
                EventCenter.postEvent("event_cleansize_notify", mCleanupSize);
            }

            @Override
            public void onCanceled(Scanner scanner) {

            }
        });
        // The button stays disabled until the scan completes, so clean() cannot start on unsized
        // items.
        cleanUpDisabled();
        if (AndPermission.hasPermission(this, AppConstants.STORAGE)) {
            startScan();
        } else {
            requestPermissions();
        }
    }

    /**
     * Shows 20% at once, before any item finishes.
     */
    private void startScan() {
        isScaning = true;
        mBinding.mProgressBar.setProgress(20);
        mScanner.start(cleanItems);
    }

    private void cleanUpEnable() {
        mBinding.llCleanUp.setEnabled(true);
        mBinding.llCleanUp.setBackground(getDrawable(R.drawable.bg_3acce1_12dp));
    }

    private void cleanUpDisabled() {
        mBinding.llCleanUp.setEnabled(false);
        mBinding.llCleanUp.setBackground(getDrawable(R.drawable.bg_b2bcd1_12dp));
    }

    private void refreshSize() {
        // ByteUnitFormat returns the number and its unit as two strings. Thresholds: at least 1
        // GiB gives level 2, at least 500 MiB gives 1, and anything else gives 0. For example, 700
        // MiB gives 1.
        String[] result = ByteUnitFormat.format(mCleanupSize);
        mBinding.tvNum.setText(result[0]);
        mBinding.tvUnit.setText(result[1]);
        if (mCleanupSize >= 1024 * 1024 * 1024) {
            mLevel = 2;
        } else if (mCleanupSize >= 1024 * 1024 * 500) {
            mLevel = 1;
        } else {
            mLevel = 0;
        }
    }

    /**
     * Every summary figure is computed before the Cleaner runs, because items leave the list as
     * they finish.
     */
    private void clean() {
        EventUtils.hcoptmizePage();
        isCleaning = true;
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
        long totalExternalStorage = statFs.getBlockSizeLong() * statFs.getBlockCountLong();

        ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        mActivityManager.getMemoryInfo(mi);
        long totalMem = mi.totalMem;

        // Memory item size as a share of total RAM, truncated. For example, 400 MiB of 4096 MiB
        // gives 9.
        memoryVal = (int) (cleanItems.get(0).getSize() / (double) totalMem * 100);

        // Scanned total as a share of external storage capacity. StatFs block size times block
        // count gives the capacity in bytes.
        storageVal = (int) (mCleanupSize / (double) totalExternalStorage * 100);

        Random random = new Random();
        // nextInt(15) yields 0 to 14. So level 0 gives 3 to 17, level 1 gives 3 to 31, and level 2
        // gives 3 to 45.
        operatingVal = random.nextInt(15) * (1 + mLevel) + 3;

        cleanUpDisabled();

        // Resets every item's status before cleaning starts. The following notify redraws all
        // rows.
        for (CleanItem cleanItem : cleanItems) {
            cleanItem.setStatus(0);
        }
        cleanAdpater.notifyDataSetChanged();

        Cleaner cleaner = new Cleaner();
        cleaner.setListener(new Cleaner.CleanerListener() {
            @Override
            public void onCleanupSizeChanged(Cleaner cleaner) {

            }

            @Override
            public void onBeginCleanItem(Cleaner cleaner, CleanItem item) {

            }

            @Override
            public void onEndCleanItem(Cleaner cleaner, CleanItem item) {
                // Finds the finished item by object in the adapter data, animates its row out and
                // drops it. It then subtracts the item's size and refreshes the shown total.
                int index = cleanAdpater.getData().indexOf(item);
                cleanAdpater.notifyItemRemoved(index);
                cleanAdpater.getData().remove(index);
                mCleanupSize -= item.getSize();
                refreshSize();
            }

            @Override
            public void onCompleted(Cleaner cleaner) {
                isCleaning = false;
                if (!isFinishing()){
                    CleanCompleteActivity.open(CleanActivity.this, memoryVal, storageVal, operatingVal);
                }
                mCleanupSize = 0;
                refreshSize();
                mScanner.stop();
                finish();
            }

            @Override
            public void onCanceled(Cleaner cleaner) {

            }
        });
        cleaner.start(cleanItems);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so leaving by back always goes through the quit dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showQuitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 请求敏感权限
     */
    protected void requestPermissions() {
        // 申请存储权限。
        AndPermission.with(this)
                .requestCode(100)
                .permission(AppConstants.STORAGE)
                .callback(this)
                .send();
    }

    /**
     * 成功回调的方法，用注解即可，里面的数字是请求时的requestCode。
     */
    @PermissionYes(100)
    protected void getLocationYes(List<String> grantedPermissions) {
        // 申请权限成功，可以去做点什么事了
        startScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the settings intent started in showSettingDialog.
        if (requestCode == 1) {
            // 从设置页返回后重新检查权限
            if (AndPermission.hasPermission(CleanActivity.this, AppConstants.STORAGE)) {
                startScan();
            }
        }
    }

    /**
     * 失败回调的方法，用注解即可，里面的数字是请求时的requestCode。
     */
    @PermissionNo(100)
    protected void getLocationNo(List<String> deniedPermissions) {
        // Called when the storage request with code 100 is denied.
        showSettingDialog();
    }

    private void showSettingDialog() {
        // Not cancelable, so the user must pick a button. The positive button opens this app's
        // settings page for result code 1, and the negative button starts the scan directly.
        AlertDialog.build(this)
                .setCancelable(false)
                .setTitle(R.string.permission_title_failed)
                .setMessage(R.string.permission_message_failed)
                .setPositiveButton(R.string.permission_setting_grant, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", CleanApp.getInstance().getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, 1);
                    }
                })
                .setNegativeButton(R.string.permission_setting_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startScan();
                    }
                })
                .show();
    }


    @Override
    protected void showQuitDialog() {
        // Confirm opens MainActivity and then pops this screen. Cancel only logs an event.
        QuitDialog quitDialog = new QuitDialog(this, new OnDialogListener() {
            @Override
            public void onConfirm() {
                EventUtils.hccbackdialogstopBbn();
                MainActivity.open(CleanActivity.this);
                onBackPressed();
            }

            @Override
            public void onCancel() {
                EventUtils.hccbackdialogcancelTb();
            }
        });
        // Showing a dialog on an activity that is finishing can fail, so both the event and the
        // dialog are skipped then.
        if (!isFinishing()){
            EventUtils.hcbackDialog();
            quitDialog.show();
        }
    }


}
