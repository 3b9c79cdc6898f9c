/*
 * Base activity that connects PointPickerTextSearchActivity to Hilt. Both constructors register a
 * context-available listener. When the activity gets its context, that listener calls inject,
 * which casts the activity component to its injector entry point and fills the subclass's fields.
 * The component manager is created lazily and serves both injection and generatedComponent
 * callers. The default ViewModel factory is wrapped so Hilt ViewModels can be created for this
 * activity.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.pointPicker;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PointPickerTextSearchActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked read in componentManager sees a fully built manager once another
   * thread has set it.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_PointPickerTextSearchActivity() {
    _initHiltInternal();
  }


  @SuppressWarnings("nullness:initialization.invalid.field.write.initialized")
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(@NonNull Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer null test skips the lock after the first creation, and the
    // inner test under the lock stops two racing threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }


  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so that Hilt-bound ViewModels resolve through this activity's
    // component, while other ViewModels still use the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Inject the Hilt members into this activity, once.
   */
  public void inject() {
    if (!injected) {
      // The flag is set before the injection call, so a repeated context callback or an explicit
      // second call to inject does nothing.
      injected = true;
      ((PointPickerTextSearchActivity_GeneratedInjector) generatedComponent()).injectPointPickerTextSearchActivity((PointPickerTextSearchActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  public Hilt_PointPickerTextSearchActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }
}
