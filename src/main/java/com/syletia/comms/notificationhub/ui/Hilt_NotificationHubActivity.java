/*
 * Base activity that wires NotificationHubActivity into Hilt through an ActivityComponentManager.
 * Both constructors register a context-available listener that calls inject(). inject() casts
 * generatedComponent() to NotificationHubActivity_GeneratedInjector and injects this instance
 * once. componentManager() creates the manager lazily, and that manager also supplies the
 * SavedStateHandleHolder, which onCreate sets up and onDestroy clears. View models are obtained
 * through Hilt's activity factory, which wraps the default one.
 */
package com.syletia.comms.notificationhub.ui;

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

public abstract class Hilt_NotificationHubActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked null check in componentManager() sees a manager fully published
   * by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject() so a second context-available callback cannot inject this activity twice.
   */
  private boolean injected = false;

  public Hilt_NotificationHubActivity() {
    super();
    // Registering in the constructor ensures the listener exists before onCreate runs, so fields
    // are injected during super.onCreate, before subclass code uses them.
    _initHiltInternal();
  }

  public Hilt_NotificationHubActivity(int contentLayoutId) {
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

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Runs only when the Application is a GeneratedComponentManager; otherwise the holder stays null
   * and onDestroy skips clearing it.
   */
  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder has no creation extras yet, so it is given the activity's default
      // ViewModel creation extras before any view model needs a SavedStateHandle.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Used to create an injector for {@code Activity} in {@link #inject()}.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory in so Hilt's activity factory can wrap it for view models it
    // does not provide itself.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the first check avoids locking once the manager exists, and the
    // second stops two threads from each creating one.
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
   * Injection entry point for {@code Activity}, called from the context-available listener.
   *
   * <p>Will only be called once.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((NotificationHubActivity_GeneratedInjector) generatedComponent()).injectNotificationHubActivity(UnsafeCasts.<NotificationHubActivity>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Called after super.onCreate, so injection through the context-available listener has already
    // happened when the component manager is used here.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when the Application check in initSavedStateHandleHolder failed, in which case there is
    // nothing to clear.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
