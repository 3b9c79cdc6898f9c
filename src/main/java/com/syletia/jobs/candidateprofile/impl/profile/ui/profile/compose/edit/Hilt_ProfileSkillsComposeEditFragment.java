package com.syletia.jobs.candidateprofile.impl.profile.ui.profile.compose.edit;

import com.syletia.jobs.candidateprofile.impl.profile.ui.AutoSuggestEditFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of ProfileSkillsComposeEditFragment: its Hilt superclass holds the component; this injects the
 * fragment's members (its superclass's included) when it is attached.
 */
public abstract class Hilt_ProfileSkillsComposeEditFragment extends AutoSuggestEditFragment {
  private boolean injected = false;

  Hilt_ProfileSkillsComposeEditFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ProfileSkillsComposeEditFragment_GeneratedInjector) this.generatedComponent()).injectProfileSkillsComposeEditFragment(UnsafeCasts.<ProfileSkillsComposeEditFragment>unsafeCast(this));
    }
  }
}
