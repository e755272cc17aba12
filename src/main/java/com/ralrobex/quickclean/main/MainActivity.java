/*
 * Bottom-tab host that switches between Fragment_Home and Fragment_Mine inside R.id.container. It
 * shows one fragment and hides the other rather than replacing them, so each fragment keeps its
 * view once added. The listeners set in initView call toHome or toMine. Each of those first reuses
 * the fragment held in its field, then one the fragment manager finds by its class simple name,
 * and only then creates a new one. curFragment records which fragment is on screen so the next
 * switch knows what to hide, and updateBtn repaints both tabs to match.
 */
package com.ralrobex.quickclean.main;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ralrobex.quickclean.R;
import com.ralrobex.quickclean.base.BaseActivity;
import com.ralrobex.quickclean.databinding.ActivityMainBinding;
import com.ralrobex.quickclean.utils.EventUtils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * The main menu
 */
public class MainActivity extends BaseActivity {
    private String TAG = MainActivity.class.getSimpleName();
    /**
     * Assigned in getLayout; the listeners and updateBtn dereference it, so they depend on
     * getLayout having run first.
     */
    private ActivityMainBinding mBinding;
    //Homepage page
    private Fragment_Home fragmentHome;
    private Fragment_Mine fragmentMine;
    /**
     * The fragment currently on screen; it stays null until the first switch, which is why both
     * add paths check it before calling hide.
     */
    private Fragment curFragment;


    @Override
    protected View getLayout() {
        mBinding = ActivityMainBinding.inflate(LayoutInflater.from(this));
        return mBinding.getRoot();
    }


    @Override
    protected void initView() {

        // Asks ImmersionBar for dark status bar text and icons on this screen.
        ImmersionBar.with(this).statusBarDarkFont(true, 0f).init();

        mBinding.llHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toHome();
            }
        });

        mBinding.llMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtils.meTab();
                toMine();
            }
        });
        // Starts on the Home tab; on a fresh start nothing is added yet, so this adds
        // Fragment_Home with nothing to hide.
        toHome();
    }

    @Override
    protected void intData() {

    }

    public static void open(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }


    private void toMine() {
        if (fragmentMine == null) {
            // Looking up by tag first picks up a Fragment_Mine the fragment manager already holds,
            // so a second copy is not added to the container.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(Fragment_Mine.class.getSimpleName());
            if (fragment != null && fragment instanceof Fragment_Mine) {
                fragmentMine = (Fragment_Mine) fragment;
            } else {
                fragmentMine = new Fragment_Mine();
            }
        }

        // An added fragment is only made visible; if it is already visible no transaction is
        // committed and only the tab styling is refreshed.
        if (fragmentMine.isAdded()) {
            if (fragmentMine.isHidden()) {
                getSupportFragmentManager().beginTransaction().show(fragmentMine).hide(curFragment).commitAllowingStateLoss();
                curFragment = fragmentMine;
            }
        } else {
            if (curFragment != null) {
                // The tag is the class simple name, the same tag the lookup above searches for.
                getSupportFragmentManager().beginTransaction().add(R.id.container, fragmentMine, Fragment_Mine.class.getSimpleName()).hide(curFragment).commitAllowingStateLoss();
            } else {
                getSupportFragmentManager().beginTransaction().add(R.id.container, fragmentMine, Fragment_Mine.class.getSimpleName()).commitAllowingStateLoss();
            }
            curFragment = fragmentMine;
        }
        updateBtn(1);
    }

    /**
     * Position 0 highlights Home and 1 highlights Mine by swapping the selected and normal
     * drawables and the two text colours; any other value leaves both tabs unchanged.
     */
    private void updateBtn(int position) {
        switch (position) {
            case 0:
                mBinding.ivHome.setImageResource(R.drawable.home_selected);
                mBinding.ivMine.setImageResource(R.drawable.mine_normal);
                mBinding.tvHome.setTextColor(getResources().getColor(R.color.color_3497fd));
                mBinding.tvMine.setTextColor(getResources().getColor(R.color.color_78849e));
                break;
            case 1:
                mBinding.ivMine.setImageResource(R.drawable.mine_selected);
                mBinding.ivHome.setImageResource(R.drawable.home_normal);
                mBinding.tvMine.setTextColor(getResources().getColor(R.color.color_3497fd));
                mBinding.tvHome.setTextColor(getResources().getColor(R.color.color_78849e));
                break;
        }
    }

    private void toHome() {
        if (fragmentHome == null) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(Fragment_Home.class.getSimpleName());
            if (fragment != null && fragment instanceof Fragment_Home) {
                fragmentHome = (Fragment_Home) fragment;
            } else {
                fragmentHome = new Fragment_Home();
            }
        }
        if (fragmentHome.isAdded()) {
            if (fragmentHome.isHidden()) {
                // After recreation curFragment is still null, and the restored Mine tab is the one shown.
                Fragment shown = curFragment != null ? curFragment : getSupportFragmentManager().findFragmentByTag(Fragment_Mine.class.getSimpleName());
                getSupportFragmentManager().beginTransaction().show(fragmentHome).hide(shown).commitAllowingStateLoss();
            }
            // Unlike toMine, this sets curFragment even when Home was already visible, so a later
            // toMine always has a fragment to hide.
            curFragment = fragmentHome;
        } else {
            if (curFragment != null) {
                getSupportFragmentManager().beginTransaction().add(R.id.container, fragmentHome, Fragment_Home.class.getSimpleName()).hide(curFragment).commitAllowingStateLoss();
            } else {
                // Reached when nothing has been shown yet, such as the call at the end of initView
                // on a fresh start.
                getSupportFragmentManager().beginTransaction().add(R.id.container, fragmentHome, Fragment_Home.class.getSimpleName()).commitAllowingStateLoss();
            }
            curFragment = fragmentHome;
        }
        updateBtn(0);
    }
}
