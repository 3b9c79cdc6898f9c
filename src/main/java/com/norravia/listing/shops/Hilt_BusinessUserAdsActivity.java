/*
 * Base activity that injects BusinessUserAdsActivity from the dependency graph of its application.
 * The constructors register a context-available listener, so inject() runs once a Context exists.
 * The injector comes from an ActivityComponentManager that is created lazily under double-checked
 * locking. onCreate then takes the SavedStateHandleHolder from that manager and onDestroy clears
 * it. getDefaultViewModelProviderFactory sends view-model creation through the component's
 * factories, with the superclass factory as fallback.
 */
package com.norravia.listing.shops;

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

public abstract class Hilt_BusinessUserAdsActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * The field is volatile so that the unlocked null check in componentManager() sees a fully built
   * manager set by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * This flag stops a second injection when the listener fires again or inject() is called
   * directly.
   */
  private boolean injected = false;

  public Hilt_BusinessUserAdsActivity() {
    super();
    _initHiltInternal();
  }

  public Hilt_BusinessUserAdsActivity(int contentLayoutId) {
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
    // The holder is fetched only when the Application implements GeneratedComponentManager.
    // Otherwise savedStateHandleHolder stays null, and onDestroy checks for that.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // A holder that reports itself invalid is given this activity's default view-model creation
      // extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public final ActivityComponentManager componentManager() {
    // The lock is taken only while the manager is still null. The second check inside it stops two
    // racing threads from each creating one.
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
   * Creates the ActivityComponentManager.
   */
  public ActivityComponentManager createComponentManager() {
    // Overriding this changes which manager componentManager() caches. componentManager() calls it
    // at most once per activity.
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a reentrant call made during injection does nothing.
      injected = true;
      ((BusinessUserAdsActivity_GeneratedInjector) generatedComponent())
              .injectBusinessUserAdsActivity(UnsafeCasts.<BusinessUserAdsActivity>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onDestroy() {
    super.onDestroy();
    // The holder is null when the Application is not a GeneratedComponentManager, or when onCreate
    // never reached initSavedStateHandleHolder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
