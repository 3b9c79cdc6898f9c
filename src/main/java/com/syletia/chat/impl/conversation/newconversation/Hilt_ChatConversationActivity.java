/*
 * Base activity that connects ChatConversationActivity to Hilt. Both constructors register a
 * context-available listener that runs inject(), so the fields are filled while the activity's
 * onCreate chain runs, before a subclass's code after super.onCreate executes. The component
 * manager is built lazily and once. onCreate then prepares the saved-state holder used for view
 * model creation, and onDestroy clears it.
 */
package com.syletia.chat.impl.conversation.newconversation;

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

public abstract class Hilt_ChatConversationActivity extends AppCompatActivity implements
        GeneratedComponentManagerHolder {
  /**
   * Declared volatile so the double-checked locking in componentManager() never publishes a partly
   * constructed manager to another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Guards inject() so that a second context-available callback or an explicit call does not
   * inject the fields twice.
   */
  private boolean injected = false;

  public Hilt_ChatConversationActivity() {
    _initHiltInternal();
  }

  public Hilt_ChatConversationActivity(int contentLayoutId) {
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

  /**
   * Runs only when the application exposes a generated component; if the holder has no extras yet,
   * it receives the activity's default view model creation extras.
   */
  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Wraps the default factory so that Hilt-annotated view models are built through the component,
   * while other view models fall back to the superclass factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(
              this,
              super.getDefaultViewModelProviderFactory()
      );
  }

  /**
   * The null check outside the lock skips synchronization after the first call; the inner check
   * stops two threads that both saw null from creating two managers.
   */
  @Override
  public final ActivityComponentManager componentManager() {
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
   * Because componentManager() caches the result, this runs at most once per activity instance.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  /**
   * The flag is set before injecting, so a reentrant call during injection returns immediately.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((ChatConversationActivity_GeneratedInjector) this.generatedComponent()).injectChatConversationActivity(UnsafeCasts.<ChatConversationActivity>unsafeCast(this));
    }
  }

  /**
   * The holder is cleared after the superclass's teardown; the null check covers an application
   * without a generated component, where onCreate never assigns the holder.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
