/*
 * Base for PasswordLoginActivity that ties Hilt injection to the activity lifecycle. The
 * constructor registers a context-available listener, and when the context arrives it calls
 * inject(). inject() gets the activity component through a lazily built ActivityComponentManager
 * and passes the activity to PasswordLoginActivity_GeneratedInjector. The default view-model
 * factory is also replaced so that Hilt view models resolve from the same component.
 */
package pl.velvolin.profile.login.steps;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import pl.velvolin.profile.BaseLoginActivity;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class.
 */
public abstract class Hilt_PasswordLoginActivity extends BaseLoginActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject() run its body only once, however many times it is called.
   */
  private boolean injected = false;

  public Hilt_PasswordLoginActivity() {
    super();
    _initHiltInternal();
  }

  public void inject() {
    // The cast assumes the running object is a PasswordLoginActivity subclass. The flag is set
    // before injecting, so a call that re-enters inject() while injection is under way does
    // nothing.
    if (!injected) {
      injected = true;
      ((PasswordLoginActivity_GeneratedInjector) generatedComponent()).injectPasswordLoginActivity(UnsafeCasts.<PasswordLoginActivity>unsafeCast(this));
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field and the lock let concurrent first callers create
    // only one manager, and later calls skip the lock.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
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
    // Hilt's factory serves Hilt view models and hands any others to the superclass's default
    // factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
