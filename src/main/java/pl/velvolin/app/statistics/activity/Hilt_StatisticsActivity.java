/*
 * Injects the statistics activity's dependencies once a context becomes available. The constructor
 * registers a listener that calls injectOnce, which reaches the component through
 * getComponentManager; that getter builds its manager lazily on first use.
 */
package pl.velvolin.app.statistics.activity;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.norravia.common.ui.CollapsingToolbarActivity;

import e.b.c.c_2;
import e.b.c.e_2;

import app.core.ui.statistics.activity.StatisticsActivityComponent;

import c.a.e.d_2;

public abstract class Hilt_StatisticsActivity extends CollapsingToolbarActivity implements c_2 {

    /**
     * Volatile so that getComponentManager's unlocked check sees a fully built manager.
     */
    public volatile e.b.b.c.d.a componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_StatisticsActivity() {
        super();
        this.registerContextListener();
    }

    public final void registerContextListener() {
        this.addOnContextAvailableListener(new d_2() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_StatisticsActivity.this.injectOnce();
            }
        });
    }

    /**
     * The second null check inside the lock stops two threads from each creating a manager.
     */
    public final e.b.b.c.d.a getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public e.b.b.c.d.a createComponentManager() {
        return new e.b.b.c.d.a(this);
    }

    public void injectOnce() {
        // The flag is set before injection, so a repeated context callback skips it.
        if (!this.injected) {
            this.injected = true;
            ((StatisticsActivityComponent) this.generatedComponent()).injectActivity((StatisticsActivity) e_2.a(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return e.b.b.c.c.a.a(this, super.getDefaultViewModelProviderFactory());
    }
}
