/*
 * Supplies NinjaPlushLaquesisInitializer to Dagger from fourteen providers: DevUtils, two Boolean
 * flags, NinjaDelegate, coroutine dispatchers, LaquesisHelper, LaquesisInitializer,
 * PlushInitializer, AnonymousAuthManager, an app version name String, Tracker, Country,
 * AdjustInitializer and BrazeTracker. create() and the constructor only store the providers, and
 * nothing is resolved before get(). Each get() reads every provider once, in declaration order,
 * and forwards the values by position to newInstance, which calls the constructor.
 */
package pl.velvolin.initialiser;

import com.norravia.common.auth.AnonymousAuthManager;
import com.norravia.common.core.Country;
import com.norravia.common.domain.AppCoroutineDispatchers;
import com.norravia.common.util.Tracker;
import com.norravia.tracker.BrazeTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import pl.velvolin.abtests.laquesis.LaquesisHelper;
import pl.velvolin.helpers.DevUtils;
import pl.velvolin.tracker2.client.NinjaDelegate;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class NinjaPlushLaquesisInitializer_Factory implements Factory<NinjaPlushLaquesisInitializer> {
  private final Provider<DevUtils> devUtilsProvider;

  // extraLogsProvider and isReleaseProvider have the same type, Provider<Boolean>, so only their
  // position in the constructor and in newInstance tells them apart. Swapping the two arguments
  // still compiles but swaps the flags.
  private final Provider<Boolean> extraLogsProvider;

  private final Provider<Boolean> isReleaseProvider;

  private final Provider<NinjaDelegate> ninjaDelegateProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  private final Provider<LaquesisHelper> laquesisHelperProvider;

  private final Provider<LaquesisInitializer> laquesisInitializerProvider;

  // When these providers are PlushInitializer_Factory and AdjustInitializer_Factory, one get()
  // here also runs their get() and, through them, their own provider reads.
  private final Provider<PlushInitializer> plushInitializerProvider;

  private final Provider<AnonymousAuthManager> anonymousAuthManagerProvider;

  private final Provider<String> appVersionNameProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<Country> countryProvider;

  private final Provider<AdjustInitializer> adjustInitializerProvider;

  private final Provider<BrazeTracker> brazeTrackerProvider;

  public NinjaPlushLaquesisInitializer_Factory(Provider<DevUtils> devUtilsProvider,
      Provider<Boolean> extraLogsProvider, Provider<Boolean> isReleaseProvider,
      Provider<NinjaDelegate> ninjaDelegateProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<LaquesisHelper> laquesisHelperProvider,
      Provider<LaquesisInitializer> laquesisInitializerProvider,
      Provider<PlushInitializer> plushInitializerProvider,
      Provider<AnonymousAuthManager> anonymousAuthManagerProvider,
      Provider<String> appVersionNameProvider, Provider<Tracker> trackerProvider,
      Provider<Country> countryProvider, Provider<AdjustInitializer> adjustInitializerProvider,
      Provider<BrazeTracker> brazeTrackerProvider) {
    this.devUtilsProvider = devUtilsProvider;
    this.extraLogsProvider = extraLogsProvider;
    this.isReleaseProvider = isReleaseProvider;
    this.ninjaDelegateProvider = ninjaDelegateProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.laquesisHelperProvider = laquesisHelperProvider;
    this.laquesisInitializerProvider = laquesisInitializerProvider;
    this.plushInitializerProvider = plushInitializerProvider;
    this.anonymousAuthManagerProvider = anonymousAuthManagerProvider;
    this.appVersionNameProvider = appVersionNameProvider;
    this.trackerProvider = trackerProvider;
    this.countryProvider = countryProvider;
    this.adjustInitializerProvider = adjustInitializerProvider;
    this.brazeTrackerProvider = brazeTrackerProvider;
  }

  @Override
  public NinjaPlushLaquesisInitializer get() {
    // Providers are read left to right, so one that throws stops the later reads and no
    // initializer is built. Both Boolean values are unboxed here, so a null from either provider
    // throws NullPointerException.
    return newInstance(devUtilsProvider.get(), extraLogsProvider.get(), isReleaseProvider.get(), ninjaDelegateProvider.get(), dispatchersProvider.get(), laquesisHelperProvider.get(), laquesisInitializerProvider.get(), plushInitializerProvider.get(), anonymousAuthManagerProvider.get(), appVersionNameProvider.get(), trackerProvider.get(), countryProvider.get(), adjustInitializerProvider.get(), brazeTrackerProvider.get());
  }

  // Wraps the providers without reading any of them. The same providers then serve every later
  // get() call.
  public static NinjaPlushLaquesisInitializer_Factory create(Provider<DevUtils> devUtilsProvider,
      Provider<Boolean> extraLogsProvider, Provider<Boolean> isReleaseProvider,
      Provider<NinjaDelegate> ninjaDelegateProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<LaquesisHelper> laquesisHelperProvider,
      Provider<LaquesisInitializer> laquesisInitializerProvider,
      Provider<PlushInitializer> plushInitializerProvider,
      Provider<AnonymousAuthManager> anonymousAuthManagerProvider,
      Provider<String> appVersionNameProvider, Provider<Tracker> trackerProvider,
      Provider<Country> countryProvider, Provider<AdjustInitializer> adjustInitializerProvider,
      Provider<BrazeTracker> brazeTrackerProvider) {
    return new NinjaPlushLaquesisInitializer_Factory(devUtilsProvider, extraLogsProvider, isReleaseProvider, ninjaDelegateProvider, dispatchersProvider, laquesisHelperProvider, laquesisInitializerProvider, plushInitializerProvider, anonymousAuthManagerProvider, appVersionNameProvider, trackerProvider, countryProvider, adjustInitializerProvider, brazeTrackerProvider);
  }

  // Takes resolved values instead of providers. Arguments must follow the constructor order
  // exactly, because the two boolean parameters share a type and a mix-up between them is not
  // caught at compile time.
  public static NinjaPlushLaquesisInitializer newInstance(DevUtils devUtils, boolean extraLogs,
      boolean isRelease, NinjaDelegate ninjaDelegate, AppCoroutineDispatchers dispatchers,
      LaquesisHelper laquesisHelper, LaquesisInitializer laquesisInitializer,
      PlushInitializer plushInitializer, AnonymousAuthManager anonymousAuthManager,
      String appVersionName, Tracker tracker, Country country, AdjustInitializer adjustInitializer,
      BrazeTracker brazeTracker) {
    return new NinjaPlushLaquesisInitializer(devUtils, extraLogs, isRelease, ninjaDelegate, dispatchers, laquesisHelper, laquesisInitializer, plushInitializer, anonymousAuthManager, appVersionName, tracker, country, adjustInitializer, brazeTracker);
  }
}
