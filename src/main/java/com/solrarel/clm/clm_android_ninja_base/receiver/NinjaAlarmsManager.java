package com.solrarel.clm.clm_android_ninja_base.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

/** Schedules the periodic refresh of the configuration matrix (UpdateMatrixAlarmReceiver). */
public final class NinjaAlarmsManager {
    private static final int REQUEST_CODE = 7305;

    private NinjaAlarmsManager() {
    }

    /** Replaces any earlier alarm; it repeats every {@code hours} hours, starting one period from now. */
    public static void setMatrixUpdateAlarm(Context context, int hours) {
        if (context == null || hours <= 0) return;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) return;
        Intent intent = new Intent(context, UpdateMatrixAlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        long interval = TimeUnit.HOURS.toMillis(hours);
        alarmManager.cancel(pendingIntent);
        alarmManager.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis() + interval, interval, pendingIntent);
    }
}
