/*
 * Base LinearLayout for AdDescriptionWidget that asks Hilt to inject the widget's dependencies as
 * soon as the view is constructed. Each of the four constructors calls the matching parent
 * constructor and then inject(). inject() reaches the view's Hilt component through
 * componentManager(), which creates the manager on first use, then casts the component to the
 * widget's injector.
 */
package pl.velvolin.app.ad.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AdDescriptionWidget extends LinearLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  /**
   * Guards inject() so members are injected only once per instance, even if it is called again
   * after construction.
   */
  private boolean injected = false;

  public Hilt_AdDescriptionWidget(Context context) {
    super(context);
    inject();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((AdDescriptionWidget_GeneratedInjector) generatedComponent()).injectAdDescriptionWidget(UnsafeCasts.<AdDescriptionWidget>unsafeCast(this));
    }
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Created lazily because inject() runs from inside the constructors; later calls reuse the
    // same manager.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public Hilt_AdDescriptionWidget(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_AdDescriptionWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @TargetApi(21)
  public Hilt_AdDescriptionWidget(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    inject();
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
