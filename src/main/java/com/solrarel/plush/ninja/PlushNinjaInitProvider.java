/*
 * Sets up the push submodule at process start through a ContentProvider, whose onCreate runs
 * during app startup before Application.onCreate. It registers one ModuleConfig as every kind of
 * push listener on the shared ModuleInitializer and, when the context is the Application, attaches
 * an ActivityLifecycleTracker to it. The create methods are overridable factories for these
 * dependencies, and the data methods are inert because the provider serves no content.
 */
package com.solrarel.plush.ninja;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import modules.push.core.init.ModuleInitializer;
import modules.push.core.log.Logger2;
import modules.push.core.ninja.ActivityLifecycleTracker;
import modules.push.core.ninja.ModuleConfig;

public class PlushNinjaInitProvider extends ContentProvider {

    public ModuleConfig createModuleConfig() {
        return new ModuleConfig();
    }

    public ActivityLifecycleTracker createLifecycleTracker(final Application application) {
        return new ActivityLifecycleTracker(application);
    }


    /**
     * Returns the process-wide instance from getInstance rather than a new one, so the listeners
     * added in onCreate land on the initializer that other code also obtains.
     */
    public ModuleInitializer createInitializer() {
        return ModuleInitializer.getInstance();
    }

    @Override
    public boolean onCreate() {
        ModuleInitializer initializer = createInitializer();
        // One config object receives all six callback kinds: received, displayed, opened,
        // dismissed, action and failed.
        ModuleConfig moduleConfig = createModuleConfig();

        initializer.addPushReceivedListener(moduleConfig);
        initializer.addPushDisplayedListener(moduleConfig);
        initializer.addPushOpenedListener(moduleConfig);
        initializer.addPushDismissedListener(moduleConfig);
        initializer.addPushActionListener(moduleConfig);
        initializer.addPushFailedListener(moduleConfig);

        // The check guards the cast; if the context is not an Application, lifecycle tracking is
        // skipped while the push listeners stay registered.
        if (getContext() instanceof Application) {
            Application application = (Application) getContext();
            application.registerActivityLifecycleCallbacks(createLifecycleTracker(application));
        }

        Logger2.info("Plush Ninja submodule initialized");
        // Returning true reports that the provider loaded; setup here has no failure path.
        return true;
    }

    /**
     * The data methods return 0 or null because the provider holds no data and exists only for its
     * onCreate.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // do nothing
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        // do nothing
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // do nothing
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        // do nothing
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        // do nothing
        return 0;
    }
}
