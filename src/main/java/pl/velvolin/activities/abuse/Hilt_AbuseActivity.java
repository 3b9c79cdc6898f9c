/*
 * Performs field injection into AbuseActivity and reports start and stop events to an application
 * state monitor. Construction registers a context-available listener that calls inject. The inject
 * method reaches the activity component through a component manager that is built lazily on first
 * use. The default view model factory is replaced by one from the Hilt activity factories, which
 * wraps the superclass factory, and a trace field is exposed for an instrumentation agent to set.
 */
package pl.velvolin.activities.abuse;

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
 * A generated base class to be used as a parent of {@link AbuseActivity}.
 */
@Instrumented
public abstract class Hilt_AbuseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder,
    TraceFieldInterface {
  public Trace _nr_trace;

  /**
   * Declared volatile so that the double-checked lock in componentManager makes a fully
   * constructed manager visible to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Once set, later calls to inject, whether from the listener or from elsewhere, do nothing.
   */
  private boolean injected = false;

  public Hilt_AbuseActivity() {
    super();
    _initHiltInternal();
  }

  @SuppressWarnings("unused")
  public Hilt_AbuseActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Defers injection until the activity's context becomes available, instead of running it
    // inside the constructor.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public void inject() {
    // The flag is set before injecting, so a reentrant call made during injection cannot inject a
    // second time.
    if (!injected) {
      injected = true;
      ((AbuseActivity_GeneratedInjector) this.generatedComponent()).injectAbuseActivity(UnsafeCasts.<AbuseActivity>unsafeCast(this));
    }
  }

  @Override
  public void _nr_setTrace(Trace trace) {
    try {
      this._nr_trace = trace;
    } catch (Exception e) {
    }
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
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
}
