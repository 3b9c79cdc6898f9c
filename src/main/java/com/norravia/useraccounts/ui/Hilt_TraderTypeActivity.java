/*
 * Base activity that sets up Hilt injection for TraderTypeActivity. Each constructor registers a
 * listener that runs inject as soon as a context is available. inject builds the
 * ActivityComponentManager on first use and has the component's
 * TraderTypeActivity_GeneratedInjector fill in this activity's fields. The SavedStateHandleHolder
 * is taken from that manager in onCreate and cleared in onDestroy.
 * getDefaultViewModelProviderFactory wraps the superclass factory with Hilt's activity factory.
 */
package com.norravia.useraccounts.ui;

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

public abstract class Hilt_TraderTypeActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Created on first use by componentManager. Volatile so that a thread skipping the lock still
   * sees a complete object.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Set before the injector call, so a second callback does nothing and the fields are not
   * injected twice.
   */
  private boolean injected = false;

  public Hilt_TraderTypeActivity() {
    super();
    _initHiltInternal();
  }

  public Hilt_TraderTypeActivity(int contentLayoutId) {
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
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are copied in only when the holder reports itself invalid, so a holder that already
      // has extras keeps them.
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
    if (componentManager == null) {
      // The second null check inside the lock stops two threads that both saw null from creating
      // two managers.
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
      // generatedComponent returns Object, and the ActivityComponent is expected to implement this
      // injector interface. If it does not, the cast throws ClassCastException.
      TraderTypeActivity_GeneratedInjector injector = (TraderTypeActivity_GeneratedInjector) generatedComponent();
      TraderTypeActivity traderTypeActivity = UnsafeCasts.<TraderTypeActivity>unsafeCast(this);
      injector.injectTraderTypeActivity(traderTypeActivity);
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
    // The holder is null if onCreate skipped its setup because the Application is not a
    // GeneratedComponentManager.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
