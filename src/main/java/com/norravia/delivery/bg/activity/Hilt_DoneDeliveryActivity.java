/*
 * Builds this screen's injection component lazily and injects the activity's members once, when
 * the activity's context becomes available. The constructor registers the listener, whose callback
 * calls injectMembers, which reaches the component through generatedComponent and getComponent,
 * and getComponent creates the component at most once under componentLock. The class also reports
 * each start and stop to ApplicationStateMonitor and keeps the trace handed in through
 * _nr_setTrace.
 */
package com.norravia.delivery.bg.activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import e.b.c.e_2;
import modules.app.features.delivery.di.DoneDeliveryComponent;

@Instrumented
public abstract class Hilt_DoneDeliveryActivity extends AppCompatActivity implements e.b.c.c_2, TraceFieldInterface {


    /**
     * _nr_trace holds whatever _nr_setTrace last stored; componentLock is used only around the
     * first creation of component.
     */
    public Trace _nr_trace; public final java.lang.Object componentLock = new java.lang.Object();

    /**
     * Stays null until getComponent first runs; volatile so a thread that skips the lock still
     * sees a fully built component.
     */
    public volatile e.b.b.c.d.a component;

    /**
     * Set before the inject call, so any later call to injectMembers returns without injecting
     * again.
     */
    public boolean injected = false;

    public Hilt_DoneDeliveryActivity() {
        // Registered in the constructor so the listener is in place before the activity receives
        // its context.
        registerContextListener();
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new c.a.e.d_2() {
            @Override
            public void onContextAvailable(Context context) {
                injectMembers();
            }
        });
    }

    public final e.b.b.c.d.a getComponent() {
        // Double-checked locking: the outer check skips the lock once the component exists, and
        // the inner check stops two threads that both saw null from creating two components.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    public e.b.b.c.d.a createComponent() {
        return new e.b.b.c.d.a(this);
    }

    public void injectMembers() {
        // The component is cast to the screen's component type, so createComponent must yield one
        // that provides it.
        if (!injected) {
            injected = true;
            ((DoneDeliveryComponent) generatedComponent()).injectDoneDeliveryActivity((DoneDeliveryActivity)e_2.a(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponent().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return e.b.b.c.c.a.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void _nr_setTrace(Trace trace) {

        try {
            this._nr_trace = trace;

        } catch (Exception e) {
        }
    }
    @Override public void onStart(){
        super.onStart();
        // Paired with activityStopped in onStop, so each start reported here is matched by a stop.
        ApplicationStateMonitor.getInstance().activityStarted();

    }

    @Override public void onStop(){
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();

    }
}
