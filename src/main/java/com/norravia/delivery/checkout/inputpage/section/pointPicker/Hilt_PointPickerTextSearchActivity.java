/*
 * Base activity that connects Hilt injection to PointPickerTextSearchActivity. Both constructors
 * register a listener that calls inject once the activity has a context. inject gets the activity
 * component from a lazily built ActivityComponentManager and passes the activity to its injector
 * entry point. The default ViewModel factory is swapped for Hilt's activity factory, with the
 * superclass factory as the fallback.
 */
package com.norravia.delivery.checkout.inputpage.section.pointPicker;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PointPickerTextSearchActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * Declared volatile so the double-checked locking in componentManager makes the manager visible
   * to other threads only once it is fully assigned.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_PointPickerTextSearchActivity() {
    super();
    _initHiltInternal();
  }

  public Hilt_PointPickerTextSearchActivity(int contentLayoutId) {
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The first check skips the lock once the manager exists. The second check, inside the lock,
    // ensures that concurrent first calls create only one manager.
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
   * Returns the default {@link ViewModelProvider.Factory} for this {@link ComponentActivity}.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Set before the component call, so a repeated inject call, for example from a later context
    // event, does nothing.
    if (!injected) {
      injected = true;
      ((PointPickerTextSearchActivity_GeneratedInjector) this.generatedComponent()).injectPointPickerTextSearchActivity(
          UnsafeCasts.<PointPickerTextSearchActivity>unsafeCast(this));
    }
  }
}
