/*
 * Fills the fields of a PostAdFragment from javax.inject Providers, following Dagger's
 * MembersInjector contract. The constructor and the static create factory only store thirty-five
 * providers and resolve none of them. injectMembers later asks each provider for a value, in a
 * fixed order, and passes it to a static setter that writes one fragment field. The one exception
 * is deliveryType, which is handed its provider unresolved. The setters are public and static, so
 * they can also be called on their own with values obtained elsewhere.
 */
package pl.velvolin.fragments.postad;

import androidx.fragment.app.Fragment;

import com.norravia.category.Categories;
import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.common.core.helpers.UserSession;
import com.norravia.common.domain.AppCoroutineDispatchers;
import com.norravia.common.enums.DeliveryType;
import com.norravia.common.parameter.ParametersController;
import com.norravia.common.util.BugTrackerInterface;
import com.norravia.common.util.Tracker;
import com.norravia.delivery.optin.DeliveryPostingProvider;
import com.norravia.cyrolia.infrastructure.repository.SellerSettingsRepository;
import com.norravia.cyrolia.infrastructure.repository.TaxonomyPartsRepository;
import com.norravia.cyrolia.infrastructure.repository.interfaces.ConfigurationManagementRepository;
import com.norravia.cyrolia.view.ui.interfaces.ComposableFactoryView;
import com.norravia.cyrolia.view.ui.interfaces.FactoryView;
import com.norravia.phoneverification.contract.PhoneVerificationIntegration;
import com.norravia.sellerreputation.ratings.RatingController;
import com.norravia.useraccounts.datacollection.DataCollectionUtils;
import com.syletia.jobs.jobposting.description.ui.helpers.TextSpanListMapper;
import com.syletia.jobs.jobposting.description.ui.helpers.TextSpansListController;
import com.syletia.olx.posting.PostingDataProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.util.Optional;

import javax.inject.Named;
import javax.inject.Provider;

import pl.velvolin.app.startup.helper.ConfigurationPreference;
import pl.velvolin.fragments.postad.helpers.JobsPostingDependantParamsHelper;
import pl.velvolin.fragments.postad.provider.PostingBookingViewProvider;
import pl.velvolin.helpers.PostingUtils;
import pl.velvolin.logic.PostadHelper;
import pl.velvolin.logic.UserManager;

@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PostAdFragment_MembersInjector implements MembersInjector<PostAdFragment> {
  // Resolved first in injectMembers. If its get() throws, the fragment receives no field at all.
  private final Provider<BugTrackerInterface> bugTrackerProvider;

  // A Boolean provider whose value is unboxed into the boolean parameter of
  // injectIsSafeDealProvider. A provider returning null therefore fails with NullPointerException
  // during injection, and the fragment field is never left null. Despite its name, the target
  // field stores the resolved boolean, not a provider.
  private final Provider<Boolean> isSafeDealProvider;

  // Unboxed to int in injectMaxPhotosCount, so a null Integer from the provider throws
  // NullPointerException instead of being stored.
  private final Provider<Integer> maxPhotosCountProvider;

  private final Provider<PostingDataProvider> postingDataProvider;

  // Typed only as Fragment. The @Named("postAdFormMap") qualifier on injectMapView is what tells
  // this binding apart from any other Fragment binding.
  private final Provider<Fragment> mapViewProvider;

  private final Provider<ParametersController> parametersControllerProvider;

  private final Provider<FactoryView> widgetFactoryViewProvider;

  private final Provider<ComposableFactoryView> composableWidgetFactoryViewProvider;

  private final Provider<ConfigurationManagementRepository> partsConfigurationManagementRepositoryProvider;

  private final Provider<CarPartsPostingExperimentWrapper> carPartsExperimentWrapperProvider;

  private final Provider<SellerSettingsRepository> sellerSettingsRepositoryProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  // One of four Provider<Boolean> fields, alongside isSafeDealProvider, isStagingProvider and
  // accurateLocationEnabledProvider. They are told apart only by position in the constructor and
  // by their @Named qualifiers. Swapping two of these arguments still compiles but crosses the
  // flags.
  private final Provider<Boolean> isPhoneUsersProvider;

  // Shares the type Provider<String> with brandNameProvider. The constructor accepts them in
  // either order without a compile error, so the position of each argument is what keeps country
  // code and brand name apart.
  private final Provider<String> countryCodeProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  private final Provider<RatingController> ratingControllerProvider;

  private final Provider<Tracker> trackerProvider;

  // The provider yields an Optional, so the binding may legitimately be empty. The injector passes
  // the Optional through without unwrapping it, which means the fragment must check whether a
  // value is present before use.
  private final Provider<Optional<DeliveryPostingProvider.Factory>> deliveryPostingProviderFactoryProvider;

  // Unlike every other field, this provider is never resolved here. injectMembers hands the
  // provider itself to the fragment, so each later get() there goes back to the binding rather
  // than reading a value fixed at injection time.
  private final Provider<DeliveryType> deliveryTypeProvider;

  private final Provider<String> brandNameProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<Categories> categoriesProvider;

  private final Provider<PostadHelper> postAdHelperProvider;

  // Also Optional-wrapped and passed through as is. An empty Optional is stored unchanged, never
  // replaced with null.
  private final Provider<Optional<DataCollectionUtils>> dataCollectionUtilsProvider;

  private final Provider<ConfigurationPreference> configurationPreferenceProvider;

  // Same Optional pass-through as the two fields above.
  private final Provider<Optional<PhoneVerificationIntegration>> phoneVerificationIntegrationProvider;

  private final Provider<PostingUtils> postingUtilsProvider;

  private final Provider<Boolean> isStagingProvider;

  private final Provider<Boolean> accurateLocationEnabledProvider;

  // The field name has no added Provider suffix because the fragment field it fills is itself
  // called postingBookingViewProvider. The same holds for postingDataProvider.
  private final Provider<PostingBookingViewProvider> postingBookingViewProvider;

  private final Provider<TextSpanListMapper> textSpanListMapperProvider;

  private final Provider<TextSpansListController> textSpanListControllerProvider;

  private final Provider<JobsPostingDependantParamsHelper> jobsPostingDependantParamsHelperProvider;

  private final Provider<TaxonomyPartsRepository> taxonomyPartsRepositoryProvider;

  // Only stores the arguments, with no null checks and no get() calls, so creating the injector
  // never builds any dependency. The parameter order here must match create and every caller,
  // because several parameters share a type.
  public PostAdFragment_MembersInjector(Provider<BugTrackerInterface> bugTrackerProvider,
      Provider<Boolean> isSafeDealProvider, Provider<Integer> maxPhotosCountProvider,
      Provider<PostingDataProvider> postingDataProvider, Provider<Fragment> mapViewProvider,
      Provider<ParametersController> parametersControllerProvider,
      Provider<FactoryView> widgetFactoryViewProvider,
      Provider<ComposableFactoryView> composableWidgetFactoryViewProvider,
      Provider<ConfigurationManagementRepository> partsConfigurationManagementRepositoryProvider,
      Provider<CarPartsPostingExperimentWrapper> carPartsExperimentWrapperProvider,
      Provider<SellerSettingsRepository> sellerSettingsRepositoryProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<Boolean> isPhoneUsersProvider, Provider<String> countryCodeProvider,
      Provider<UserSession> userSessionProvider, Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<RatingController> ratingControllerProvider, Provider<Tracker> trackerProvider,
      Provider<Optional<DeliveryPostingProvider.Factory>> deliveryPostingProviderFactoryProvider,
      Provider<DeliveryType> deliveryTypeProvider, Provider<String> brandNameProvider,
      Provider<UserManager> userManagerProvider, Provider<Categories> categoriesProvider,
      Provider<PostadHelper> postAdHelperProvider,
      Provider<Optional<DataCollectionUtils>> dataCollectionUtilsProvider,
      Provider<ConfigurationPreference> configurationPreferenceProvider,
      Provider<Optional<PhoneVerificationIntegration>> phoneVerificationIntegrationProvider,
      Provider<PostingUtils> postingUtilsProvider, Provider<Boolean> isStagingProvider,
      Provider<Boolean> accurateLocationEnabledProvider,
      Provider<PostingBookingViewProvider> postingBookingViewProvider,
      Provider<TextSpanListMapper> textSpanListMapperProvider,
      Provider<TextSpansListController> textSpanListControllerProvider,
      Provider<JobsPostingDependantParamsHelper> jobsPostingDependantParamsHelperProvider,
      Provider<TaxonomyPartsRepository> taxonomyPartsRepositoryProvider) {
    // Assignment order has no effect. Each line copies one argument into the field of the same
    // name.
    this.bugTrackerProvider = bugTrackerProvider;
    this.isSafeDealProvider = isSafeDealProvider;
    this.maxPhotosCountProvider = maxPhotosCountProvider;
    this.postingDataProvider = postingDataProvider;
    this.mapViewProvider = mapViewProvider;
    this.parametersControllerProvider = parametersControllerProvider;
    this.widgetFactoryViewProvider = widgetFactoryViewProvider;
    this.composableWidgetFactoryViewProvider = composableWidgetFactoryViewProvider;
    this.partsConfigurationManagementRepositoryProvider = partsConfigurationManagementRepositoryProvider;
    this.carPartsExperimentWrapperProvider = carPartsExperimentWrapperProvider;
    this.sellerSettingsRepositoryProvider = sellerSettingsRepositoryProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.isPhoneUsersProvider = isPhoneUsersProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.userSessionProvider = userSessionProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.ratingControllerProvider = ratingControllerProvider;
    this.trackerProvider = trackerProvider;
    this.deliveryPostingProviderFactoryProvider = deliveryPostingProviderFactoryProvider;
    this.deliveryTypeProvider = deliveryTypeProvider;
    this.brandNameProvider = brandNameProvider;
    this.userManagerProvider = userManagerProvider;
    this.categoriesProvider = categoriesProvider;
    this.postAdHelperProvider = postAdHelperProvider;
    this.dataCollectionUtilsProvider = dataCollectionUtilsProvider;
    this.configurationPreferenceProvider = configurationPreferenceProvider;
    this.phoneVerificationIntegrationProvider = phoneVerificationIntegrationProvider;
    this.postingUtilsProvider = postingUtilsProvider;
    this.isStagingProvider = isStagingProvider;
    this.accurateLocationEnabledProvider = accurateLocationEnabledProvider;
    this.postingBookingViewProvider = postingBookingViewProvider;
    this.textSpanListMapperProvider = textSpanListMapperProvider;
    this.textSpanListControllerProvider = textSpanListControllerProvider;
    this.jobsPostingDependantParamsHelperProvider = jobsPostingDependantParamsHelperProvider;
    this.taxonomyPartsRepositoryProvider = taxonomyPartsRepositoryProvider;
  }

  // Static factory that forwards to the constructor in exactly the same parameter order. Its
  // declared return type is the MembersInjector interface, so callers depend only on
  // injectMembers.
  public static MembersInjector<PostAdFragment> create(
      Provider<BugTrackerInterface> bugTrackerProvider, Provider<Boolean> isSafeDealProvider,
      Provider<Integer> maxPhotosCountProvider, Provider<PostingDataProvider> postingDataProvider,
      Provider<Fragment> mapViewProvider,
      Provider<ParametersController> parametersControllerProvider,
      Provider<FactoryView> widgetFactoryViewProvider,
      Provider<ComposableFactoryView> composableWidgetFactoryViewProvider,
      Provider<ConfigurationManagementRepository> partsConfigurationManagementRepositoryProvider,
      Provider<CarPartsPostingExperimentWrapper> carPartsExperimentWrapperProvider,
      Provider<SellerSettingsRepository> sellerSettingsRepositoryProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<Boolean> isPhoneUsersProvider, Provider<String> countryCodeProvider,
      Provider<UserSession> userSessionProvider, Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<RatingController> ratingControllerProvider, Provider<Tracker> trackerProvider,
      Provider<Optional<DeliveryPostingProvider.Factory>> deliveryPostingProviderFactoryProvider,
      Provider<DeliveryType> deliveryTypeProvider, Provider<String> brandNameProvider,
      Provider<UserManager> userManagerProvider, Provider<Categories> categoriesProvider,
      Provider<PostadHelper> postAdHelperProvider,
      Provider<Optional<DataCollectionUtils>> dataCollectionUtilsProvider,
      Provider<ConfigurationPreference> configurationPreferenceProvider,
      Provider<Optional<PhoneVerificationIntegration>> phoneVerificationIntegrationProvider,
      Provider<PostingUtils> postingUtilsProvider, Provider<Boolean> isStagingProvider,
      Provider<Boolean> accurateLocationEnabledProvider,
      Provider<PostingBookingViewProvider> postingBookingViewProvider,
      Provider<TextSpanListMapper> textSpanListMapperProvider,
      Provider<TextSpansListController> textSpanListControllerProvider,
      Provider<JobsPostingDependantParamsHelper> jobsPostingDependantParamsHelperProvider,
      Provider<TaxonomyPartsRepository> taxonomyPartsRepositoryProvider) {
    // Any change to the constructor's parameter list must be mirrored in this argument list, or
    // the providers land in the wrong fields.
    return new PostAdFragment_MembersInjector(bugTrackerProvider, isSafeDealProvider, maxPhotosCountProvider, postingDataProvider, mapViewProvider, parametersControllerProvider, widgetFactoryViewProvider, composableWidgetFactoryViewProvider, partsConfigurationManagementRepositoryProvider, carPartsExperimentWrapperProvider, sellerSettingsRepositoryProvider, experimentHelperProvider, isPhoneUsersProvider, countryCodeProvider, userSessionProvider, dispatchersProvider, ratingControllerProvider, trackerProvider, deliveryPostingProviderFactoryProvider, deliveryTypeProvider, brandNameProvider, userManagerProvider, categoriesProvider, postAdHelperProvider, dataCollectionUtilsProvider, configurationPreferenceProvider, phoneVerificationIntegrationProvider, postingUtilsProvider, isStagingProvider, accurateLocationEnabledProvider, postingBookingViewProvider, textSpanListMapperProvider, textSpanListControllerProvider, jobsPostingDependantParamsHelperProvider, taxonomyPartsRepositoryProvider);
  }

  @Override
  public void injectMembers(PostAdFragment instance) {
    // The value is requested before the setter runs, so any side effect of get() happens even if
    // the assignment then fails.
    injectBugTracker(instance, bugTrackerProvider.get());
    // Auto-unboxing happens at this call. For example, a provider returning Boolean.TRUE stores
    // true, while a provider returning null throws before the field is written.
    injectIsSafeDealProvider(instance, isSafeDealProvider.get());
    // Integer to int unboxing, with the same null behaviour as the boolean flags.
    injectMaxPhotosCount(instance, maxPhotosCountProvider.get());
    injectPostingDataProvider(instance, postingDataProvider.get());
    injectMapView(instance, mapViewProvider.get());
    injectParametersController(instance, parametersControllerProvider.get());
    injectWidgetFactoryView(instance, widgetFactoryViewProvider.get());
    injectComposableWidgetFactoryView(instance, composableWidgetFactoryViewProvider.get());
    injectPartsConfigurationManagementRepository(instance, partsConfigurationManagementRepositoryProvider.get());
    injectCarPartsExperimentWrapper(instance, carPartsExperimentWrapperProvider.get());
    injectSellerSettingsRepository(instance, sellerSettingsRepositoryProvider.get());
    injectExperimentHelper(instance, experimentHelperProvider.get());
    injectIsPhoneUsers(instance, isPhoneUsersProvider.get());
    injectCountryCode(instance, countryCodeProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectDispatchers(instance, dispatchersProvider.get());
    injectRatingController(instance, ratingControllerProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectDeliveryPostingProviderFactory(instance, deliveryPostingProviderFactoryProvider.get());
    // Passes deliveryTypeProvider without calling get(), because the target field is typed
    // Provider<DeliveryType>. Adding get() here would no longer compile against
    // injectDeliveryType.
    injectDeliveryType(instance, deliveryTypeProvider);
    injectBrandName(instance, brandNameProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectCategories(instance, categoriesProvider.get());
    injectPostAdHelper(instance, postAdHelperProvider.get());
    injectDataCollectionUtils(instance, dataCollectionUtilsProvider.get());
    injectConfigurationPreference(instance, configurationPreferenceProvider.get());
    injectPhoneVerificationIntegration(instance, phoneVerificationIntegrationProvider.get());
    injectPostingUtils(instance, postingUtilsProvider.get());
    // Another Boolean unboxed at the call, so a null value from the provider aborts injection at
    // this point.
    injectIsStaging(instance, isStagingProvider.get());
    injectAccurateLocationEnabled(instance, accurateLocationEnabledProvider.get());
    injectPostingBookingViewProvider(instance, postingBookingViewProvider.get());
    injectTextSpanListMapper(instance, textSpanListMapperProvider.get());
    injectTextSpanListController(instance, textSpanListControllerProvider.get());
    injectJobsPostingDependantParamsHelper(instance, jobsPostingDependantParamsHelperProvider.get());
    // The last field written. Only when this line returns does the fragment have all thirty-five
    // fields set.
    injectTaxonomyPartsRepository(instance, taxonomyPartsRepositoryProvider.get());
  }

  @InjectedFieldSignature("pl.velvolin.fragments.postad.PostAdFragment.bugTracker")
  public static void injectBugTracker(PostAdFragment instance, BugTrackerInterface bugTracker) {
    instance.bugTracker = bugTracker;
  }

  @InjectedFieldSignature("pl.velvolin.fragments.postad.PostAdFragment.widgetFactoryView")
  public static void injectWidgetFactoryView(PostAdFragment instance,
      FactoryView widgetFactoryView) {
    instance.widgetFactoryView = widgetFactoryView;
  }

  @InjectedFieldSignature("pl.velvolin.fragments.postad.PostAdFragment.composableWidgetFactoryView")
  public static void injectComposableWidgetFactoryView(PostAdFragment instance,
      ComposableFactoryView composableWidgetFactoryView) {
    instance.composableWidgetFactoryView = composableWidgetFactoryView;
  }

  @InjectedFieldSignature("pl.velvolin.fragments.postad.PostAdFragment.partsConfigurationManagementRepository")
  public static void injectPartsConfigurationManagementRepository(PostAdFragment instance,
      ConfigurationManagementRepository partsConfigurationManagementRepository) {
    instance.partsConfigurationManagementRepository = partsConfigurationManagementRepository;
  }

  @InjectedFieldSignature("pl.velvolin.fragments.postad.PostAdFragment.carPartsExperimentWrapper")
  public static void injectCarPartsExperimentWrapper(PostAdFragment instance,
      CarPartsPostingExperimentWrapper carPartsExperimentWrapper) {
    instance.carPartsExperimentWrapper = carPartsExperimentWrapper;
  }

  @InjectedFieldSignature("pl.velvolin.fragments.postad.PostAdFragment.sellerSettingsRepository")
  public static void injectSellerSettingsRepository(PostAdFragment instance,
      SellerSettingsRepository sellerSettingsRepository) {
    instance.sellerSettingsRepository = sellerSettingsRepository;
  }

  @InjectedFieldSignature("pl.velvolin.fragments.postad.PostAdFragment.experimentHelper")
  public static void injectExperimentHelper(PostAdFragment instance,
      ExperimentHelper experimentHelper) {
    instance.experimentHelper = experimentHelper;
  }

  @InjectedFieldSignature("pl.velvolin.fragments.postad.PostAdFragment.userSession")
  public static void injectUserSession(PostAdFragment instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  @InjectedFieldSignature("pl.velvolin.fragments.postad.PostAdFragment.dispatchers")
  public static void injectDispatchers(PostAdFragment instance,
      AppCoroutineDispatchers dispatchers) {
    instance.dispatchers = dispatchers;
  }

  @InjectedFieldSignature("pl.velvolin.fragments.postad.PostAdFragment.ratingController")
  public static void injectRatingController(PostAdFragment instance,
      RatingController ratingController) {
    instance.ratingController = ratingController;
  }

  @InjectedFieldSignature("pl.velvolin.fragments.postad.PostAdFragment.tracker")
  public static void injectTracker(PostAdFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("pl.velvolin.fragments.postad.PostAdFragment.deliveryPostingProviderFactory")
  public static void injectDeliveryPostingProviderFactory(PostAdFragment instance,
      Optional<DeliveryPostingProvider.Factory> deliveryPostingProviderFactory) {
    // Stores the Optional itself. An empty Optional stays empty on the fragment rather than
    // becoming null.
    instance.deliveryPostingProviderFactory = deliveryPostingProviderFactory;
  }

  @InjectedFieldSignature("pl.velvolin.fragments.postad.PostAdFragment.userManager")
  public static void injectUserManager(PostAdFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  @InjectedFieldSignature("pl.velvolin.fragments.postad.PostAdFragment.categories")
  public static void injectCategories(PostAdFragment instance, Categories categories) {
    instance.categories = categories;
  }

  @InjectedFieldSignature("pl.velvolin.fragments.postad.PostAdFragment.postAdHelper")
  public static void injectPostAdHelper(PostAdFragment instance, PostadHelper postAdHelper) {
    instance.postAdHelper = postAdHelper;
  }

  @InjectedFieldSignature("pl.velvolin.fragments.postad.PostAdFragment.dataCollectionUtils")
  public static void injectDataCollectionUtils(PostAdFragment instance,
      Optional<DataCollectionUtils> dataCollectionUtils) {
    instance.dataCollectionUtils = dataCollectionUtils;
  }

  @InjectedFieldSignature("pl.velvolin.fragments.postad.PostAdFragment.configurationPreference")
  public static void injectConfigurationPreference(PostAdFragment instance,
      ConfigurationPreference configurationPreference) {
    instance.configurationPreference = configurationPreference;
  }

  @InjectedFieldSignature("pl.velvolin.fragments.postad.PostAdFragment.phoneVerificationIntegration")
  public static void injectPhoneVerificationIntegration(PostAdFragment instance,
      Optional<PhoneVerificationIntegration> phoneVerificationIntegration) {
    instance.phoneVerificationIntegration = phoneVerificationIntegration;
  }

  @InjectedFieldSignature("pl.velvolin.fragments.postad.PostAdFragment.postingUtils")
  public static void injectPostingUtils(PostAdFragment instance, PostingUtils postingUtils) {
    instance.postingUtils = postingUtils;
  }

  @InjectedFieldSignature("pl.velvolin.fragments.postad.PostAdFragment.postingBookingViewProvider")
  public static void injectPostingBookingViewProvider(PostAdFragment instance,
      PostingBookingViewProvider postingBookingViewProvider) {
    instance.postingBookingViewProvider = postingBookingViewProvider;
  }

  @InjectedFieldSignature("pl.velvolin.fragments.postad.PostAdFragment.textSpanListMapper")
  public static void injectTextSpanListMapper(PostAdFragment instance,
      TextSpanListMapper textSpanListMapper) {
    instance.textSpanListMapper = textSpanListMapper;
  }

  @InjectedFieldSignature("pl.velvolin.fragments.postad.PostAdFragment.textSpanListController")
  public static void injectTextSpanListController(PostAdFragment instance,
      TextSpansListController textSpanListController) {
    instance.textSpanListController = textSpanListController;
  }

  @InjectedFieldSignature("pl.velvolin.fragments.postad.PostAdFragment.jobsPostingDependantParamsHelper")
  public static void injectJobsPostingDependantParamsHelper(PostAdFragment instance,
      JobsPostingDependantParamsHelper jobsPostingDependantParamsHelper) {
    instance.jobsPostingDependantParamsHelper = jobsPostingDependantParamsHelper;
  }

  @InjectedFieldSignature("pl.velvolin.fragments.postad.PostAdFragment.taxonomyPartsRepository")
  public static void injectTaxonomyPartsRepository(PostAdFragment instance,
      TaxonomyPartsRepository taxonomyPartsRepository) {
    instance.taxonomyPartsRepository = taxonomyPartsRepository;
  }

  @InjectedFieldSignature("pl.velvolin.fragments.postad.PostAdFragment.isSafeDealProvider")
  @Named("isSafedeal")
  public static void injectIsSafeDealProvider(PostAdFragment instance, boolean isSafeDealProvider) {
    instance.isSafeDealProvider = isSafeDealProvider;
  }

  @InjectedFieldSignature("pl.velvolin.fragments.postad.PostAdFragment.maxPhotosCount")
  @Named("default_max_photos_no")
  public static void injectMaxPhotosCount(PostAdFragment instance, int maxPhotosCount) {
    instance.maxPhotosCount = maxPhotosCount;
  }

  @InjectedFieldSignature("pl.velvolin.fragments.postad.PostAdFragment.mapView")
  @Named("postAdFormMap")
  public static void injectMapView(PostAdFragment instance, Fragment mapView) {
    instance.mapView = mapView;
  }

  @InjectedFieldSignature("pl.velvolin.fragments.postad.PostAdFragment.postingDataProvider")
  public static void injectPostingDataProvider(PostAdFragment instance,
      PostingDataProvider postingDataProvider) {
    instance.postingDataProvider = postingDataProvider;
  }

  @InjectedFieldSignature("pl.velvolin.fragments.postad.PostAdFragment.parametersController")
  public static void injectParametersController(PostAdFragment instance,
      ParametersController parametersController) {
    instance.parametersController = parametersController;
  }

  @InjectedFieldSignature("pl.velvolin.fragments.postad.PostAdFragment.isPhoneUsers")
  @Named("isPhoneUsers")
  public static void injectIsPhoneUsers(PostAdFragment instance, boolean isPhoneUsers) {
    instance.isPhoneUsers = isPhoneUsers;
  }

  @InjectedFieldSignature("pl.velvolin.fragments.postad.PostAdFragment.countryCode")
  @Named("country_code")
  public static void injectCountryCode(PostAdFragment instance, String countryCode) {
    instance.countryCode = countryCode;
  }

  @InjectedFieldSignature("pl.velvolin.fragments.postad.PostAdFragment.deliveryType")
  @Named("delivery_type")
  public static void injectDeliveryType(PostAdFragment instance,
      Provider<DeliveryType> deliveryType) {
    // The fragment stores the provider, not a DeliveryType. Code in the fragment has to call get()
    // wherever it needs the current value.
    instance.deliveryType = deliveryType;
  }

  @InjectedFieldSignature("pl.velvolin.fragments.postad.PostAdFragment.brandName")
  @Named("BRAND_NAME")
  public static void injectBrandName(PostAdFragment instance, String brandName) {
    // Distinguished from countryCode only by the @Named("BRAND_NAME") qualifier, since both are
    // plain Strings.
    instance.brandName = brandName;
  }

  @InjectedFieldSignature("pl.velvolin.fragments.postad.PostAdFragment.isStaging")
  @Named("is_staging")
  public static void injectIsStaging(PostAdFragment instance, boolean isStaging) {
    instance.isStaging = isStaging;
  }

  @InjectedFieldSignature("pl.velvolin.fragments.postad.PostAdFragment.accurateLocationEnabled")
  @Named("ACCURATE_LOCATION_ENABLED")
  public static void injectAccurateLocationEnabled(PostAdFragment instance,
      boolean accurateLocationEnabled) {
    // Last of the primitive boolean setters. The value arrives already unboxed from the
    // "ACCURATE_LOCATION_ENABLED" binding.
    instance.accurateLocationEnabled = accurateLocationEnabled;
  }
}
