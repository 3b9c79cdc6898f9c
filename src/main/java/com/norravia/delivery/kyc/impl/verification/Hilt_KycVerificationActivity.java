/*
 * Base activity that hooks Hilt injection into KycVerificationActivity. The constructor registers
 * a context-available listener, so injection runs once the activity has a context. Injection goes
 * through a lazily created ActivityComponentManager. onCreate and onDestroy set up and clear the
 * saved-state holder that backs view model creation.
 */
package com.norravia.delivery.kyc.impl.verification;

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

public abstract class Hilt_KycVerificationActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;

    private SavedStateHandleHolder savedStateHandleHolder;

    private final Object componentManagerLock = new Object();

    /**
     * Set before injecting, so a later context callback or a direct inject() call does nothing and
     * fields are filled only once.
     */
    private boolean injected = false;

    public Hilt_KycVerificationActivity() {
        _initHiltInternal();
    }

    public Hilt_KycVerificationActivity(int contentLayoutId) {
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

    private void initSavedStateHandleHolder() {
      if (getApplication() instanceof GeneratedComponentManager) {
        savedStateHandleHolder = ((ActivityComponentManager)componentManager()).getSavedStateHandleHolder();
        // Only an invalid holder receives the default creation extras; a valid one keeps what it
        // already has.
        if (savedStateHandleHolder.isInvalid()) {
          savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
      }
    }

    public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
      return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
      // Double-checked locking: the volatile field lets reads after the first skip the lock, and
      // the second check inside the lock stops two threads from each creating a manager.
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
      // Hilt's activity factory wraps the default factory, so view models Hilt knows are built
      // through Hilt and the rest fall through to the superclass factory.
      return DefaultViewModelFactories.getActivityFactory(
          this,
          super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
      if (!injected) {
        injected = true;
        ((KycVerificationActivity_GeneratedInjector) generatedComponent()).injectKycVerificationActivity(((KycVerificationActivity) UnsafeCasts.unsafeCast(this)));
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
      // The holder stays null when the application is not a GeneratedComponentManager, so this
      // check avoids a NullPointerException on destroy.
      if (savedStateHandleHolder != null) {
        savedStateHandleHolder.clear();
      }
    }
  }
