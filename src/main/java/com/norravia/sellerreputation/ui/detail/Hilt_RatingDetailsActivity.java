/*
 * Base activity that links RatingDetailsActivity to its Hilt activity component. Both constructors
 * register a context-available listener that calls inject(), so fields are filled during
 * ComponentActivity's onCreate, before subclass code in onCreate runs. The component manager is
 * created lazily and shared by generatedComponent(). onCreate fetches a SavedStateHandleHolder
 * from that manager when the application hosts a component, and onDestroy clears it.
 * getDefaultViewModelProviderFactory wraps the default factory so Hilt view models can be created
 * for this activity.
 */
package com.norravia.sellerreputation.ui.detail;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RatingDetailsActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile so a thread that passes the unlocked check in componentManager() sees a fully built
     * manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before injection runs, so the listener and any direct call to inject() inject at most
     * once.
     */
    private boolean injected = false;

    public Hilt_RatingDetailsActivity() {
        super();
        this._initHiltInternal();
    }

    public Hilt_RatingDetailsActivity(int contentLayoutId) {
        super(contentLayoutId);
        this._initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_RatingDetailsActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // When the application is not a component manager, this is skipped and
        // savedStateHandleHolder stays null; onDestroy checks for that null.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
            // Extras are set only when the holder reports invalid, so a holder that is already
            // valid keeps the extras it has.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    private SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking. The outer check avoids taking the lock after the first call, and
        // the inner check stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Public and not final, so a subclass can return a different manager; componentManager() calls
     * it at most once per activity.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before the injection call, so a re-entrant call made during injection
        // returns without injecting a second time.
        if (!this.injected) {
            this.injected = true;
            ((RatingDetailsActivity_GeneratedInjector)this.generatedComponent()).injectRatingDetailsActivity(UnsafeCasts.<RatingDetailsActivity>unsafeCast(this));
        }
    }
}
