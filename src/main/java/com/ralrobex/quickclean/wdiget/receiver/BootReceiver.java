/*
 * Ignores the intent's action and contents: every broadcast it receives asks the CleanApp
 * singleton to start the keep service.
 */
package com.ralrobex.quickclean.wdiget.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralrobex.quickclean.CleanApp;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        CleanApp.getInstance().startKeepService();
    }
}
