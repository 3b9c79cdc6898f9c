/*
 * Injects dependencies into SeekerActivity through Hilt and reports the activity's start and stop
 * to New Relic's ApplicationStateMonitor. Both constructors register a listener that calls
 * inject() once the context is available. inject() asks componentManager() for the generated
 * component and casts it to SeekerActivity_GeneratedInjector to fill the activity's members.
 * componentManager() creates the ActivityComponentManager lazily, using double-checked locking so
 * only one instance is created. The default ViewModel factory is wrapped by Hilt's activity
 * factory.
 */
package com.syletia.services.impl;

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
public abstract class Hilt_SeekerActivity extends AppCompatActivity implements GeneratedComponentManagerHolder, TraceFieldInterface {
    /**
     * Volatile so a thread that skips the lock in componentManager() still sees a fully
     * constructed manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject() so repeated context callbacks or explicit calls inject only once.
     */
    private boolean injected = false;
    public Trace _nr_trace;

    public Hilt_SeekerActivity() {
        this._initHiltInternal();
    }

    public Hilt_SeekerActivity(int contentLayoutId) {
        super(contentLayoutId);
        this._initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection waits until the activity has a context rather than running in the constructor.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the injector call, so if that call throws, later inject()
            // calls do not retry.
            injected = true;
            ((SeekerActivity_GeneratedInjector) generatedComponent()).injectSeekerActivity(UnsafeCasts.<SeekerActivity> unsafeCast(this));
        }
    }

    /**
     * Stores the trace object handed in by the New Relic agent.
     */
    @Override
    public void _nr_setTrace(Trace nr_trace) {
        try {
            _nr_trace = nr_trace;
        } catch (Exception e) {
            //Failed to set _nr_trace
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * componentManager() calls this hook at most once, inside its lock.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The outer check avoids locking once the manager exists. The inner check stops a second
        // thread that waited on the lock from creating another manager.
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
        // Hilt's activity factory is used for ViewModel creation, and the superclass factory is
        // passed in for it to build on.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Notifies the monitor after the framework's own onStart has run. onStop mirrors this with
        // activityStopped.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
