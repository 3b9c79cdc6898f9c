/*
 * Injects dependencies into this activity once its context becomes available, and supplies the
 * component and view-model factory that injection relies on. Both constructors register a listener
 * that calls inject(). inject() then gets the component through generatedComponent(), which lazily
 * builds an ActivityComponentManager, casts it to UserAdsActivity_GeneratedInjector and fills in
 * the UserAdsActivity instance. onStart and onStop report to the New Relic ApplicationStateMonitor
 * after the superclass call.
 */
package pl.velvolin.app.userads.activity;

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
public abstract class Hilt_UserAdsActivity extends AppCompatActivity implements GeneratedComponentManagerHolder,
        TraceFieldInterface {
    public Trace _nr_trace;

    /**
     * Created lazily by componentManager(); volatile so that a thread passing the unlocked null
     * check sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before the injector runs, so a second call to inject() returns without injecting again.
     */
    private boolean injected = false;

    public Hilt_UserAdsActivity() {
        _initHiltInternal();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((UserAdsActivity_GeneratedInjector) generatedComponent())
                    .injectUserAdsActivity((UserAdsActivity) UnsafeCasts.<UserAdsActivity>unsafeCast(this));
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public Hilt_UserAdsActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection runs in this callback rather than in the constructor because the activity has
        // no usable context while it is being constructed.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }
    @Override
    public void _nr_setTrace(Trace nr_trace) {
        try {
            _nr_trace = nr_trace;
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
        // Passes the superclass factory in as the delegate, so view models are created through
        // Hilt's activity-level factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onStart()
    {
        super.onStart();
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
