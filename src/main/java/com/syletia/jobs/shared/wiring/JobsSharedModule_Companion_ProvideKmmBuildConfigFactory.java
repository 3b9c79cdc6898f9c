/*
 * Builds the shared code's KmmBuildConfig from five providers: the staging flag, the
 * developer-mode flag, the country code, the language and a UserAgentProvider. get() hands these
 * values to JobsSharedModule.Companion.provideKmmBuildConfig and returns what that method makes.
 * The class keeps no config, so each get() builds a new one, and the singleton scope in its
 * metadata is kept by the component holding the factory.
 */
package com.syletia.jobs.shared.wiring;

import com.norravia.common.network.UserAgentProvider;
import com.syletia.jobs.shared.network.KmmBuildConfig;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JobsSharedModule_Companion_ProvideKmmBuildConfigFactory implements Factory<KmmBuildConfig> {
  // The two Boolean and two String providers share their types, so only their order tells them
  // apart: get() passes staging, developer mode, country code and language in that order.
  private final Provider<Boolean> isStagingProvider;

  private final Provider<Boolean> isDeveloperModeProvider;

  private final Provider<String> countryCodeProvider;

  private final Provider<String> languageProvider;

  // Supplies the UserAgentProvider object itself, which is passed on whole to the module method.
  private final Provider<UserAgentProvider> userAgentProvider;

  public JobsSharedModule_Companion_ProvideKmmBuildConfigFactory(
      Provider<Boolean> isStagingProvider, Provider<Boolean> isDeveloperModeProvider,
      Provider<String> countryCodeProvider, Provider<String> languageProvider,
      Provider<UserAgentProvider> userAgentProvider) {
    this.isStagingProvider = isStagingProvider;
    this.isDeveloperModeProvider = isDeveloperModeProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.languageProvider = languageProvider;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public KmmBuildConfig get() {
    // The boxed flags are unboxed here, so a provider returning null would throw at this point.
    return provideKmmBuildConfig(isStagingProvider.get(), isDeveloperModeProvider.get(), countryCodeProvider.get(), languageProvider.get(), userAgentProvider.get());
  }

  public static JobsSharedModule_Companion_ProvideKmmBuildConfigFactory create(
      Provider<Boolean> isStagingProvider, Provider<Boolean> isDeveloperModeProvider,
      Provider<String> countryCodeProvider, Provider<String> languageProvider,
      Provider<UserAgentProvider> userAgentProvider) {
    return new JobsSharedModule_Companion_ProvideKmmBuildConfigFactory(isStagingProvider, isDeveloperModeProvider, countryCodeProvider, languageProvider, userAgentProvider);
  }

  // Rejects a null result from the module method, so callers get a config or an exception.
  public static KmmBuildConfig provideKmmBuildConfig(boolean isStaging, boolean isDeveloperMode,
      String countryCode, String language, UserAgentProvider userAgentProvider) {
    return Preconditions.checkNotNullFromProvides(JobsSharedModule.Companion.provideKmmBuildConfig(isStaging, isDeveloperMode, countryCode, language, userAgentProvider));
  }
}
