/*
 * Gives the loadable delivery details screen, a BaseBackActivity, a lazily created injection
 * component and a one-time member injection triggered when the context becomes available. The
 * constructor registers the listener, injectMembers asks generatedComponent for the component, and
 * getComponent builds it at most once under componentLock.
 */
package com.norravia.delivery.bg.activity;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.norravia.common.legacy.activities.BaseBackActivity;

import e.b.c.e_2;
import modules.app.features.delivery.di.LoadableDeliveryDetailsComponent;

public abstract class Hilt_LoadableDeliveryDetailsActivity extends BaseBackActivity implements e.b.c.c_2 {
    // Generated Component holder.
    // Marked as volatile for double-check locking to work for thread safety.
    public volatile e.b.b.c.d.a component;

    // Lock to prevent race condition for creating the component singleton.
    public final Object componentLock = new Object();

    /**
     * Set before injecting, so repeated context callbacks do not inject twice.
     */
    public boolean injected = false;

    public Hilt_LoadableDeliveryDetailsActivity() {
        // Done in the constructor so injection is hooked up before the activity gets its context.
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
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    /**
     * Called only from inside the lock in getComponent, so at most once per activity instance.
     */
    public e.b.b.c.d.a createComponent() {
        return new e.b.b.c.d.a(this);
    }

    public void injectMembers() {
        // The first call wins; the flag is plain, not volatile, and is read and written on the
        // thread running the callback.
        if (!injected) {
            injected = true;
            ((LoadableDeliveryDetailsComponent) generatedComponent()).injectLoadableDeliveryDetailsActivity((LoadableDeliveryDetailsActivity) e_2.a(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first call here creates the component through getComponent.
        return getComponent().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return e.b.b.c.c.a.a(this, super.getDefaultViewModelProviderFactory());
    }
}
