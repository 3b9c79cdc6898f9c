/*
 * Base class that wires the filtering activity into Hilt. The constructor registers a listener,
 * and once the activity has its context the listener calls inject. inject asks the activity
 * component for its injector and fills the activity's fields once.
 */
package pl.velvolin.filtering;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.norravia.common.ui.CollapsingToolbarActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AdsFilteringActivity extends CollapsingToolbarActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * The flag is set before the injector runs, so any later call does nothing and a failed
   * injection is not retried.
   */
  private boolean injected = false;

  public Hilt_AdsFilteringActivity() {
    super();
    _initHiltInternal();
  }

  public void inject() {
    if ((!injected)) {
      injected = true;
      ((AdsFilteringActivity_GeneratedInjector) generatedComponent()).injectAdsFilteringActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // This is double-checked locking. The volatile field lets the unlocked first read see a fully
    // built manager, and the second check inside the lock stops two threads from each creating
    // one.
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
    // The superclass factory is passed to Hilt as the fallback for ViewModels it does not handle.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
