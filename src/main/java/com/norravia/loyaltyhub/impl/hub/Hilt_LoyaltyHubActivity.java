/*
 * Sets up Hilt injection for LoyaltyHubActivity. Each constructor registers a context-available
 * listener that calls inject(), which casts the lazily created activity component to
 * LoyaltyHubActivity_GeneratedInjector and fills the activity's fields once. After onCreate the
 * saved-state holder is taken from the component manager, and onDestroy clears it. The default
 * view-model factory is routed through DefaultViewModelFactories.
 */
package com.norravia.loyaltyhub.impl.hub;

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

public abstract class Hilt_LoyaltyHubActivity extends ComponentActivity implements
    GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked first check in componentManager() sees a fully built manager from any
   * thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy
   * checks for null before clearing.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Guards against injecting twice if the context-available listener fires more than once.
   */
  private boolean injected = false;

  // Constructor that sets the content layout and registers the context listener
  public Hilt_LoyaltyHubActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  public Hilt_LoyaltyHubActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Anything added to addOnContextAvailableListener is executed after attachBaseContext in
    // ComponentActivity but runs before OnCreate, this allows us to set up and inject this Hilt Activity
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
      // Extras are only filled in when the holder reports itself invalid, so a holder that already
      // has extras keeps them.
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

  // Clears the saved state handle holder
  @Override
  public void onDestroy() {
    super.onDestroy();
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Public and non-final so a subclass can supply a different ActivityComponentManager; it runs at
   * most once per activity, from the lock-guarded branch of componentManager().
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
      // The flag is set before the injector call, so a re-entrant inject() during injection
      // returns without injecting again.
      injected = true;
      ((LoyaltyHubActivity_GeneratedInjector) this.generatedComponent()).injectLoyaltyHubActivity((LoyaltyHubActivity) UnsafeCasts.<LoyaltyHubActivity>unsafeCast(this));
    }
  }
}
