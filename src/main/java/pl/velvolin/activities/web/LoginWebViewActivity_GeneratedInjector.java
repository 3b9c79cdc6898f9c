package pl.velvolin.activities.web;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoginWebViewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LoginWebViewActivity_GeneratedInjector {
  /**
   * Called from Hilt_LoginWebViewActivity.inject, at most once per activity because of its injected
   * flag.
   */
  void injectLoginWebViewActivity(LoginWebViewActivity loginWebViewActivity);
}
