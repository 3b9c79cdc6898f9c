package com.syletia.laquesis.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows the app between foreground and background by counting started activities: the first
 * start brings it to the foreground, the last stop sends it to the background. A stop caused by a
 * configuration change (rotation) does not count as leaving.
 */
public abstract class AbstractAppStateListener implements Application.ActivityLifecycleCallbacks {

    protected boolean isForeground = false;
    private int startedActivities = 0;

    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public abstract void onAppBecomeForeground();

    /**
     * @param delayUpdate true when the app only seems to leave (a configuration change), so the
     *                    update may wait for the next alarm
     */
    public abstract void onAppBecomeBackground(boolean delayUpdate);

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        if (startedActivities == 1 && !isForeground) {
            isForeground = true;
            onAppBecomeForeground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0) startedActivities--;
        if (startedActivities == 0 && isForeground) {
            isForeground = false;
            onAppBecomeBackground(activity.isChangingConfigurations());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
