/*
 * Base activity that wires Hilt field injection into JobApplicationsActivity. The constructors
 * register a context-available listener, so inject runs as soon as the activity has a context.
 * inject asks the lazily created ActivityComponentManager for its component and casts it to the
 * activity's injector interface. onCreate then fetches the SavedStateHandleHolder from the same
 * manager, onDestroy clears it, and the view-model factory override routes ViewModel creation
 * through Hilt.
 */
package com.syletia.jobs.employerpanel.applications.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_JobApplicationsActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * The field is volatile so that the double-checked lock in componentManager publishes the
     * fully built manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * This flag makes injection happen at most once per activity instance, even if inject is
     * called again by the listener or a subclass.
     */
    private boolean injected = false;

    public Hilt_JobApplicationsActivity() {
        _initHiltInternal();
    }

    public Hilt_JobApplicationsActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    private void initSavedStateHandleHolder() {
        // The holder is looked up only when the application is a GeneratedComponentManager.
        // Otherwise savedStateHandleHolder stays null and onDestroy skips the clear.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder is given the default view-model creation extras, so that it can
            // build SavedStateHandle values for view models.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((JobApplicationsActivity_GeneratedInjector) generatedComponent()).injectJobApplicationsActivity(UnsafeCasts.<JobApplicationsActivity>unsafeCast(this));
        }
    }
}
