/*
 * Connects the date-time picker activity to Hilt. It builds an ActivityComponentManager lazily,
 * injects the activity once a Context is available, and ties a SavedStateHandleHolder to the
 * activity lifecycle. Injection is registered in the constructor through an
 * OnContextAvailableListener, so it runs when the context attaches, not during construction.
 * onCreate binds the holder, onDestroy clears it, and getDefaultViewModelProviderFactory sends
 * ViewModel creation through Hilt's activity factory.
 */
package com.norravia.delivery.checkout.dateTimePicker;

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

public abstract class Hilt_CheckoutDateTimePickerActivity extends DateTimePickerActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile is required by the double-checked locking in componentManager. Without it, another
   * thread could see a non-null reference to a manager that is only partly built.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Makes inject run once, even if the context-available callback fires more than once.
   */
  private boolean injected = false;

  public Hilt_CheckoutDateTimePickerActivity() {
    _initHiltInternal();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check inside the lock stops two threads that both saw null from each building
        // a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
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
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  private void initSavedStateHandleHolder() {
    // The holder is bound only when the Application is itself a component manager. Otherwise
    // savedStateHandleHolder stays null, which is why onDestroy checks for null before clearing.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();

      // Supplies the default ViewModel creation extras only when the holder reports itself
      // invalid.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass's default factory to Hilt's DefaultViewModelFactories, and returns the
    // factory this activity then uses to build ViewModels.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the component call, so a re-entrant inject during injection does
      // nothing.
      injected = true;
      ((CheckoutDateTimePickerActivity_GeneratedInjector) generatedComponent()).injectCheckoutDateTimePickerActivity(UnsafeCasts.<CheckoutDateTimePickerActivity>unsafeCast(this));
    }
  }
}
