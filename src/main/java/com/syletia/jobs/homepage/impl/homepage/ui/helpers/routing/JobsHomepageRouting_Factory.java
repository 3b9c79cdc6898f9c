package com.syletia.jobs.homepage.impl.homepage.ui.helpers.routing;

import androidx.activity.ComponentActivity;
import com.syletia.jobs.candidateprofile.CandidateProfileHelper;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class JobsHomepageRouting_Factory {
  private final Provider<CandidateProfileHelper> candidateProfileHelperProvider;

  public JobsHomepageRouting_Factory(Provider<CandidateProfileHelper> candidateProfileHelperProvider) {
    this.candidateProfileHelperProvider = candidateProfileHelperProvider;
  }

  public JobsHomepageRouting get(ComponentActivity activity) {
    return newInstance(activity, candidateProfileHelperProvider.get());
  }

  public static JobsHomepageRouting_Factory create(
      Provider<CandidateProfileHelper> candidateProfileHelperProvider) {
    return new JobsHomepageRouting_Factory(candidateProfileHelperProvider);
  }

  public static JobsHomepageRouting newInstance(ComponentActivity activity,
      CandidateProfileHelper candidateProfileHelper) {
    return new JobsHomepageRouting(activity, candidateProfileHelper);
  }
}
