/*
 * On any broadcast, whatever its action, stops SlideToUnlockService and BasicLockService;
 * ShowLockService is not stopped here.
 */
package com.melvidex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class StopServiceReceiver extends BroadcastReceiver {
    @Override public void onReceive(Context context, Intent intent) {
        context.stopService(new Intent(context, SlideToUnlockService.class));
        context.stopService(new Intent(context, BasicLockService.class));
    }
}
