/*
 * Wires dependency injection into PointPickerTextSearchActivity through Hilt. Both constructors
 * register a context-available listener, so inject() runs once the activity has a context, and it
 * fills the activity's fields from the component held by a lazily created, shared
 * ActivityComponentManager. onCreate then reads a SavedStateHandleHolder from that same manager,
 * and onDestroy clears it. ViewModel lookups go through a factory that wraps the superclass
 * default.
 */
package com.norravia.delivery.rebuild.text;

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

abstract class Hilt_PointPickerTextSearchActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a manager published inside the lock is seen by threads that read it without
   * taking the lock. It is assigned only once.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Makes inject() idempotent: the listener and any direct call together inject at most once.
   */
  private boolean injected = false;

  public Hilt_PointPickerTextSearchActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  public Hilt_PointPickerTextSearchActivity() {
    super();
    _initHiltInternal();
  }

  /**
   * Registration happens in the constructor so that it is in place before the activity's context
   * can become available.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // The holder is fetched only when the application implements GeneratedComponentManager;
    // otherwise it stays null, which onDestroy checks for.
    if (getApplication() instanceof GeneratedComponentManager) { savedStateHandleHolder
        = ((ActivityComponentManager) componentManager()).getSavedStateHandleHolder();
      // An invalid holder is given the default ViewModel creation extras, so it has what it needs
      // to build a SavedStateHandle.
      if (savedStateHandleHolder.isInvalid()) { savedStateHandleHolder
        .setExtras(getDefaultViewModelCreationExtras());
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
    // Double-checked locking: the outer check avoids the lock once the manager exists, and the
    // inner check stops two racing threads from each creating a manager.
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
    // Delegate to the hilt factory
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((PointPickerTextSearchActivity_GeneratedInjector) generatedComponent())
          .injectPointPickerTextSearchActivity(UnsafeCasts.<PointPickerTextSearchActivity>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holder is read only after super.onCreate has finished.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder is null when the application was not a GeneratedComponentManager, so there is
    // nothing to clear.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
