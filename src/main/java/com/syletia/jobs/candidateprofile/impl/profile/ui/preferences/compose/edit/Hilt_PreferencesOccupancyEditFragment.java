package com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.compose.edit;

import com.syletia.jobs.candidateprofile.impl.profile.ui.AutoSuggestEditFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of PreferencesOccupancyEditFragment: its superclass is an entry point already, so only the injection of
 * this class's members is its own.
 */
public abstract class Hilt_PreferencesOccupancyEditFragment extends AutoSuggestEditFragment {
  private boolean injected = false;

  Hilt_PreferencesOccupancyEditFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PreferencesOccupancyEditFragment_GeneratedInjector) this.generatedComponent()).injectPreferencesOccupancyEditFragment(UnsafeCasts.<PreferencesOccupancyEditFragment>unsafeCast(this));
    }
  }
}
