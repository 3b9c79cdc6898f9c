/*
 * Base activity that connects SeekerBookingActivity to Hilt. Each constructor registers a listener
 * that runs field injection once a context is available. Injection goes through an activity
 * component that a component manager creates lazily. The manager is built at most once under a
 * lock and then reused, and inject is guarded by a flag so it takes effect only once.
 */
package com.syletia.services.impl.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SeekerBookingActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Marked volatile so that the unlocked null check in componentManager sees a manager that
   * another thread has fully published.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector runs, so any later call to inject returns without injecting a second
   * time.
   */
  private boolean injected = false;

  public Hilt_SeekerBookingActivity() {
    _initHiltInternal();
  }

  public Hilt_SeekerBookingActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Returns a new component manager to create the component.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Returns the component manager. This method will always return the same instance of the
   *         component manager.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the common path skips the lock, and the second check inside the lock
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

  /**
   * Returns the generated component. ComponentEntryPoints can be retrieved from it.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((SeekerBookingActivity_GeneratedInjector) generatedComponent()).injectSeekerBookingActivity(UnsafeCasts.<SeekerBookingActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is handed in as the delegate, so view models that Hilt does not
    // supply can still be created.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
