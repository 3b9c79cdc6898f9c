/*
 * Base activity that sets up Hilt injection for IntroActivity. Both constructors register a
 * context-available listener that calls inject, which lazily builds an ActivityComponentManager,
 * asks its component for an IntroActivity_GeneratedInjector and passes this instance as an
 * IntroActivity. In onCreate the same manager supplies a SavedStateHandleHolder, but only when the
 * Application is a GeneratedComponentManager, and onDestroy clears that holder. ViewModel creation
 * goes through Hilt's activity factory, which wraps the superclass default factory.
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

public abstract class Hilt_IntroActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked creation in componentManager hands other threads a fully
   * built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Lets inject run its body once, even if the context-available callback fires more than once.
   */
  private boolean injected = false;

  public Hilt_IntroActivity() {
    super();
    _initHiltInternal();
  }

  public Hilt_IntroActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // ComponentActivity dispatches this callback during onCreate, so injected fields are set by
    // the time super.onCreate returns in the subclass.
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
      // An invalid holder is given the default creation extras so that a SavedStateHandle can be
      // built; a valid holder keeps its current extras.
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
      // The cast works only if the activity component implements IntroActivity_GeneratedInjector.
      // unsafeCast lets this abstract base pass itself where an IntroActivity is expected.
      IntroActivity_GeneratedInjector injector = (IntroActivity_GeneratedInjector) generatedComponent();
      IntroActivity introActivity = UnsafeCasts.<IntroActivity>unsafeCast(this);
      injector.injectIntroActivity(introActivity);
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
    // The holder stays null when the Application is not a GeneratedComponentManager, because
    // initSavedStateHandleHolder then skips the assignment.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
