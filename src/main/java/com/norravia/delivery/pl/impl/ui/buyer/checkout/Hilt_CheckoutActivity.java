/*
 * CheckoutActivity extends this base class so its fields get injected. Both constructors register
 * a listener that calls inject once the activity's context becomes available. inject fetches the
 * activity component, which componentManager builds lazily and only once, and passes the activity
 * to the CheckoutActivity_GeneratedInjector entry point. The class also wraps the default view
 * model factory so that view model creation goes through the component, falling back to the
 * framework's own factory.
 */
package com.norravia.delivery.pl.impl.ui.buyer.checkout;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CheckoutActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * The volatile field and the lock together let componentManager build the manager at most once,
   * even when threads race, while later reads skip the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so the fields are set only on the first call, and any later context callback
   * does nothing.
   */
  private boolean injected = false;

  public Hilt_CheckoutActivity() {
    super();
    _initHiltInternal();
  }

  public Hilt_CheckoutActivity(int contentLayoutId) {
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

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
      ((CheckoutActivity_GeneratedInjector) generatedComponent()).injectCheckoutActivity(UnsafeCasts.<CheckoutActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
