/*
 * Base activity that PersonalProfileActivity extends to receive injection. Both constructors
 * register a context-available listener that calls inject, which casts the lazily created
 * component to PersonalProfileActivity_GeneratedInjector and fills the activity's members once.
 * onCreate then fetches a SavedStateHandleHolder from the component manager, and onDestroy clears
 * it. The default ViewModel factory is replaced by one built from this activity, with the
 * superclass factory passed along as the fallback.
 */
package com.norravia.useraccounts.profile.personal;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PersonalProfileActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile lets the unsynchronised null check in componentManager see a fully published manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Guards inject so members are set at most once per activity instance.
   */
  private boolean injected = false;

  public Hilt_PersonalProfileActivity() {
    super();
    _initHiltInternal();
  }

  public Hilt_PersonalProfileActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Context-available listeners fire during the activity's onCreate, so injected fields are
    // ready once a subclass's super.onCreate call returns.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer check avoids taking the lock after the first creation, and
    // the inner check stops two threads that both saw null from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    // The flag is set before injecting, so a repeated call, whether from the listener or from an
    // explicit call, skips injection.
    if (!injected) {
      injected = true;
      ((PersonalProfileActivity_GeneratedInjector) generatedComponent()).injectPersonalProfileActivity(UnsafeCasts.<PersonalProfileActivity>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  private void initSavedStateHandleHolder() {
    // When the Application is not a GeneratedComponentManager, the holder stays null, and
    // onDestroy's null check then skips clearing.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are supplied only when the holder reports itself invalid. An already valid holder
      // keeps its existing state.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null whenever initSavedStateHandleHolder skipped assignment, for example if onCreate never
    // reached it.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the activity's normal factory. Requests for view models outside the injection graph
    // can fall back to it.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
