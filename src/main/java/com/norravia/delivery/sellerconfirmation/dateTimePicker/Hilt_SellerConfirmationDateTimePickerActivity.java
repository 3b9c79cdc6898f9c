/*
 * Injects dependencies into SellerConfirmationDateTimePickerActivity and routes its ViewModel
 * creation through Hilt. The constructor registers a listener that calls inject once the
 * activity's context becomes available, and inject casts the activity component to the injector
 * interface to fill the activity's fields. One lazily built component manager is shared by
 * generatedComponent and the saved-state holder. onCreate sets up the SavedStateHandleHolder after
 * the superclass call, and onDestroy clears it.
 */
package com.norravia.delivery.sellerconfirmation.dateTimePicker;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.norravia.delivery.sectionflow.input.sections.pickupdetails.dateTimePicker.DateTimePickerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Do not reference. For internal use only (used by Hilt).
 */
public abstract class Hilt_SellerConfirmationDateTimePickerActivity extends DateTimePickerActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked check in componentManager sees a fully built manager written
     * by another thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject so the activity's fields are filled at most once, even if the listener fires
     * again or inject is called directly.
     */
    private boolean injected = false;
    /**
     * Stays null until onCreate runs initSavedStateHandleHolder, and stays null for good when the
     * application is not a GeneratedComponentManager.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_SellerConfirmationDateTimePickerActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered from the constructor, so the listener is in place before any context is
        // attached and injection cannot be skipped.
        addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
    }

    /**
     * Do not reference. For internal use only (used by Hilt).
     */
    @Override
    public final ActivityComponentManager componentManager() {
        // The first check skips locking once the manager exists. The second check, inside the
        // lock, stops two threads that both saw null from each building a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Public and not final, so a subclass can supply its own manager. It is called at most once,
     * under the lock.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    private void initSavedStateHandleHolder() {
        // With any other application type the holder stays null, and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
            // An invalid holder gets its extras from the activity's default ViewModel creation
            // extras.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, which stays available as the fallback for the activity's
        // ViewModels.
        return DefaultViewModelFactories
                .getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the injector call, so an inject call made during injection
            // returns at once.
            injected = true;
            ((SellerConfirmationDateTimePickerActivity_GeneratedInjector) generatedComponent())
                    .injectSellerConfirmationDateTimePickerActivity(UnsafeCasts.<SellerConfirmationDateTimePickerActivity>unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass runs first, and the holder is set up only after it returns.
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
}
