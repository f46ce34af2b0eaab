package com.melvidex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class StopServiceReceiver extends BroadcastReceiver {
    /**
     * Stops both lock services. Stopping one that is not running has no effect.
     */
    @Override public void onReceive(Context context, Intent intent) {
        Intent i1 = new Intent(context, SlideToUnlockService.class);
        context.stopService(i1);

        Intent i2 = new Intent(context, BasicLockService.class);
        context.stopService(i2);
    }
}
