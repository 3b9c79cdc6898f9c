/*
 * Gives DeliveryRejectionReportSuccessActivity its Hilt injection. Both constructors add a
 * listener that calls inject() once the activity's context becomes available, and inject() casts
 * the activity component, obtained through componentManager(), to this activity's generated
 * injector interface. componentManager() creates its ActivityComponentManager on first use and
 * then reuses it. getDefaultViewModelProviderFactory() hands the framework's factory to Hilt for
 * wrapping.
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

public abstract class Hilt_DeliveryRejectionReportSuccessActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject(): it flips to true before injection, so only the first call reaches the
   * generated injector.
   */
  private boolean injected = false;

  public Hilt_DeliveryRejectionReportSuccessActivity() {
    _initHiltInternal();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((DeliveryRejectionReportSuccessActivity_GeneratedInjector) generatedComponent()).injectDeliveryRejectionReportSuccessActivity(UnsafeCasts.<DeliveryRejectionReportSuccessActivity>unsafeCast(this));
    }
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

  /**
   * componentManager() calls this under its lock only while the field is still null, so normally
   * one manager is created per activity and then reused.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public Hilt_DeliveryRejectionReportSuccessActivity(int contentLayoutId) {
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
