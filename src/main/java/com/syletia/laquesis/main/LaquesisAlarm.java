/*
 * Schedules and cancels repeating broadcasts to UpdateAbTestDataAlarmReceiver through
 * AlarmManager, one per AlarmType, keyed by the type's value as the PendingIntent request code.
 * setInMinutes and setInSeconds convert the period to milliseconds and call scheduleRepeating,
 * which builds the typed PendingIntent and registers it. cancelAlarm looks up an existing intent
 * without creating one and cancels it. A lazily created shared instance caches the AlarmManager
 * across calls.
 */
package com.syletia.laquesis.main;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.syletia.laquesis.common.Logger;

import java.util.concurrent.TimeUnit;

class LaquesisAlarm {

    /**
     * Extra key under which the scheduled intent stores the AlarmType value for the receiver.
     */
    public static final String ALARM_TYPE_EXTRA = "alarm_type";
    private static LaquesisAlarm instance;
    /**
     * Fetched from the first non-null context passed to scheduleRepeating or cancelAlarm, and
     * reused afterwards.
     */
    private AlarmManager alarmManager;
    public LaquesisAlarm() {}

    public static LaquesisAlarm getInstance() {
        if (instance == null) {
            instance = new LaquesisAlarm();
        }
        return instance;
    }

    /**
     * This uses FLAG_NO_CREATE, so a non-null result means a matching intent already exists.
     */
    private boolean hasPendingAlarm(Context context, AlarmType type) {
        return createPendingIntent(context, type) != null;
    }

    public PendingIntent createPendingIntent(Context context, AlarmType type) {
        // From API 31 the flag is FLAG_MUTABLE together with FLAG_NO_CREATE, so a missing intent
        // is not created here and the result is null, as on older versions.
        int flag = (Build.VERSION.SDK_INT >= 31) ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_NO_CREATE : PendingIntent.FLAG_NO_CREATE;

        // This intent has no extras, but PendingIntent matching ignores extras. It therefore finds
        // the one built by createPendingIntentWithType for the same type.
        return PendingIntent.getBroadcast(
                context,
                type.value,
                new Intent(context, UpdateAbTestDataAlarmReceiver.class),
                flag
        );
    }

    public PendingIntent createPendingIntentWithType(Context context, AlarmType type) {
        final Intent intent = new Intent(context, UpdateAbTestDataAlarmReceiver.class);
        intent.putExtra(ALARM_TYPE_EXTRA, type.value);

        // Below API 31, FLAG_UPDATE_CURRENT creates the intent when none exists, and
        // FLAG_NO_CREATE returns the existing one otherwise. From API 31, FLAG_MUTABLE alone
        // returns a matching intent if present or creates one.
        int flag = (Build.VERSION.SDK_INT >= 31) ? PendingIntent.FLAG_MUTABLE :
                !hasPendingAlarm(context, type) ? PendingIntent.FLAG_UPDATE_CURRENT :
                        PendingIntent.FLAG_NO_CREATE;

        return PendingIntent.getBroadcast(
                context,
                type.value,
                intent,
                flag
        );
    }

    /**
     * @param minutes - cycle minutes for alarm repetition
     */
    public void setInMinutes(Context context, long minutes, AlarmType type) {
        if (context != null) {
            Logger.i("LaquesisAlarm", "Setting " + type.description + " cycle alarm to update test definitions in the next: "
                    + minutes + " minutes.");
            // For example, 15 minutes becomes 900,000 ms, which is used both as the first delay
            // and as the repeat period.
            scheduleRepeating(context, TimeUnit.MINUTES.toMillis(minutes), type);
        }
    }

    /**
     * @param seconds - cycle seconds for alarm repetition
     */
    public void setInSeconds(Context context, long seconds, AlarmType type) {
        if (context != null) {
            Logger.i("LaquesisAlarm", "Setting " + type.description + " cycle alarm to update test definitions in the next: "
                    + seconds + " seconds.");
            scheduleRepeating(context, TimeUnit.SECONDS.toMillis(seconds), type);
        }
    }

    private void scheduleRepeating(Context context, long interval, AlarmType type) {
        if (context != null) {
            PendingIntent pendingIntent = createPendingIntentWithType(context, type);

            if (alarmManager == null) {
                alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            }

            if (pendingIntent != null) {
                // ELAPSED_REALTIME counts from boot and does not wake a sleeping device. The first
                // broadcast comes about one interval from now, and later ones roughly every
                // interval, because inexact repeating lets the system batch them.
                alarmManager.setInexactRepeating(
                        AlarmManager.ELAPSED_REALTIME,
                        SystemClock.elapsedRealtime() + interval,
                        interval,
                        pendingIntent);
            }
        }
    }

    public void cancelAlarm(Context context, AlarmType type) {
        if (context == null) return;

        if (alarmManager == null) {
            alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }

        // Because of FLAG_NO_CREATE, a type that was never scheduled gives null, and nothing is
        // cancelled.
        PendingIntent pendingIntent = createPendingIntent(context, type);

        if (pendingIntent != null) {
            alarmManager.cancel(pendingIntent);
            Logger.i("LaquesisAlarm", type.description + " cycle alarm canceled");
        }
    }
}
