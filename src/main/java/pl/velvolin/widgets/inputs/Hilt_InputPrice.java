/*
 * Base view for InputPrice that injects its fields as soon as any constructor finishes. The
 * component manager is created lazily on first use and then cached, and the injected component is
 * obtained through it.
 */
package pl.velvolin.widgets.inputs;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import org.jetbrains.annotations.Nullable;

public abstract class Hilt_InputPrice extends GenericInputBase implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  public Hilt_InputPrice(@Nullable Context context) {
    super(context);
    // Injection runs after the super constructor returns, so injected fields are still unset
    // during that super call.
    inject();
  }

  public Hilt_InputPrice(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_InputPrice(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  public void inject() {
    // The flag makes injection happen at most once, even if inject is called again after
    // construction.
    if (!injected) {
      injected = true;
      ((InputPrice_GeneratedInjector) generatedComponent()).injectInputPrice(UnsafeCasts.<InputPrice>unsafeCast(this));
    }
  }


  @Override
  public final ViewComponentManager componentManager() {
    // Created on first access only; later calls return the same manager.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public ViewComponentManager createComponentManager() {
    // false creates the manager without fragment bindings; subclasses may override this to supply
    // a different manager.
    return new ViewComponentManager(this, false);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
