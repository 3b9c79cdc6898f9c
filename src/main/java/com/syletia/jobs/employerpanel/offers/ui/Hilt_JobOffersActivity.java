/*
 * Base class for JobOffersActivity that injects it and prepares ViewModel creation. Both
 * constructors add a context-available listener that runs inject(). A single
 * ActivityComponentManager, created on first use, supplies both the injector and the
 * SavedStateHandleHolder that onCreate sets up and onDestroy clears. Default ViewModel creation
 * goes through a factory that wraps the platform one.
 */
package com.syletia.jobs.employerpanel.offers.ui;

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

public abstract class Hilt_JobOffersActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a thread reading the manager outside the lock sees it fully constructed.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_JobOffersActivity() {
    super();
    _initHiltInternal();
  }

  public Hilt_JobOffersActivity(int contentLayoutId) {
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

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder is assigned only when the application is a GeneratedComponentManager; otherwise
    // it stays null, and this check skips clear().
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels known to the dependency graph are built with their dependencies; other ViewModels
    // fall back to super's default factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are supplied only when the holder is invalid, which leaves a valid holder's extras
      // untouched.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: after the first creation, calls return without taking the lock, and
    // the inner check stops a second manager from being made in a race.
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
    // Setting the flag before injecting means a second call, even one made during injection,
    // returns without injecting again.
    if (!injected) {
      injected = true;
      JobOffersActivity_GeneratedInjector injector = (JobOffersActivity_GeneratedInjector) generatedComponent();
      // The cast is valid only when the running activity is JobOffersActivity or one of its
      // subclasses.
      JobOffersActivity _instance = UnsafeCasts.unsafeCast(this);
      injector.injectJobOffersActivity(_instance);
    }
  }
}
