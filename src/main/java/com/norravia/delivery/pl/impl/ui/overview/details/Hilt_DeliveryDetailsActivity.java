/*
 * Base activity that gives DeliveryDetailsActivity Hilt field injection and the Hilt ViewModel
 * factory; the cast in inject assumes the runtime object is a DeliveryDetailsActivity. Both
 * constructors register a listener, so injection starts when the activity's context becomes
 * available. The component manager is created lazily under double-checked locking. onCreate then
 * connects the saved-state holder to the activity, and onDestroy clears it.
 */
package com.norravia.delivery.pl.impl.ui.overview.details;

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

public abstract class Hilt_DeliveryDetailsActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * It must be volatile for the double-checked locking in componentManager, or another thread
   * could see a reference to a manager that is not fully built.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * A plain flag that inject reads and writes with no lock; it limits injection to one run per
   * activity object.
   */
  private boolean injected = false;

  public Hilt_DeliveryDetailsActivity() {
    super();
    _initHiltInternal();
  }

  public Hilt_DeliveryDetailsActivity(int contentLayoutId) {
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
    // The holder is fetched only when the Application implements GeneratedComponentManager;
    // otherwise savedStateHandleHolder stays null, and onDestroy checks for that.
    if (getApplication() instanceof GeneratedComponentManager) {
      this.savedStateHandleHolder = ((ActivityComponentManager) this.componentManager()).getSavedStateHandleHolder();
      // An invalid holder is given the activity's default ViewModel creation extras so it has the
      // inputs needed to build SavedStateHandle values.
      if (this.savedStateHandleHolder.isInvalid()) {
        this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Public and non-final so a subclass can supply a different manager; componentManager calls it
   * at most once per activity.
   */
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

  public void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so if injection throws, the flag stays true and
      // later calls do nothing.
      injected = true;
      DeliveryDetailsActivity_GeneratedInjector injector = ((DeliveryDetailsActivity_GeneratedInjector) generatedComponent());
      DeliveryDetailsActivity deliveryDetailsActivity = UnsafeCasts.unsafeCast(this);
      injector.injectDeliveryDetailsActivity(deliveryDetailsActivity);
    }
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory with Hilt's activity factory, so ViewModels can be built
    // through the component, with the superclass factory passed along for the others.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
