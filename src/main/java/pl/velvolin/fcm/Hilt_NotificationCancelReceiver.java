/*
 * Injects the notification-cancel receiver's dependencies the first time onReceive runs, using the
 * component reached through that broadcast's Context.
 */
package pl.velvolin.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core.notifications.NotificationCancelReceiverComponent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NotificationCancelReceiver extends BroadcastReceiver {
    public final boolean injectionDisabled;
    /**
     * Volatile so that the unlocked check in inject sees a true value written by another thread.
     */
    public volatile boolean injected = false;
    public final Object lock = new Object();

    public Hilt_NotificationCancelReceiver() {
        injectionDisabled = false;
    }

    /**
     * The flag is set only after injectReceiver returns, so a failed injection is tried again on
     * the next broadcast. The lock keeps a successful injection to one.
     */
    public void inject(Context context) {
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    ((NotificationCancelReceiverComponent) BroadcastReceiverComponentManager
                            .generatedComponent(context))
                            .injectReceiver(UnsafeCasts.<NotificationCancelReceiver>unsafeCast(this));
                    injected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection happens only here, so a subclass overriding onReceive must call
        // super.onReceive before it uses injected fields.
        inject(context);
    }
}
