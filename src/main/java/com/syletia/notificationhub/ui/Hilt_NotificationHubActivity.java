/*
 * Base activity that wires NotificationHubActivity into a Hilt activity component and reports
 * start and stop events to a tracing agent. Both constructors register a listener, so injection
 * runs once a context becomes available. inject() then casts the component to the activity's
 * injector. The component manager is built lazily, once, under a lock, and it backs both
 * generatedComponent() and the default ViewModel factory.
 */
package com.syletia.notificationhub.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

@Instrumented
public abstract class Hilt_NotificationHubActivity extends AppCompatActivity implements GeneratedComponentManagerHolder, TraceFieldInterface {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject() so that a repeated context callback or a manual call does not inject the
   * fields a second time.
   */
  private boolean injected = false;

  public Trace _nr_trace;

  public Hilt_NotificationHubActivity() {
    super();

    _initHiltInternal();
  }

  public Hilt_NotificationHubActivity(int contentLayoutId) {
    super(contentLayoutId);

    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection runs once a context is attached to the activity.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so an injection that throws is not retried on a later
      // call.
      injected = true;
      ((NotificationHubActivity_GeneratedInjector) generatedComponent()).injectNotificationHubActivity(UnsafeCasts.<NotificationHubActivity>unsafeCast(this));
    }
  }

  @Override
  public void _nr_setTrace(Trace trace) {
    try {
      _nr_trace = trace;
    } catch (Exception e) {
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: because the field is volatile, the unlocked read skips the lock once
    // the manager is set. The second check stops two threads from each building a manager.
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory to Hilt as its delegate, so Hilt-injected ViewModels and
    // ordinary ones come from one factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onStart() {
    super.onStart();
    // Runs after super.onStart(), so the monitor is told only after the framework's start work;
    // onStop keeps the same order.
    ApplicationStateMonitor.getInstance().activityStarted();
  }

  @Override
  public void onStop() {
    super.onStop();
    ApplicationStateMonitor.getInstance().activityStopped();
  }
}
