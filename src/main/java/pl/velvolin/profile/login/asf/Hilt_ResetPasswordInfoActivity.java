/*
 * Base activity that injects ResetPasswordInfoActivity's dependencies and owns its Hilt component.
 * The constructor registers a listener so that, once a context is available, inject() fetches the
 * component through componentManager(), which builds the ActivityComponentManager lazily, and
 * injects this activity through it. getDefaultViewModelProviderFactory routes ViewModel creation
 * through Hilt's activity factory.
 */
package pl.velvolin.profile.login.asf;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.norravia.common.ui.CollapsingToolbarActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ResetPasswordInfoActivity extends CollapsingToolbarActivity implements
    GeneratedComponentManagerHolder {
  /**
   * volatile is required for the double-checked locking in componentManager(); without it another
   * thread could see a partly built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards against injecting twice, since inject() is public and may be reached again after the
   * listener has run.
   */
  private boolean injected = false;

  public Hilt_ResetPasswordInfoActivity() {
    super();
    // Registering here means injection happens whenever the context becomes available, without
    // subclasses calling inject() themselves.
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
    // First check skips locking once the manager exists; the second, under the lock, stops two
    // threads that both saw null from each creating a manager.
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
   * Not final, so a subclass can supply a different manager; it is called at most once per
   * activity, from componentManager().
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant or later call returns without injecting
      // again.
      injected = true;
      ((ResetPasswordInfoActivity_GeneratedInjector) generatedComponent()).injectResetPasswordInfoActivity(UnsafeCasts.<ResetPasswordInfoActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so Hilt-known view models are created from the component while
    // others fall back to the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
