/*
 * Base for BadgeAchievedActivity that adds Hilt injection and New Relic tracing hooks to an
 * AppCompatActivity. Each constructor registers a context-available listener that calls inject(),
 * which resolves the activity component through a lazily built ActivityComponentManager and
 * injects the activity once. The view-model factory is swapped for Hilt's. onStart and onStop also
 * report to ApplicationStateMonitor, so the agent can track whether the app is in the foreground.
 */
package pl.velvolin.sellerreputation.badges.ui;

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
public abstract class Hilt_BadgeAchievedActivity extends AppCompatActivity implements GeneratedComponentManagerHolder,
    TraceFieldInterface {
    /**
     * Holds the trace object that the agent passes in through _nr_setTrace.
     */
    public Trace _nr_trace;

  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stops a second injection if inject() is called again after the first one.
   */
  private boolean injected = false;

  public Hilt_BadgeAchievedActivity() {
    super();
    _initHiltInternal();
  }

  public void inject() {
    // The flag is set before the injector runs, so a call that re-enters inject() during injection
    // returns at once. The cast assumes the running object is a BadgeAchievedActivity.
    if (!injected) {
      injected = true;
      ((BadgeAchievedActivity_GeneratedInjector) generatedComponent()).injectBadgeAchievedActivity(UnsafeCasts.<BadgeAchievedActivity>unsafeCast(this));
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking on a volatile field: only the first caller under contention builds
    // the manager, and later reads take no lock.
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
   * Passes the layout id to AppCompatActivity and must still register the injection listener, or
   * activities built this way would never be injected.
   */
  public Hilt_BadgeAchievedActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  /**
   * Injection waits until the activity has a context, because the component manager needs one to
   * find the application's components.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

    @Override
    public void _nr_setTrace(Trace trace) {
        try {
            this._nr_trace = trace;
        } catch (Exception e) {
        }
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
    // Hilt view models are built from this activity's component, and any other view models fall
    // back to the superclass's factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after the superclass start, so the monitor is told about the activity only once the
        // activity has started.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Mirrors onStart: each stop is reported once the superclass has stopped the activity,
        // which keeps the monitor's start and stop counts in step.
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
