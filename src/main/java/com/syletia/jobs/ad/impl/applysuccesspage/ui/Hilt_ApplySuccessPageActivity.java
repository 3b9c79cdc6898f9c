/*
 * Base activity that injects ApplySuccessPageActivity's dependencies and ties the activity to a
 * lazily built ActivityComponentManager. Both constructors register a context-available listener
 * that calls inject(), which casts the component to ApplySuccessPageActivity_GeneratedInjector and
 * injects at most once. onCreate() calls super first, then fetches the SavedStateHandleHolder from
 * the component manager, and onDestroy() clears that holder. getDefaultViewModelProviderFactory()
 * wraps the superclass factory with DefaultViewModelFactories.getActivityFactory().
 */
package com.syletia.jobs.ad.impl.applysuccesspage.ui;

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

public abstract class Hilt_ApplySuccessPageActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  // Generated Component holder state.
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stays null when the application is not a GeneratedComponentManager or onCreate() never ran,
   * which is why onDestroy() checks it before clearing.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  // Guards against injecting more than once.
  private boolean injected = false;

  public Hilt_ApplySuccessPageActivity() {
    _initHiltInternal();
  }

  public Hilt_ApplySuccessPageActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection waits for the context-available callback instead of running in the constructor
    // body; both constructors route here, so either path injects.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder =
          componentManager().getSavedStateHandleHolder();
      // Extras are set only when the holder reports itself invalid; a holder that is still valid
      // keeps the extras it already has.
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
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag is set before injecting, so any later call, including a re-entrant one made during
    // injection, does nothing.
    if (!injected) {
      injected = true;
      ((ApplySuccessPageActivity_GeneratedInjector) generatedComponent()).injectApplySuccessPageActivity(UnsafeCasts.<ApplySuccessPageActivity>unsafeCast(this));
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
    // savedStateHandleHolder can be null if it's destroyed without being created.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  // Lazily created with double-checked locking.
  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
