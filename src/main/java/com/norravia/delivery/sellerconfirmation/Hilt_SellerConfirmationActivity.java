package com.norravia.delivery.sellerconfirmation;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.norravia.common.ui.CollapsingToolbarActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that injects the subclass and supplies Hilt's view model factory; subclasses must
 * still call super in onCreate and onDestroy.
 */
public abstract class Hilt_SellerConfirmationActivity extends CollapsingToolbarActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked lock in componentManager() publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private SavedStateHandleHolder savedStateHandleHolder;


    /**
     * Ensures fields are injected at most once for each instance.
     */
    private boolean injected = false;

    public Hilt_SellerConfirmationActivity() {
        super();

        _initHiltInternal();
    }

    /**
     * Creates a new {@link ActivityComponentManager} to track the component that is scoped to
     * this activity. Subclasses of {@link Hilt_SellerConfirmationActivity} may override this method to provide
     * their own {@link ActivityComponentManager}.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    private void _initHiltInternal() {

        // Context listeners run inside the superclass onCreate, so fields are injected before
        // subclass code that follows super.onCreate reads them.
        addOnContextAvailableListener(new OnContextAvailableListener() {


            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });

    }

    private void initSavedStateHandleHolder() {
        // Without a Hilt application the holder stays null, which is why onDestroy checks for it.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder receives this activity's creation extras so that saved state
            // handles can be built.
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

    /**
     * Returns the default ViewModel providers factory to create With Activity scoped ViewModels
     * via {@link androidx.lifecycle.ViewModelProvider}.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that view models without Hilt bindings can still be
        // created.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * A getter to get the underlying {@link ActivityComponentManager}.
     * It is defined with {@code final} modifier in order to prevent other classes from
     * overriding it to provide their own implementation.
     */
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

    public void inject() {
        // The flag is set before injecting, so a reentrant call does nothing.
        if (!injected) {
            injected = true;
            ((SellerConfirmationActivity_GeneratedInjector) generatedComponent()).injectSellerConfirmationActivity(UnsafeCasts.unsafeCast(this));
        }
    }
}
