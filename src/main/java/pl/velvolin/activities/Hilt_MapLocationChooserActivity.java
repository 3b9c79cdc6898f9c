package pl.velvolin.activities;

import dagger.hilt.internal.UnsafeCasts;

import pl.norravia.location.map.ui.activity.MapActivity;

/**
 * Hilt base of MapLocationChooserActivity: its superclass is already a Hilt activity, which holds the
 * component and injects on context availability; this base only injects the activity's own members in
 * place of the superclass's.
 */
public abstract class Hilt_MapLocationChooserActivity extends MapActivity {
  private boolean injected = false;

  Hilt_MapLocationChooserActivity() {
    super();
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((MapLocationChooserActivity_GeneratedInjector) this.generatedComponent()).injectMapLocationChooserActivity(UnsafeCasts.<MapLocationChooserActivity>unsafeCast(this));
    }
  }
}
