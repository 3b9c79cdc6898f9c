/*
 * Builds the account menu from user profile, wallet, counters, ratings and a few async flags, and
 * exposes it as LiveData. refreshData fetches the data on the io dispatcher and posts it to
 * LiveData sources. Each post makes a MediatorLiveData build a fresh MenuTransformationModel
 * snapshot. menuList maps each snapshot through generateMenu, which gives every MenuItem a badge
 * and a background, then keeps only the entries allowed by login state, business status, language
 * version, delivery type, feature flags and ad counts. User info and counters objects are changed
 * in place before they are posted again.
 */
package pl.norravia.myolx.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.getOrNull
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.enums.DeliveryType
import com.norravia.common.model.LanguageVersionType
import com.norravia.common.util.Tracker
import com.norravia.fixly.FixlyServicesProvider
import com.norravia.listing.ExtendedProfile
import com.syletia.jobs.candidateprofile.CandidateProfileHelper
import com.syletia.jobs.employerpanel.EmployerPanelHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import pl.norravia.myolx.ui.MenuEntry
import pl.norravia.myolx.usecase.MyOlxCountersUseCase
import pl.norravia.myolx.usecase.MyOlxUserInfoUseCase
import pl.velvolin.data.net.responses.WalletText
import pl.velvolin.domain.Result
import pl.velvolin.sellerreputation.ratings.usecase.RatingDashboardShowUseCase
import pl.velvolin.sellerreputation.ratings.usecase.RatingDashboardUnreadCountUseCase
import pl.velvolin.settings.wallet.ExtendedProfileUseCase
import pl.velvolin.settings.wallet.WalletPointsUseCase
import java.util.Optional
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

/**
 * The init block only seeds an empty model and resolves the delivery and employer flags, so
 * user-specific entries appear only after refreshData has posted data.
 */
@HiltViewModel
class MyOlxViewModel @Inject constructor(
    private val dispatchers: AppCoroutineDispatchers,
    private val userInfoUseCase: MyOlxUserInfoUseCase,
    private val countersUseCase: MyOlxCountersUseCase,
    private val walletUseCase: WalletPointsUseCase,
    private val extendedProfileUseCase: ExtendedProfileUseCase,
    private val ratingsShowUseCase: RatingDashboardShowUseCase,
    private val ratingsCountUseCase: RatingDashboardUnreadCountUseCase,
    private val fixlyServicesProvider: FixlyServicesProvider,
    @Named("country_code") private val countryCode: String,
    @Named("SELLER_RATINGS_ENABLED") private val sellerRatingsEnabled: Boolean,
    @Named("delivery_type") deliveryType: Provider<DeliveryType>,
    private val languageVersionType: LanguageVersionType,
    private val walletText: WalletText,
    @Named("delivery") private val isDeliveryAvailable: Optional<suspend () -> Boolean>,
    private val candidateProfileHelper: CandidateProfileHelper,
    private val employerPanelHelper: EmployerPanelHelper,
    private val experimentHelper: ExperimentHelper,
    private val tracker: Tracker
) : ViewModel() {

    /**
     * Replaced whenever a counters fetch succeeds, with ratings.unread overwritten by the ratings
     * count; refreshUnreadCount changes the held instance instead of replacing it.
     */
    private val _counters = MutableLiveData<Counters>()
    val counters: LiveData<Counters> = _counters
    /**
     * Public and mutable, so any holder can post to it, and every post rebuilds the menu through
     * the mediator.
     */
    val userInfo = MutableLiveData<MyOlxUserInfo>()

    private val _discount = MutableLiveData<ExtendedProfile.DiscountBanner>()
    val discount: LiveData<ExtendedProfile.DiscountBanner> = _discount

    /**
     * Taken from the Provider on the first menu build and then kept for the lifetime of the
     * ViewModel.
     */
    private val deliveryType by lazy { deliveryType.get() }
    private val _isUserEmployer = MutableLiveData(false)
    private val _isDeliveryAvailable = MutableLiveData(false)

    private val isUserEmployer: LiveData<Boolean> = _isUserEmployer
    /**
     * True only for the exact lowercase code "ua".
     */
    val isUACountryCode: Boolean = countryCode == "ua"
    /**
     * Seeded with an all-false model whose counters are null, so the first menu holds only entries
     * that pass with those defaults.
     */
    val mediator = MediatorLiveData<MenuTransformationModel>()
    val menuList: LiveData<List<MenuEntry>>


    init {
        mediator.value = MenuTransformationModel()

        // All sources feed the same rebuild, which reads the latest userInfo, counters and delivery
        // flag directly rather than the emitted value, so any update yields a model built from all.
        mediator.addSource(userInfo) { postNewValue(this, mediator, it) }
        mediator.addSource(_counters) { postNewValue(this, mediator, it) }
        mediator.addSource(_isDeliveryAvailable) { postNewValue(this, mediator, it) }
        mediator.addSource(isUserEmployer) { postNewValue(this, mediator, it) }

        // Runs once per ViewModel on the io dispatcher, so both results are posted rather than
        // set. The delivery flag is posted to its own source, and the rebuild combines it with
        // the latest user and counter fields.
        viewModelScope.launch(dispatchers.io) {
            // An empty Optional gives false, and so does a lambda that returns false; the lambda
            // is suspend, so it runs inside this coroutine.
            val isDeliveryAvailable = isDeliveryAvailable.getOrNull()?.invoke() ?: false
            _isDeliveryAvailable.postValue(isDeliveryAvailable)
            // Until this post lands, shouldEmployerPanel sees false and both employer entries stay
            // hidden.
            _isUserEmployer.postValue(candidateProfileHelper.isUserEmployer())
        }

        // Maps every snapshot the mediator holds, including the seeded default one.
        menuList = Transformations.map(mediator) { menuTransformationModel ->
            generateMenu(menuTransformationModel)
        }
    }

    /**
     * Sums the five ad buckets; for example 2 active, 1 waiting, 0 unpaid, 0 moderated and 3
     * archived gives 6, and null counters give 0.
     */
    private fun allAdsCounter(menuTransformationModel: MenuTransformationModel): Int =
        menuTransformationModel.counters?.ads?.run { active + waiting + unpaid + moderated + archive }
            ?: 0

    /**
     * An entry is kept only if every clause passes. Each clause names one item and passes at once
     * for any other item. For example, DELIVERY is kept when the delivery type is Ukraine or
     * Poland, or when the async delivery flag is true. The Poland and Ukraine delivery items need
     * the matching type, and some also need a feature flag. The employer items need an active
     * employer panel and at least one ad. The ratings, packages and services items hide when their
     * model flag or feature flag is off.
     */
    private fun generateMenu(menuTransformationModel: MenuTransformationModel) =
        mapMenuBadges(menuTransformationModel.counters).filter { entry ->
            entry.item.loggedState.show(menuTransformationModel.loggedIn) &&
                (!((!menuTransformationModel.businessUser && entry.item.isBusiness)))
                &&
                (entry.item.languageVersionTypes.isEmpty() || (entry.item.languageVersionTypes.contains(
                    languageVersionType
                )))
                && (entry.item != MenuItem.DELIVERY ||
                        (deliveryType in listOf(
                            DeliveryType.Ukraine, DeliveryType.Poland
                        )) || menuTransformationModel.isDeliveryAvailable) &&
                (entry.item != MenuItem.DELIVERY_PL_SALES ||
                        (deliveryType == DeliveryType.Poland)) &&
                (entry.item != MenuItem.DELIVERY_PL_PURCHASES ||
                        (deliveryType == DeliveryType.Poland)) &&
                (entry.item != MenuItem.DELIVERY_PL_RETURNS ||
                        ((deliveryType == DeliveryType.Poland) &&
                                experimentHelper.isFeatureFlagEnabled("SD-855"))) &&
                (entry.item != MenuItem.DELIVERY_PL_KYC_DATA ||
                        (deliveryType == DeliveryType.Poland)) &&
                (entry.item != MenuItem.DELIVERY_PL_LOYALTY_HUB ||
                        (deliveryType == DeliveryType.Poland) &&
                        experimentHelper.isFeatureFlagEnabled("BL-1807")) &&
                (entry.item != MenuItem.DELIVERY_PL_LOYALTY_HUB_BALANCE ||
                        (deliveryType == DeliveryType.Poland) &&
                        experimentHelper.isFeatureFlagEnabled("BL-1807")) &&


                (entry.item != MenuItem.DELIVERY_UA_PURCHASES ||
                        (deliveryType == DeliveryType.Ukraine)) &&
                (entry.item != MenuItem.DELIVERY_UA_SALES ||
                        (deliveryType == DeliveryType.Ukraine)) &&
                (entry.item != MenuItem.DELIVERY_UA_CONFIG_NEW ||
                        (deliveryType == DeliveryType.Ukraine)) &&
                (entry.item != MenuItem.DELIVERY_UA_ACCEPTANCE_RATE ||
                        (deliveryType == DeliveryType.Ukraine)) &&

                (entry.item != MenuItem.DELIVERY_RO_PURCHASES ||
                        menuTransformationModel.isDeliveryAvailable)
                && (entry.item != MenuItem.DELIVERY_RO_SALES ||
                        menuTransformationModel.isDeliveryAvailable)
                && (entry.item != MenuItem.EMPLOYER ||
                        shouldEmployerPanel() && allAdsCounter(menuTransformationModel) > 0)
                && (entry.item != MenuItem.EMPLOYER_PANEL ||
                        shouldEmployerPanel() && allAdsCounter(menuTransformationModel) > 0)
                && isMyAds(entry, menuTransformationModel.counters, menuTransformationModel)
                && !(entry.item == MenuItem.RATINGS && !menuTransformationModel.showRatingDashboard) &&
                !(entry.item == MenuItem.RATINGS_SCORE && !menuTransformationModel.showRatingDashboard) &&
                !(entry.item == MenuItem.PACKAGES && !experimentHelper.isFeatureFlagEnabled(
                    "OLXEU-39879"
                )) &&
                !(entry.item == MenuItem.PURCHASED_PACKAGES && !experimentHelper.isFeatureFlagEnabled(
                    "OLXEU-39879"
                )) &&
                !(entry.item == MenuItem.SERVICES && !menuTransformationModel.isServicesEnabled) &&
                !(entry.item == MenuItem.GET_SERVICES && !menuTransformationModel.isServicesEnabled)

        }


    /**
     * Returns whether an ad-related entry should stay. It also records a pageview whenever
     * ADS_UNPAID has a positive count, and this happens on every menu rebuild, not only once.
     */
    private fun isMyAds(
        entry: MenuEntry, counters: Counters?,
        menuTransformationModel: MenuTransformationModel
    ): Boolean {
        if (entry.item == MenuItem.ADS_UNPAID && (counters?.ads?.unpaid ?: 0) > 0) {
            tracker.pageview("my_ads_unpaid_visible")
        }
        // A null or zero count hides the matching bucket; MY_ADS hides only when all five buckets
        // sum to zero.
        return !(entry.item == MenuItem.MY_ADS && allAdsCounter(menuTransformationModel) <= 0) &&
                !(entry.item == MenuItem.ADS_ACTIVE && (counters?.ads?.active ?: 0) <= 0) &&
                !(entry.item == MenuItem.ADS_WAITING && (counters?.ads?.waiting ?: 0) <= 0) &&
                !(entry.item == MenuItem.ADS_UNPAID && (counters?.ads?.unpaid ?: 0) <= 0) &&
                !(entry.item == MenuItem.ADS_MODERATED && (counters?.ads?.moderated
                ?: 0) <= 0) &&
                !(entry.item == MenuItem.ADS_INACTIVE && (counters?.ads?.archive ?: 0) <= 0)
    }

    /**
     * Produces one MenuEntry per MenuItem in enum order; filtering happens afterwards in
     * generateMenu.
     */
    private fun mapMenuBadges(counters: Counters?) = MenuItem.values().map { item ->
        val badge = when (item) {
            // Items without a mapped counter get 0, and a null counter also falls back to 0
            // through the elvis below.
            MenuItem.MSG_INBOX -> counters?.answers?.unread
            MenuItem.ADS_ACTIVE -> counters?.ads?.active
            MenuItem.ADS_WAITING -> counters?.ads?.waiting
            MenuItem.ADS_UNPAID -> counters?.ads?.unpaid
            MenuItem.ADS_MODERATED -> counters?.ads?.moderated
            MenuItem.ADS_INACTIVE -> counters?.ads?.archive
            MenuItem.RATINGS_SCORE -> counters?.ratings?.unread
            MenuItem.DELIVERY_PL_SALES -> counters?.orders?.pendingOrders
            // KYC shows a badge of 1 when verification is needed, otherwise 0, with no count
            // behind it.
            MenuItem.DELIVERY_PL_KYC_DATA -> if (counters?.orders?.isKycNeeded == true) 1 else 0
            MenuItem.DELIVERY_UA_SALES -> counters?.orders?.pendingOrders
            MenuItem.DELIVERY_RO_SALES -> counters?.orders?.pendingOrders
            MenuItem.GET_SERVICES -> counters?.services?.newRequests
            else -> 0
        } ?: 0

        // Grey for the five ad buckets, blue for KYC, yellow for everything else.
        val backgroundRes = when (item) {
            MenuItem.ADS_ACTIVE,
            MenuItem.ADS_WAITING,
            MenuItem.ADS_UNPAID,
            MenuItem.ADS_MODERATED,
            MenuItem.ADS_INACTIVE,
            -> com.norravia.ui.R.drawable.olx_badge_bg_grey
            MenuItem.DELIVERY_PL_KYC_DATA,
            -> com.norravia.ui.R.drawable.olx_badge_bg_blue
            else -> com.norravia.ui.R.drawable.olx_badge_bg_yellow
        }

        val isTitleVisible = when (item) {
            MenuItem.EMPLOYER -> true
            // False when the services counters are null, so the title shows only when the user is
            // known to be unregistered.
            MenuItem.SERVICES -> counters?.services?.isRegistered == false
            else -> false
        }

        // setTextRes changes the enum constant itself, which is shared across the process, so each
        // build sets the same resource again.
        if (item == MenuItem.MSG_ARCHIVE) {
            item.setTextRes(pl.norravia.cee.R.string.chat_conversations_trash)
        }

        // The third argument is true only for the KYC item, and the fifth is always false.
        MenuEntry(item, badge, item == MenuItem.DELIVERY_PL_KYC_DATA, backgroundRes, false, isTitleVisible)


    }

    /**
     * When seller ratings are disabled, both calls are skipped, showRatingDashboard keeps its
     * fetched value and 0 is returned. A failed result is also skipped: the flag stays unchanged
     * and the count becomes 0.
     */
    private suspend fun refreshRatings(myOlxUserInfo: MyOlxUserInfo): Int {
        (if (sellerRatingsEnabled) ratingsShowUseCase else null)
            ?.execute(
                RatingDashboardShowUseCase.Params(
                    myOlxUserInfo.id,
                    countryCode
                )
            )
            ?.let { it as? Result.Success }
            ?.data
            ?.let { showStatus -> myOlxUserInfo.showRatingDashboard = showStatus.show }
        // Runs only after the show call has finished, because both calls run one after the other
        // in this suspend function.
        return (if (sellerRatingsEnabled) ratingsCountUseCase else null)
            ?.execute(
                RatingDashboardUnreadCountUseCase.Params(
                    myOlxUserInfo.id,
                    countryCode
                )
            )
            ?.let { it as? Result.Success }
            ?.data
            ?.count ?: 0
    }

    /**
     * Services are enabled when matchStatus is true; the banner also needs a feature flag, so
     * matchStatus false turns off both.
     */
    private fun setupFixly(userInfo: MyOlxUserInfo, matchStatus: Boolean) {
        userInfo.isServicesEnabled = matchStatus
        userInfo.showServicesBanner =
            matchStatus && experimentHelper.isFeatureFlagEnabled("GS-8612")
    }

    /**
     * Does nothing before the first counters post. Otherwise it changes the held instance and
     * posts the same object again, and the mediator still rebuilds the menu from it.
     */
    fun refreshUnreadCount(count: Int) {
        _counters.value?.let {
            it.answers.unread = count
            _counters.postValue(it)
        }
    }

    /**
     * Reads the current LiveData value, so a pending post of true does not count yet.
     */
    private fun shouldEmployerPanel(): Boolean {
        return employerPanelHelper.isEmployerPanelActive() && isUserEmployer.value == true
    }


    /**
     * Services count as matched only in the B variant of the experiment and when the provider
     * reports enabled services.
     */
    private fun shouldFixlyServices(matchStatus: Boolean) =
        experimentHelper.isBVariantOfABExperiment("GS-8611") && matchStatus

    /**
     * The five fetches run one after another in this single coroutine. Calling this again launches
     * another coroutine, so two refreshes can post in either order.
     */
    fun refreshData() {
        viewModelScope.launch(dispatchers.io) {
            val result = userInfoUseCase.execute(null)
            val wallet = (walletUseCase.execute() as? Result.Success)?.data
            val countersResult = countersUseCase.execute()
            val matchStatus = shouldFixlyServices(fixlyServicesProvider.hasEnabledServicesStatus())
            // Stays 0 when the user fetch fails, so the counters are then posted with 0 unread
            // ratings.
            var unreadCount = 0
            when {
                result is Result.Success -> {
                    val myOlxUserInfo = result.data
                    val extendedProfile = extendedProfileUseCase.execute(
                        ExtendedProfileUseCase.Params(
                            myOlxUserInfo.id
                        )
                    )
                    unreadCount = refreshRatings(myOlxUserInfo)

                    // A failed wallet fetch leaves the balance and bonus fields as the use case
                    // returned them.
                    if (wallet != null) {
                        myOlxUserInfo.balance = walletText.totalWalletBalance(wallet)
                        myOlxUserInfo.creditBonus = walletText.text(wallet.bonus)
                    }
                    setupFixly(myOlxUserInfo, matchStatus)

                    userInfo.postValue(myOlxUserInfo)
                    extendedProfile.getOrNull()?.let {
                        _discount.postValue(it.discountBanner)
                    }
                }

                // Taken only when the user fetch failed but the wallet succeeded, and only if a
                // user value was posted earlier; the held object is changed and then posted again.
                wallet != null -> userInfo.value?.let { userValue ->
                    userValue.balance = walletText.totalWalletBalance(wallet)
                    userValue.creditBonus = walletText.text(wallet.bonus)
                    setupFixly(userValue, matchStatus)
                    userInfo.postValue(userValue)
                }
            }

            // A failed counters fetch keeps the previous counters, and the menu is not rebuilt
            // from this step.
            countersResult.getOrNull()?.let { counters ->
                _counters.postValue(
                    counters.copy(ratings = Counters.Ratings(unread = unreadCount))
                )
            }

            // Re-queried on each refresh, so employer visibility follows account changes. Posting
            // re-runs the menu filter, since isUserEmployer is a mediator source.
            _isUserEmployer.postValue(candidateProfileHelper.isUserEmployer())
        }
    }

    companion object {
        /**
         * The emitted value in it is not used; the snapshot is always taken from the ViewModel's
         * current fields.
         */
        private fun postNewValue(
            model: MyOlxViewModel, data: MediatorLiveData<MenuTransformationModel>, it: Any?
        ) {
            // The new model reads isDeliveryAvailable from its own source, because neither
            // userInfo nor counters holds it. Every post is built from the latest values of all
            // sources, so a later post never carries older data.
            data.postValue(
                MenuTransformationModel(
                    model.userInfo.value?.isLoggedIn ?: false,
                    model.userInfo.value?.isBusiness ?: false,
                    model.userInfo.value?.showRatingDashboard ?: false,
                    model.counters.value,
                    model._isDeliveryAvailable.value ?: false,
                    model.userInfo.value?.isServicesEnabled ?: false
                )
            )
        }
    }


    /**
     * Snapshot of the inputs that generateMenu reads from the model; the employer flag is not part
     * of it and is read live through shouldEmployerPanel.
     */
    data class MenuTransformationModel(
        val loggedIn: Boolean = false,
        val businessUser: Boolean = false,
        val showRatingDashboard: Boolean = false,
        val counters: Counters? = null,
        val isDeliveryAvailable: Boolean = false,
        val isServicesEnabled: Boolean = false
    )
}
