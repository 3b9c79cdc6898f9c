/*
 * Adds lazy injection-component creation and one-time member injection to the new delivery creator
 * screen, which is a CollapsingToolbarActivity. A listener registered in the constructor calls
 * injectMembers once a context is available; that call fetches the component through
 * generatedComponent, which getComponent creates at most once.
 */
package com.norravia.delivery.bg.activity;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.norravia.common.ui.CollapsingToolbarActivity;

import e.b.c.e_2;
import modules.app.features.delivery.di.NewDeliveryCreatorComponent;

public abstract class Hilt_NewDeliveryCreatorActivity extends CollapsingToolbarActivity implements e.b.c.c_2 {
    // Generated Component holder.
    // Marked as volatile for double-check locking to work for thread safety.
    public volatile e.b.b.c.d.a component;

    // Lock to prevent race condition for creating the component singleton.
    public final Object componentLock = new Object();

    /**
     * Flipped to true before the inject call, which keeps injection to a single run.
     */
    public boolean injected = false;

    public Hilt_NewDeliveryCreatorActivity() {
        // Registering here means the listener exists before the activity's context becomes
        // available.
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
     * Reached only inside getComponent's lock, so each activity builds one component.
     */
    public e.b.b.c.d.a createComponent() {
        return new e.b.b.c.d.a(this);
    }

    public void injectMembers() {
        // Guards against injecting twice if injectMembers is called again.
        if (!injected) {
            injected = true;
            ((NewDeliveryCreatorComponent) generatedComponent()).injectNewDeliveryCreatorActivity((NewDeliveryCreatorActivity) e_2.a(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the holder, so calling this first triggers its creation.
        return getComponent().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return e.b.b.c.c.a.a(this, super.getDefaultViewModelProviderFactory());
    }
}
