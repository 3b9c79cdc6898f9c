/*
 * Base class for ServicePointPickerActivity that wires up Hilt injection and the tracing agent's
 * lifecycle hooks. Both constructors register a context-available listener, so inject() runs when
 * the activity receives its context, which AndroidX does before onCreate. inject() gets the
 * activity component through a lazily built ActivityComponentManager and casts it to the
 * activity's injector interface. onStart and onStop report to ApplicationStateMonitor, and the
 * default view-model factory is wrapped so that Hilt can build view models.
 */
package com.norravia.delivery.pl.impl.ui.point.picker;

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
public abstract class Hilt_ServicePointPickerActivity extends AppCompatActivity implements GeneratedComponentManagerHolder,
    TraceFieldInterface {
  public Trace _nr_trace;

  /**
   * volatile, so the double-checked locking in componentManager() publishes a fully built manager
   * to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps inject() to a single run even if the context callback fires again.
   */
  private boolean injected = false;

  public Hilt_ServicePointPickerActivity() {
    super();
    _initHiltInternal();
  }

  public Hilt_ServicePointPickerActivity(int contentLayoutId) {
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
  public final ActivityComponentManager componentManager() {
    // The first check skips the lock once the manager is set. The second check, inside the lock,
    // stops two racing threads from each creating a manager.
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
   * Not final, so a subclass may supply a different manager. It is called only from
   * componentManager(), at most once per instance.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injection runs, so a later call never retries even if injection
      // throws. The component must implement ServicePointPickerActivity_GeneratedInjector, or the
      // cast below throws ClassCastException.
      injected = true;
      ((ServicePointPickerActivity_GeneratedInjector) generatedComponent()).injectServicePointPickerActivity(UnsafeCasts.<ServicePointPickerActivity>unsafeCast(this));
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    ApplicationStateMonitor.getInstance().activityStarted();
  }

  @Override
  public void onStop() {
    super.onStop();
    ApplicationStateMonitor.getInstance().activityStopped();
  }

  @Override
  public void _nr_setTrace(Trace nr_trace) {
      try {
          this._nr_trace = nr_trace;
      } catch (Exception e) {
      }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the framework's default factory, so view models that Hilt knows are built by Hilt and
    // all others fall back to the wrapped factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
