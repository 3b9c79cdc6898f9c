/*
 * Supplies AdjustInitializer instances to Dagger from three providers: a Tracker, a developer-mode
 * Boolean and a Country. create() only wraps the providers. Each get() reads all three in that
 * order and hands the values to newInstance, which calls the constructor directly.
 */
package pl.velvolin.initialiser;

import com.norravia.common.core.Country;
import com.norravia.common.util.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class AdjustInitializer_Factory implements Factory<AdjustInitializer> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<Boolean> isDeveloperModeProvider;

  private final Provider<Country> countryProvider;

  public AdjustInitializer_Factory(Provider<Tracker> trackerProvider,
      Provider<Boolean> isDeveloperModeProvider, Provider<Country> countryProvider) {
    this.trackerProvider = trackerProvider;
    this.isDeveloperModeProvider = isDeveloperModeProvider;
    this.countryProvider = countryProvider;
  }

  @Override
  public AdjustInitializer get() {
    // The Boolean from isDeveloperModeProvider is unboxed for newInstance's boolean parameter, so
    // a null from that provider throws NullPointerException before any initializer is built.
    return newInstance(trackerProvider.get(), isDeveloperModeProvider.get(), countryProvider.get());
  }

  public static AdjustInitializer_Factory create(Provider<Tracker> trackerProvider,
      Provider<Boolean> isDeveloperModeProvider, Provider<Country> countryProvider) {
    return new AdjustInitializer_Factory(trackerProvider, isDeveloperModeProvider, countryProvider);
  }

  // Callers that already hold the three values can use this and skip the providers entirely.
  public static AdjustInitializer newInstance(Tracker tracker, boolean isDeveloperMode,
      Country country) {
    return new AdjustInitializer(tracker, isDeveloperMode, country);
  }
}
