/*
 * Base activity that connects AppUpdateActivity to Hilt injection. Each constructor registers a
 * context-available listener, so inject runs as soon as the activity has a context, before
 * subclass onCreate code reads injected fields. One lazily created ActivityComponentManager serves
 * generatedComponent, inject and the saved-state setup. onCreate prepares the
 * SavedStateHandleHolder after the superclass call, onDestroy clears it, and the default ViewModel
 * factory is wrapped so Hilt can supply view models.
 */
package pl.velvolin.app.appupdate;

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

public abstract class Hilt_AppUpdateActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile so that, under the double-checked locking in componentManager, a thread that sees a
   * non-null value also sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private SavedStateHandleHolder savedStateHandleHolder;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injection runs, so a repeated or re-entrant call to inject returns without
   * injecting again.
   */
  private boolean injected = false;

  public Hilt_AppUpdateActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  public Hilt_AppUpdateActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The activity signals context availability early in onCreate, so this listener injects fields
    // before subclass creation logic runs.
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

  /**
   * Public and non-final so a subclass can supply another manager; componentManager calls it once,
   * under the lock.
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
      injected = true;
      ((AppUpdateActivity_GeneratedInjector) generatedComponent()).injectAppUpdateActivity(UnsafeCasts.<AppUpdateActivity>unsafeCast(this));
    }
  }

  private void initSavedStateHandleHolder() {
    // Only an Application that is itself a component holder gets a holder; otherwise the field
    // stays null and onDestroy skips clearing.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder has no creation extras yet, and filling them from the activity's
      // defaults lets a SavedStateHandle be built for injected view models.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @CallSuper
  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Copied to a local once; it is null when initSavedStateHandleHolder did not set it.
    SavedStateHandleHolder holder = savedStateHandleHolder;
    if (holder != null) {
      holder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
