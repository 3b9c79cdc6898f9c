/*
 * Base for the service point picker activity that ties field injection and view model creation to
 * the activity lifecycle. Both constructors register a context-available listener that calls
 * inject. inject casts the lazily built component to the activity's injector interface and fills
 * the subclass fields once. componentManager creates the ActivityComponentManager on first use
 * under a lock. getDefaultViewModelProviderFactory routes view models through the same component.
 * onStart and onStop also report the activity to the tracing agent's state monitor.
 */
package com.norravia.delivery.returns.point.picker;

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

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class.
 */
@Instrumented
public abstract class Hilt_ReturnsServicePointPickerActivity extends AppCompatActivity implements GeneratedComponentManagerHolder, TraceFieldInterface {
  /**
   * volatile so the double-checked lock in componentManager publishes a fully built manager to
   * threads that skip the synchronized block.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so a repeated context-available callback does not set the fields a second time.
   */
  private boolean injected = false;

  public Hilt_ReturnsServicePointPickerActivity() {
    super();
    _initHiltInternal();
  }

  public Hilt_ReturnsServicePointPickerActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  /**
   * Injection waits until the activity has a Context, so the fields are set during super.onCreate,
   * before a subclass's onCreate body runs.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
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
      ((ReturnsServicePointPickerActivity_GeneratedInjector) generatedComponent()).injectReturnsServicePointPickerActivity(UnsafeCasts.<ReturnsServicePointPickerActivity>unsafeCast(this));
    }
  }

  public Trace _nr_trace;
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
  public void _nr_setTrace(Trace trace) {
    try {
      this._nr_trace = trace;
    } catch (Exception e) {
    }
  }

  /**
   * Wraps the default factory so that view models with injected constructors are built from this
   * activity's component.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
