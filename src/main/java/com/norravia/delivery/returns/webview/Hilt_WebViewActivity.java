/*
 * Base activity that sets up Hilt field injection for WebViewActivity. Both constructors register
 * a context-available listener that calls inject once the activity has a context. The component
 * manager is created lazily under double-checked locking and then yields the activity component.
 * inject casts that component to the WebViewActivity entry point and injects the activity.
 */
package com.norravia.delivery.returns.webview;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WebViewActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked null check in componentManager only sees a manager that another
   * thread has fully built.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so the injection body runs at most once for this activity.
   */
  private boolean injected = false;

  public Hilt_WebViewActivity() {
    super();

    _initHiltInternal();
  }

  public Hilt_WebViewActivity(int contentLayoutId) {
    super(contentLayoutId);

    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Second check under the lock keeps two threads that both saw null from each building a
        // manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Not final, so a subclass may return another manager. componentManager calls it at most once.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    // Wraps the framework's default factory so that view models Hilt knows about are built from
    // the activity component, with the default factory as fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a later call from the listener or from a subclass
      // does nothing.
      injected = true;
      ((WebViewActivity_GeneratedInjector) this.generatedComponent()).injectWebViewActivity(UnsafeCasts.<WebViewActivity>unsafeCast(this));
    }
  }
}
