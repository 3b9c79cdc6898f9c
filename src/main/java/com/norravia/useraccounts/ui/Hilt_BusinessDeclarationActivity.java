/*
 * Base activity that connects BusinessDeclarationActivity to Hilt. Both constructors register a
 * context-available listener that calls inject(). inject() obtains the activity component lazily
 * through componentManager() and fills the activity's members once. onCreate() then links a
 * SavedStateHandleHolder to the component, onDestroy() clears it, and the default ViewModel
 * factory is wrapped so Hilt view models can be created.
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

public abstract class Hilt_BusinessDeclarationActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_BusinessDeclarationActivity() {
    super();
    _initHiltInternal();
  }

  public Hilt_BusinessDeclarationActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // This is double-checked locking: the volatile field makes a fully built manager visible to
      // other threads, and the lock ensures only one manager is created.
      synchronized (componentManagerLock) {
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

  private void _initHiltInternal() {
    // AndroidX dispatches context-available listeners early in ComponentActivity.onCreate, so
    // members are injected before subclass code that follows super.onCreate() runs.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so any further call, such as a repeated listener
      // callback, does nothing.
      injected = true;
      ((BusinessDeclarationActivity_GeneratedInjector) this.generatedComponent()).injectBusinessDeclarationActivity(UnsafeCasts.<BusinessDeclarationActivity>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  private void initSavedStateHandleHolder() {
    // The holder is set only when the application itself is a Hilt component holder. Otherwise it
    // stays null, which is why onDestroy() checks for null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
