/*
 * Injects DeliveryRejectionFormActivity through Hilt before the subclass uses its dependencies.
 * Each constructor registers a context-available listener whose callback calls inject(), which
 * takes the activity component from the lazily built ActivityComponentManager and passes this
 * activity to the generated injector. The injected flag limits injection to once per instance. The
 * default ViewModel factory is wrapped so view models can be supplied from the same component.
 */
package com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DeliveryRejectionFormActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector runs, so a second inject() call, such as a repeated context callback,
   * returns without injecting again.
   */
  private boolean injected = false;

  public Hilt_DeliveryRejectionFormActivity() {
    _initHiltInternal();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((DeliveryRejectionFormActivity_GeneratedInjector) generatedComponent()).injectDeliveryRejectionFormActivity(UnsafeCasts.<DeliveryRejectionFormActivity>unsafeCast(this));
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // second check inside the lock stops two threads from each creating one.
    if (componentManager == null) {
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public Hilt_DeliveryRejectionFormActivity(int contentLayoutId) {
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
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
