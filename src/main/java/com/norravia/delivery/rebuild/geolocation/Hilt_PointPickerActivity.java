/*
 * Wires PointPickerActivity into Hilt. Both constructors register a listener, and when it fires,
 * field injection runs through the activity component. The component manager is created lazily on
 * first use and is then shared by inject, generatedComponent and the saved-state holder. onCreate
 * sets up the saved-state holder, and onDestroy clears it. The default view model factory is
 * routed through Hilt so that Hilt-bound view models can be built for this activity.
 */
package com.norravia.delivery.rebuild.geolocation;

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

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated
 * PointPickerActivity. It is <b>not</b> intended to be instantiated manually or to be extended by
 * users.
 */
abstract class Hilt_PointPickerActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

  /**
   * Volatile so that the double-checked locking in componentManager hands a fully built manager to
   * other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Lets inject run the injector at most once, even if the context listener fires again.
   */
  private boolean injected = false;

  public Hilt_PointPickerActivity() {
    super();
    // Each constructor registers the listener, so injection is set up whichever constructor a
    // subclass calls.
    _initHiltInternal();
  }

  public Hilt_PointPickerActivity(int contentLayoutId) {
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

  // WARNING: You should override this hook instead for customizing your component manager.
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The outer check skips the lock once the manager exists. The inner check, under the lock,
    // stops two threads from each creating a manager.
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
      // Set before the injector runs, so a nested inject call made during injection does nothing.
      injected = true;
      ((PointPickerActivity_GeneratedInjector) generatedComponent()).injectPointPickerActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandleHolder() {
    // Runs only when the application takes part in Hilt. Otherwise the holder stays null, and
    // onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are supplied only while the holder reports itself invalid, so a holder that is
      // already set up keeps what it has.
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory from the superclass, so Hilt can create its own view models and
    // hand every other request to that default.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
