/*
 * Base activity that injects the CheckoutSuccessActivity subclass's fields when the activity's
 * Context becomes available. A single ActivityComponentManager is created lazily under a lock; its
 * component is cast to CheckoutSuccessActivity_GeneratedInjector and asked to inject this
 * activity, with a flag keeping that to one time. Default view model creation goes through Hilt's
 * activity factory, which wraps the superclass factory.
 */
package com.norravia.delivery.pl.impl.ui.buyer.checkout.success;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CheckoutSuccessActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Read without a lock on the fast path; volatile makes a manager published by another thread
   * visible fully built.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Flips to true on the first inject call and never back.
   */
  private boolean injected = false;

  public Hilt_CheckoutSuccessActivity() {
    // Each constructor registers the listener, so no construction path skips injection.
    _initHiltInternal();
  }

  public Hilt_CheckoutSuccessActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          // Runs inside the activity's onCreate dispatch, before the subclass's code that follows
          // super.onCreate.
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
    // Double-checked: the second null test inside the lock keeps two racing threads from creating
    // two managers.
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
      // Set before injecting, so a repeated or nested call does nothing, and an injection that
      // throws is not attempted again.
      injected = true;
      ((CheckoutSuccessActivity_GeneratedInjector) generatedComponent()).injectCheckoutSuccessActivity(UnsafeCasts.<CheckoutSuccessActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models that Hilt does not know about fall back to the superclass factory passed in
    // here.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
