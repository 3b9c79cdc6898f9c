/*
 * Fills the dependency fields of an AdFragment from a fixed set of twenty-eight javax.inject
 * providers, following Dagger's MembersInjector contract. The providers are stored when the
 * injector is built, either through the constructor or the static create factory, and no value is
 * fetched until injectMembers runs. Each injectMembers call asks every provider for one value and
 * passes it to a static per-field setter that assigns the fragment field directly, so those fields
 * must be reachable from this package. The static setters can also be called on their own to set a
 * single field without running the rest.
 */
package pl.velvolin.app.ad.fragment;

import com.norravia.ad.ui.AdDetailViewConfigurationUseCase;
import com.norravia.category.Categories;
import com.norravia.common.core.Country;
import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.common.core.helpers.UserSession;
import com.norravia.common.domain.AppCoroutineDispatchers;
import com.norravia.common.parameter.ParamFieldsControllerHelper;
import com.norravia.common.util.BugTrackerInterface;
import com.norravia.common.util.Tracker;
import com.norravia.delivery.ad.DeliveryAdViewFactory;
import com.norravia.delivery.pl.ad.AskForDeliveryFragmentProvider;
import com.norravia.delivery.pl.ad.DeliveryAdHelper;
import com.norravia.listing.AdTargeting;
import com.norravia.cyrolia.infrastructure.repository.CompatibilityPartsRepository;
import com.norravia.cyrolia.infrastructure.repository.SellerSettingsRepository;
import com.norravia.cyrolia.infrastructure.repository.interfaces.ConfigurationManagementRepository;
import com.norravia.cyrolia.view.ui.interfaces.ComposableFactoryView;
import com.norravia.cyrolia.view.ui.interfaces.FactoryView;
import com.norravia.myads.MyAdsWidgetsProvider;
import com.syletia.services.booking.adpage.ServicesAdBookingHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.util.Optional;

import javax.inject.Named;
import javax.inject.Provider;

import pl.velvolin.app.ad.tracking.AdPageTrackerHelper;
import pl.velvolin.app.baxterads.BaxterAdManagerFactory;
import pl.velvolin.app.startup.helper.ConfigurationPreference;
import pl.velvolin.fragments.postad.CarPartsCompatibilityAdDetailsPageExperimentWrapper;
import pl.velvolin.fragments.postad.CarPartsPostingExperimentWrapper;
import pl.velvolin.fragments.postad.CarsPostingPartnerLinkWrapper;
import pl.velvolin.helpers.DevUtils;

@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class AdFragment_MembersInjector implements MembersInjector<AdFragment> {
  /**
   * Every provider field is final and assigned only in the constructor, so the set of providers
   * cannot change after construction; all twenty-eight are read only inside injectMembers.
   */
  private final Provider<SellerSettingsRepository> sellerSettingsRepositoryProvider;

  private final Provider<CarPartsPostingExperimentWrapper> carPartsExperimentWrapperProvider;

  private final Provider<CarPartsCompatibilityAdDetailsPageExperimentWrapper> carPartsCompatibilityAdDetailsPageExperimentWrapperProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  /**
   * Supplies an Optional rather than the object itself; the fragment receives the Optional as is
   * and has to check whether a value is present before using it.
   */
  private final Provider<Optional<AskForDeliveryFragmentProvider>> askForDeliveryFragmentProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<BugTrackerInterface> bugTrackerProvider;

  private final Provider<BaxterAdManagerFactory> baxterAdManagerFactoryProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<AdTargeting> adTargetingProvider;

  /**
   * Provides the tracker helper's Factory, not a built AdPageTrackerHelper, so any helper instance
   * is created later from inside the fragment.
   */
  private final Provider<AdPageTrackerHelper.Factory> trackerHelperFactoryProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<ConfigurationPreference> configurationPreferenceProvider;

  private final Provider<FactoryView> widgetFactoryViewProvider;

  private final Provider<ComposableFactoryView> widgetComposableFactoryViewProvider;

  private final Provider<ConfigurationManagementRepository> partsConfigurationManagementRepositoryProvider;

  private final Provider<CompatibilityPartsRepository> compatibilityPartsRepositoryProvider;

  private final Provider<Categories> categoriesProvider;

  private final Provider<Country> countryProvider;

  private final Provider<ParamFieldsControllerHelper> paramFieldsControllerHelperProvider;

  private final Provider<DevUtils> devUtilsProvider;

  private final Provider<MyAdsWidgetsProvider> myAdsWidgetsProvider;

  private final Provider<ServicesAdBookingHelper> servicesAdBookingHelperProvider;

  private final Provider<CarsPostingPartnerLinkWrapper> carsPostingPartnerLinkWrapperProvider;

  private final Provider<AdDetailViewConfigurationUseCase> adDetailViewConfigurationProvider;

  /**
   * Boxed Boolean provider behind the primitive deliveryAvailable field; the value is unboxed when
   * it is passed to injectDeliveryAvailable, so a null from get() would throw NullPointerException
   * at that call.
   */
  private final Provider<Boolean> deliveryAvailableProvider;

  /**
   * Like the ask-for-delivery provider, yields an Optional that is stored in the fragment
   * unchanged.
   */
  private final Provider<Optional<DeliveryAdViewFactory>> roAdDeliveryViewFactoryProvider;

  private final Provider<DeliveryAdHelper> deliveryAdHelperProvider;

  /**
   * Takes the providers positionally, in the same order as the fields are declared. No argument is
   * checked for null here, so a null provider only fails later, with a NullPointerException when
   * injectMembers calls get() on it.
   */
  public AdFragment_MembersInjector(Provider<SellerSettingsRepository> sellerSettingsRepositoryProvider,
      Provider<CarPartsPostingExperimentWrapper> carPartsExperimentWrapperProvider,
      Provider<CarPartsCompatibilityAdDetailsPageExperimentWrapper> carPartsCompatibilityAdDetailsPageExperimentWrapperProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<Optional<AskForDeliveryFragmentProvider>> askForDeliveryFragmentProvider,
      Provider<UserSession> userSessionProvider, Provider<BugTrackerInterface> bugTrackerProvider,
      Provider<BaxterAdManagerFactory> baxterAdManagerFactoryProvider, Provider<Tracker> trackerProvider,
      Provider<AdTargeting> adTargetingProvider,
      Provider<AdPageTrackerHelper.Factory> trackerHelperFactoryProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<ConfigurationPreference> configurationPreferenceProvider,
      Provider<FactoryView> widgetFactoryViewProvider,
      Provider<ComposableFactoryView> widgetComposableFactoryViewProvider,
      Provider<ConfigurationManagementRepository> partsConfigurationManagementRepositoryProvider,
      Provider<CompatibilityPartsRepository> compatibilityPartsRepositoryProvider,
      Provider<Categories> categoriesProvider, Provider<Country> countryProvider,
      Provider<ParamFieldsControllerHelper> paramFieldsControllerHelperProvider,
      Provider<DevUtils> devUtilsProvider, Provider<MyAdsWidgetsProvider> myAdsWidgetsProvider,
      Provider<ServicesAdBookingHelper> servicesAdBookingHelperProvider,
      Provider<CarsPostingPartnerLinkWrapper> carsPostingPartnerLinkWrapperProvider,
      Provider<AdDetailViewConfigurationUseCase> adDetailViewConfigurationProvider,
      Provider<Boolean> deliveryAvailableProvider,
      Provider<Optional<DeliveryAdViewFactory>> roAdDeliveryViewFactoryProvider,
      Provider<DeliveryAdHelper> deliveryAdHelperProvider) {
    // Only stores the providers; no provider is called here, so building the injector does not
    // create any dependency.
    this.sellerSettingsRepositoryProvider = sellerSettingsRepositoryProvider;
    this.carPartsExperimentWrapperProvider = carPartsExperimentWrapperProvider;
    this.carPartsCompatibilityAdDetailsPageExperimentWrapperProvider = carPartsCompatibilityAdDetailsPageExperimentWrapperProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.askForDeliveryFragmentProvider = askForDeliveryFragmentProvider;
    this.userSessionProvider = userSessionProvider;
    this.bugTrackerProvider = bugTrackerProvider;
    this.baxterAdManagerFactoryProvider = baxterAdManagerFactoryProvider;
    this.trackerProvider = trackerProvider;
    this.adTargetingProvider = adTargetingProvider;
    this.trackerHelperFactoryProvider = trackerHelperFactoryProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.configurationPreferenceProvider = configurationPreferenceProvider;
    this.widgetFactoryViewProvider = widgetFactoryViewProvider;
    this.widgetComposableFactoryViewProvider = widgetComposableFactoryViewProvider;
    this.partsConfigurationManagementRepositoryProvider = partsConfigurationManagementRepositoryProvider;
    this.compatibilityPartsRepositoryProvider = compatibilityPartsRepositoryProvider;
    this.categoriesProvider = categoriesProvider;
    this.countryProvider = countryProvider;
    this.paramFieldsControllerHelperProvider = paramFieldsControllerHelperProvider;
    this.devUtilsProvider = devUtilsProvider;
    this.myAdsWidgetsProvider = myAdsWidgetsProvider;
    this.servicesAdBookingHelperProvider = servicesAdBookingHelperProvider;
    this.carsPostingPartnerLinkWrapperProvider = carsPostingPartnerLinkWrapperProvider;
    this.adDetailViewConfigurationProvider = adDetailViewConfigurationProvider;
    this.deliveryAvailableProvider = deliveryAvailableProvider;
    this.roAdDeliveryViewFactoryProvider = roAdDeliveryViewFactoryProvider;
    this.deliveryAdHelperProvider = deliveryAdHelperProvider;
  }

  /**
   * Static factory that returns the same result as the constructor, typed as the MembersInjector
   * interface. The parameter list mirrors the constructor exactly and the arguments are forwarded
   * in that order, so adding, removing or reordering a dependency means changing the fields, the
   * constructor, this method and injectMembers together.
   */
  public static MembersInjector<AdFragment> create(
      Provider<SellerSettingsRepository> sellerSettingsRepositoryProvider,
      Provider<CarPartsPostingExperimentWrapper> carPartsExperimentWrapperProvider,
      Provider<CarPartsCompatibilityAdDetailsPageExperimentWrapper> carPartsCompatibilityAdDetailsPageExperimentWrapperProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<Optional<AskForDeliveryFragmentProvider>> askForDeliveryFragmentProvider,
      Provider<UserSession> userSessionProvider, Provider<BugTrackerInterface> bugTrackerProvider,
      Provider<BaxterAdManagerFactory> baxterAdManagerFactoryProvider, Provider<Tracker> trackerProvider,
      Provider<AdTargeting> adTargetingProvider,
      Provider<AdPageTrackerHelper.Factory> trackerHelperFactoryProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<ConfigurationPreference> configurationPreferenceProvider,
      Provider<FactoryView> widgetFactoryViewProvider,
      Provider<ComposableFactoryView> widgetComposableFactoryViewProvider,
      Provider<ConfigurationManagementRepository> partsConfigurationManagementRepositoryProvider,
      Provider<CompatibilityPartsRepository> compatibilityPartsRepositoryProvider,
      Provider<Categories> categoriesProvider, Provider<Country> countryProvider,
      Provider<ParamFieldsControllerHelper> paramFieldsControllerHelperProvider,
      Provider<DevUtils> devUtilsProvider, Provider<MyAdsWidgetsProvider> myAdsWidgetsProvider,
      Provider<ServicesAdBookingHelper> servicesAdBookingHelperProvider,
      Provider<CarsPostingPartnerLinkWrapper> carsPostingPartnerLinkWrapperProvider,
      Provider<AdDetailViewConfigurationUseCase> adDetailViewConfigurationProvider,
      Provider<Boolean> deliveryAvailableProvider,
      Provider<Optional<DeliveryAdViewFactory>> roAdDeliveryViewFactoryProvider,
      Provider<DeliveryAdHelper> deliveryAdHelperProvider) {
    // Every parameter has a distinct Provider type argument, so a swapped pair of arguments would
    // fail to compile rather than inject the wrong object into a field.
    return new AdFragment_MembersInjector(sellerSettingsRepositoryProvider, carPartsExperimentWrapperProvider, carPartsCompatibilityAdDetailsPageExperimentWrapperProvider, dispatchersProvider, askForDeliveryFragmentProvider, userSessionProvider, bugTrackerProvider, baxterAdManagerFactoryProvider, trackerProvider, adTargetingProvider, trackerHelperFactoryProvider, experimentHelperProvider, configurationPreferenceProvider, widgetFactoryViewProvider, widgetComposableFactoryViewProvider, partsConfigurationManagementRepositoryProvider, compatibilityPartsRepositoryProvider, categoriesProvider, countryProvider, paramFieldsControllerHelperProvider, devUtilsProvider, myAdsWidgetsProvider, servicesAdBookingHelperProvider, carsPostingPartnerLinkWrapperProvider, adDetailViewConfigurationProvider, deliveryAvailableProvider, roAdDeliveryViewFactoryProvider, deliveryAdHelperProvider);
  }

  @InjectedFieldSignature("pl.velvolin.app.ad.fragment.AdFragment.adDetailViewConfiguration")
  public static void injectAdDetailViewConfiguration(AdFragment instance,
      AdDetailViewConfigurationUseCase adDetailViewConfiguration) {
    instance.adDetailViewConfiguration = adDetailViewConfiguration;
  }

  @InjectedFieldSignature("pl.velvolin.app.ad.fragment.AdFragment.adTargeting")
  public static void injectAdTargeting(AdFragment instance, AdTargeting adTargeting) {
    instance.adTargeting = adTargeting;
  }

  /**
   * Stores the Optional wrapper itself, not its content, so an empty Optional is a valid value and
   * the fragment decides how to behave without the delivery fragment provider.
   */
  @InjectedFieldSignature("pl.velvolin.app.ad.fragment.AdFragment.askForDeliveryFragmentProvider")
  public static void injectAskForDeliveryFragmentProvider(AdFragment instance,
      Optional<AskForDeliveryFragmentProvider> askForDeliveryFragmentProvider) {
    instance.askForDeliveryFragmentProvider = askForDeliveryFragmentProvider;
  }

  @InjectedFieldSignature("pl.velvolin.app.ad.fragment.AdFragment.baxterAdManagerFactory")
  public static void injectBaxterAdManagerFactory(AdFragment instance,
      BaxterAdManagerFactory baxterAdManagerFactory) {
    instance.baxterAdManagerFactory = baxterAdManagerFactory;
  }

  @InjectedFieldSignature("pl.velvolin.app.ad.fragment.AdFragment.bugTracker")
  public static void injectBugTracker(AdFragment instance, BugTrackerInterface bugTracker) {
    instance.bugTracker = bugTracker;
  }

  @InjectedFieldSignature("pl.velvolin.app.ad.fragment.AdFragment.carPartsCompatibilityAdDetailsPageExperimentWrapper")
  public static void injectCarPartsCompatibilityAdDetailsPageExperimentWrapper(AdFragment instance,
      CarPartsCompatibilityAdDetailsPageExperimentWrapper carPartsCompatibilityAdDetailsPageExperimentWrapper) {
    instance.carPartsCompatibilityAdDetailsPageExperimentWrapper = carPartsCompatibilityAdDetailsPageExperimentWrapper;
  }

  /**
   * The field is named carPartsExperimentWrapper while its type is
   * CarPartsPostingExperimentWrapper; the signature string follows the field name, not the type.
   */
  @InjectedFieldSignature("pl.velvolin.app.ad.fragment.AdFragment.carPartsExperimentWrapper")
  public static void injectCarPartsExperimentWrapper(AdFragment instance,
      CarPartsPostingExperimentWrapper carPartsExperimentWrapper) {
    instance.carPartsExperimentWrapper = carPartsExperimentWrapper;
  }

  @InjectedFieldSignature("pl.velvolin.app.ad.fragment.AdFragment.carsPostingPartnerLinkWrapper")
  public static void injectCarsPostingPartnerLinkWrapper(AdFragment instance,
      CarsPostingPartnerLinkWrapper carsPostingPartnerLinkWrapper) {
    instance.carsPostingPartnerLinkWrapper = carsPostingPartnerLinkWrapper;
  }

  @InjectedFieldSignature("pl.velvolin.app.ad.fragment.AdFragment.categories")
  public static void injectCategories(AdFragment instance, Categories categories) {
    instance.categories = categories;
  }

  @InjectedFieldSignature("pl.velvolin.app.ad.fragment.AdFragment.compatibilityPartsRepository")
  public static void injectCompatibilityPartsRepository(AdFragment instance,
      CompatibilityPartsRepository compatibilityPartsRepository) {
    instance.compatibilityPartsRepository = compatibilityPartsRepository;
  }

  @InjectedFieldSignature("pl.velvolin.app.ad.fragment.AdFragment.configurationPreference")
  public static void injectConfigurationPreference(AdFragment instance,
      ConfigurationPreference configurationPreference) {
    instance.configurationPreference = configurationPreference;
  }

  @InjectedFieldSignature("pl.velvolin.app.ad.fragment.AdFragment.country")
  public static void injectCountry(AdFragment instance, Country country) {
    instance.country = country;
  }

  @InjectedFieldSignature("pl.velvolin.app.ad.fragment.AdFragment.deliveryAvailable")
  @Named("DELIVERY_AVAILABLE")
  public static void injectDeliveryAvailable(AdFragment instance, boolean deliveryAvailable) {
    instance.deliveryAvailable = deliveryAvailable;
  }

  @InjectedFieldSignature("pl.velvolin.app.ad.fragment.AdFragment.deliveryAdHelper")
  public static void injectDeliveryAdHelper(AdFragment instance, DeliveryAdHelper deliveryAdHelper) {
    instance.deliveryAdHelper = deliveryAdHelper;
  }

  @InjectedFieldSignature("pl.velvolin.app.ad.fragment.AdFragment.devUtils")
  public static void injectDevUtils(AdFragment instance, DevUtils devUtils) {
    instance.devUtils = devUtils;
  }

  @InjectedFieldSignature("pl.velvolin.app.ad.fragment.AdFragment.dispatchers")
  public static void injectDispatchers(AdFragment instance, AppCoroutineDispatchers dispatchers) {
    instance.dispatchers = dispatchers;
  }

  @InjectedFieldSignature("pl.velvolin.app.ad.fragment.AdFragment.experimentHelper")
  public static void injectExperimentHelper(AdFragment instance, ExperimentHelper experimentHelper) {
    instance.experimentHelper = experimentHelper;
  }

  @InjectedFieldSignature("pl.velvolin.app.ad.fragment.AdFragment.myAdsWidgetsProvider")
  public static void injectMyAdsWidgetsProvider(AdFragment instance,
      MyAdsWidgetsProvider myAdsWidgetsProvider) {
    instance.myAdsWidgetsProvider = myAdsWidgetsProvider;
  }

  @InjectedFieldSignature("pl.velvolin.app.ad.fragment.AdFragment.paramFieldsControllerHelper")
  public static void injectParamFieldsControllerHelper(AdFragment instance,
      ParamFieldsControllerHelper paramFieldsControllerHelper) {
    instance.paramFieldsControllerHelper = paramFieldsControllerHelper;
  }

  /**
   * The field name adds a parts prefix to the ConfigurationManagementRepository type; the
   * signature string must match that field name.
   */
  @InjectedFieldSignature("pl.velvolin.app.ad.fragment.AdFragment.partsConfigurationManagementRepository")
  public static void injectPartsConfigurationManagementRepository(AdFragment instance,
      ConfigurationManagementRepository partsConfigurationManagementRepository) {
    instance.partsConfigurationManagementRepository = partsConfigurationManagementRepository;
  }

  /**
   * Same pattern as the ask-for-delivery setter: the Optional is stored unchanged, so an absent
   * delivery view factory is left to the fragment to handle.
   */
  @InjectedFieldSignature("pl.velvolin.app.ad.fragment.AdFragment.roAdDeliveryViewFactory")
  public static void injectRoAdDeliveryViewFactory(AdFragment instance,
      Optional<DeliveryAdViewFactory> roAdDeliveryViewFactory) {
    instance.roAdDeliveryViewFactory = roAdDeliveryViewFactory;
  }

  @InjectedFieldSignature("pl.velvolin.app.ad.fragment.AdFragment.sellerSettingsRepository")
  public static void injectSellerSettingsRepository(AdFragment instance,
      SellerSettingsRepository sellerSettingsRepository) {
    instance.sellerSettingsRepository = sellerSettingsRepository;
  }

  @InjectedFieldSignature("pl.velvolin.app.ad.fragment.AdFragment.servicesAdBookingHelper")
  public static void injectServicesAdBookingHelper(AdFragment instance,
      ServicesAdBookingHelper servicesAdBookingHelper) {
    instance.servicesAdBookingHelper = servicesAdBookingHelper;
  }

  @InjectedFieldSignature("pl.velvolin.app.ad.fragment.AdFragment.tracker")
  public static void injectTracker(AdFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("pl.velvolin.app.ad.fragment.AdFragment.trackerHelperFactory")
  public static void injectTrackerHelperFactory(AdFragment instance,
      AdPageTrackerHelper.Factory trackerHelperFactory) {
    instance.trackerHelperFactory = trackerHelperFactory;
  }

  @InjectedFieldSignature("pl.velvolin.app.ad.fragment.AdFragment.userSession")
  public static void injectUserSession(AdFragment instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  @InjectedFieldSignature("pl.velvolin.app.ad.fragment.AdFragment.widgetComposableFactoryView")
  public static void injectWidgetComposableFactoryView(AdFragment instance,
      ComposableFactoryView widgetComposableFactoryView) {
    instance.widgetComposableFactoryView = widgetComposableFactoryView;
  }

  /**
   * The order in which these setters are declared has no effect; only the call order in
   * injectMembers decides which fields are written first.
   */
  @InjectedFieldSignature("pl.velvolin.app.ad.fragment.AdFragment.widgetFactoryView")
  public static void injectWidgetFactoryView(AdFragment instance, FactoryView widgetFactoryView) {
    instance.widgetFactoryView = widgetFactoryView;
  }

  /**
   * Fetches one value from every provider and assigns it, one field at a time, in the order below.
   * Nothing is rolled back: if a provider's get() throws, each field set before it keeps its new
   * value and each field after it keeps whatever it held before the call. Calling this again on
   * the same fragment asks all providers again and overwrites every field.
   */
  @Override
  public void injectMembers(AdFragment instance) {
    // Seller settings are fetched first and the Optional delivery view factory last; this sequence
    // follows the field order until the end, where the delivery helper is set before the delivery
    // flag.
    injectSellerSettingsRepository(instance, sellerSettingsRepositoryProvider.get());
    injectCarPartsExperimentWrapper(instance, carPartsExperimentWrapperProvider.get());
    injectCarPartsCompatibilityAdDetailsPageExperimentWrapper(instance, carPartsCompatibilityAdDetailsPageExperimentWrapperProvider.get());
    injectDispatchers(instance, dispatchersProvider.get());
    // The Optional arrives already wrapped; injectMembers neither unwraps nor checks it before
    // storing it.
    injectAskForDeliveryFragmentProvider(instance, askForDeliveryFragmentProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectBugTracker(instance, bugTrackerProvider.get());
    injectBaxterAdManagerFactory(instance, baxterAdManagerFactoryProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectAdTargeting(instance, adTargetingProvider.get());
    injectTrackerHelperFactory(instance, trackerHelperFactoryProvider.get());
    injectExperimentHelper(instance, experimentHelperProvider.get());
    injectConfigurationPreference(instance, configurationPreferenceProvider.get());
    injectWidgetFactoryView(instance, widgetFactoryViewProvider.get());
    injectWidgetComposableFactoryView(instance, widgetComposableFactoryViewProvider.get());
    injectPartsConfigurationManagementRepository(instance, partsConfigurationManagementRepositoryProvider.get());
    injectCompatibilityPartsRepository(instance, compatibilityPartsRepositoryProvider.get());
    injectCategories(instance, categoriesProvider.get());
    injectCountry(instance, countryProvider.get());
    injectParamFieldsControllerHelper(instance, paramFieldsControllerHelperProvider.get());
    injectDevUtils(instance, devUtilsProvider.get());
    injectMyAdsWidgetsProvider(instance, myAdsWidgetsProvider.get());
    injectServicesAdBookingHelper(instance, servicesAdBookingHelperProvider.get());
    injectCarsPostingPartnerLinkWrapper(instance, carsPostingPartnerLinkWrapperProvider.get());
    injectAdDetailViewConfiguration(instance, adDetailViewConfigurationProvider.get());
    injectDeliveryAdHelper(instance, deliveryAdHelperProvider.get());
    // The Boolean from get() is unboxed to the primitive parameter here; a null value throws
    // NullPointerException at this line, and the delivery view factory on the next line is then
    // never assigned.
    injectDeliveryAvailable(instance, deliveryAvailableProvider.get());
    // Last assignment of the call; once it returns, all twenty-eight fields have been written
    // during this call.
    injectRoAdDeliveryViewFactory(instance, roAdDeliveryViewFactoryProvider.get());
  }
}
