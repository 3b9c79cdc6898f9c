/*
 * Base activity that injects the CheckoutConfirmationActivity subclass's fields once the
 * activity's Context becomes available. On first need it creates one ActivityComponentManager,
 * takes the component from it, casts that component to
 * CheckoutConfirmationActivity_GeneratedInjector and passes this activity to its inject method. It
 * also routes default view model creation through Hilt's activity factory, wrapping the factory
 * the superclass would return.
 */
package com.norravia.delivery.pl.impl.ui.buyer.checkout.confirmation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CheckoutConfirmationActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile together with the lock gives double-checked locking: readers see a fully built
   * manager without locking, and createComponentManager runs at most once.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stops a second injection if inject is reached again for the same activity.
   */
  private boolean injected = false;

  public Hilt_CheckoutConfirmationActivity() {
    // Both constructors register the same listener, so injection happens whichever one builds the
    // activity.
    _initHiltInternal();
  }

  public Hilt_CheckoutConfirmationActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          // Fires during the activity's onCreate dispatch, so injected fields are set by the time
          // the subclass's code after super.onCreate runs.
          inject();
        }
     });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * The default returns the result from {@link #createComponentManager()}, but can be overridden
   * to return custom creation logic.
   *
   * <p>This should only be called once in {@link #componentManager()}.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The outer check skips the lock once the manager exists; the inner check stops two threads
    // that both saw null from each creating a manager.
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
      // Set before the injection call, so a nested call during injection returns at once, and a
      // failed injection is not retried.
      injected = true;
      ((CheckoutConfirmationActivity_GeneratedInjector) generatedComponent()).injectCheckoutConfirmationActivity(UnsafeCasts.<CheckoutConfirmationActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory builds Hilt view models and falls back to the superclass factory for the
    // rest.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
