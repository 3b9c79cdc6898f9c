/*
 * Base activity that injects its dependencies through Hilt and reports its start and stop to
 * ApplicationStateMonitor. The constructor registers a listener that calls inject once a context
 * is available. inject goes through the lazily built ActivityComponentManager, and the injected
 * flag limits each instance to a single injection.
 */
package com.syletia.chat.myconversations.newlisting;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.chat.shared.di.components.ChatConversationsActivityComponent;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

@Instrumented
public abstract class Hilt_ChatConversationsActivity extends AppCompatActivity implements GeneratedComponentManager, TraceFieldInterface {
    /**
     * Created lazily by getComponentManager under componentLock; it is volatile so the unlocked
     * null check sees a fully constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    public Trace nrTrace;

    public Hilt_ChatConversationsActivity() {
        super();
        // Registering here, in the constructor, means inject runs as soon as the activity's
        // context becomes available.
        this.registerInjectionListener();
    }

    public final void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    // Injects the activity's dependencies only once.
    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so any later call, including one made during
            // injection itself, does nothing.
            injected = true;
            ((ChatConversationsActivityComponent) generatedComponent()).injectActivity(
                    UnsafeCasts.<ChatConversationsActivity>unsafeCast(this));

        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's default factory so that view models can receive Hilt-provided
        // dependencies.
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void _nr_setTrace(Trace nrTrace) {
        try {
            this.nrTrace = nrTrace;
        } catch (Exception e) {

        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // Each start report here is paired with a stop report in onStop, and both are sent after
        // the superclass has handled the lifecycle event.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
