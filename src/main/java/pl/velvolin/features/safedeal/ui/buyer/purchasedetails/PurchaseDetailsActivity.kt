/*
 * Runs the buyer's purchase-details flow in one activity by swapping fragments in the content
 * container: the details form, a city picker, and then either a post office picker or a courier
 * details form. The view model's navigationEvent flow picks the screen, and its events flow starts
 * payment, shows delivery errors or asks for phone verification. Picker callbacks pass each
 * selection to the view model. After each back-stack change the activity works out the progress
 * step from the current fragment, and ProgressViewModel's progress flow redraws the step bar and
 * titles. On a fresh start, login is checked before the form is shown.
 */
package pl.velvolin.features.safedeal.ui.buyer.purchasedetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.norravia.actions.Actions
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.data.openapi.Ad
import com.norravia.common.util.Tracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import pl.norravia.cee.R
import pl.norravia.cee.databinding.ActivityBuyerPurchaseDetailstDetailsBinding
import pl.velvolin.features.safedeal.domain.model.AdDeliveryInfo
import pl.velvolin.features.safedeal.domain.model.UserModel
import pl.velvolin.features.safedeal.domain.model.safedeal.City
import pl.velvolin.features.safedeal.domain.model.safedeal.CourierDetails
import pl.velvolin.features.safedeal.domain.model.safedeal.PostOffice
import pl.velvolin.features.safedeal.domain.state.ContactEvent
import pl.velvolin.features.safedeal.ui.buyer.contactdetails.CityPickerFragment
import pl.velvolin.features.safedeal.ui.buyer.contactdetails.CourierDetailsFragment
import pl.velvolin.features.safedeal.ui.buyer.contactdetails.PostOfficePickerFragment
import pl.velvolin.features.safedeal.ui.buyer.contactdetails.model.CityPicker
import pl.velvolin.features.safedeal.ui.buyer.contactdetails.model.CourierDetailsPicker
import pl.velvolin.features.safedeal.ui.buyer.contactdetails.model.PostOfficePicker
import pl.velvolin.features.safedeal.ui.buyer.payment.details.PaymentDetailsActivity
import pl.velvolin.features.safedeal.ui.buyer.progress.ProgressViewModel
import pl.velvolin.features.safedeal.ui.buyer.progress.Step
import pl.velvolin.features.safedeal.ui.error.DeliveryErrorDialog.Companion.showDeliveryErrorDialog
import pl.velvolin.fragments.dialogs.verification.ChangeDeliveryPhoneFlow
import pl.velvolin.fragments.dialogs.verification.VerifyAccountPhoneDialogFragment

@AndroidEntryPoint
class PurchaseDetailsActivity :
    Hilt_PurchaseDetailsActivity(),
    CityPicker,
    PostOfficePicker,
    CourierDetailsPicker {

    /**
     * Inflated on first access, which is setContentView in onCreate; NONE skips locking, so reads
     * should stay on the main thread.
     */
    private val binding: ActivityBuyerPurchaseDetailstDetailsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBuyerPurchaseDetailstDetailsBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var userSession: UserSession

    /**
     * Both view models come from viewModels(), so they are scoped to this activity and survive
     * configuration changes.
     */
    private val viewModel: PurchaseDetailsViewModel by viewModels()
    private val progressViewModel: ProgressViewModel by viewModels()

    // A cancelled login closes the screen; otherwise the purchase details are shown once started
    private val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                RESULT_CANCELED -> {
                    finish()
                }
                else -> {
                    // repeatOnLifecycle runs this again each time the activity reaches STARTED;
                    // later runs find the tagged fragment and pop the back stack instead of adding
                    // a second copy.
                    lifecycleScope.launch {
                        repeatOnLifecycle(Lifecycle.State.STARTED) {
                            openPurchaseDetailsScreen()
                        }
                    }
                }
            }
        }

    private fun createPostOfficePickerFragment(city: City): PostOfficePickerFragment {
        // A shipping method must already be selected, or error throws IllegalStateException.
        val selectedShippingMethod = viewModel.state.value.shippingDataModel.selectedShippingMethod

        // shippingData is the user's saved details for that method, or null when none are stored
        // for it.
        selectedShippingMethod?.let {
            return PostOfficePickerFragment.newInstance(
                ad = viewModel.ad,
                adDeliveryInfo = viewModel.adDeliveryInfo,
                quantity = viewModel.quantity,
                city = city,
                shippingMethod = it,
                shippingData = viewModel.state.value.user.shippingDetails[selectedShippingMethod] as UserModel.ShippingData?
            )
        } ?: error("Shipping method not selected")
    }

    /**
     * Same precondition as the post office variant, but no city or quantity is passed.
     */
    private fun createCourierDetailsFragment(): CourierDetailsFragment {
        val selectedShippingMethod = viewModel.state.value.shippingDataModel.selectedShippingMethod

        selectedShippingMethod?.let {
            return CourierDetailsFragment.newInstance(
                ad = viewModel.ad,
                adDeliveryInfo = viewModel.adDeliveryInfo,
                shippingData = viewModel.state.value.user.shippingDetails[selectedShippingMethod] as UserModel.ShippingData?,
                shippingMethod = it
            )
        } ?: error("Shipping method not selected")
    }

    private fun init(savedInstanceState: Bundle?) {
        // Only on first creation; after recreation the fragment manager restores the current
        // screen, so neither the login check nor the first navigation runs again.
        if (savedInstanceState == null) {
            verifyUserIsLogged()
        }
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun openCityPickerScreen() {
        supportFragmentManager.beginTransaction().apply {
            replace(
                R.id.content,
                CityPickerFragment().apply {
                    val formModel = viewModel.state.value
                    // preselected_city_id is null when the user has no saved shipping data for the
                    // selected method.
                    arguments = bundleOf(
                        "shipping_method" to formModel.shippingDataModel.selectedShippingMethod,
                        "preselected_city_id" to (formModel.user.shippingDetails[formModel.shippingDataModel.selectedShippingMethod] as UserModel.ShippingData?)?.cityId,
                        "ad" to viewModel.ad,
                        "ad_delivery_info" to viewModel.adDeliveryInfo
                    )
                }
            )
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            // Pushing onto the back stack lets back return to the form and fires the back-stack
            // listener that refreshes progress.
            addToBackStack(null)
            commit()
        }
    }

    private fun openPostOfficePickerScreen(city: City) {
        // The step bar is hidden at once; updateProgressView also hides it for any fragment other
        // than the details form.
        binding.step.visibility = View.GONE
        supportFragmentManager.beginTransaction().apply {
            replace(
                R.id.content,
                if (viewModel.state.value.shippingDataModel.selectedShippingMethod?.isCourier == true) {
                    createCourierDetailsFragment()
                } else {
                    createPostOfficePickerFragment(city)
                }
            )
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            addToBackStack(null)
            commit()
        }
    }

    internal fun openPurchaseDetailsScreen() {
        val tag = "PurchaseDetailsFragment"
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        // The tagged fragment is added without a back-stack entry, so an inclusive pop of
        // everything returns to it, and the listener updates progress.
        if (fragment != null) {
            supportFragmentManager.popBackStack(
                null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        } else {
            supportFragmentManager.beginTransaction().apply {
                replace(
                    R.id.content,
                    PurchaseDetailsFragment.newInstance(),
                    tag
                )
                // A replace without addToBackStack fires no back-stack listener, so progress is
                // refreshed here after the commit.
                runOnCommit {
                    updateProgressView()
                }
                commit()
            }
        }
    }

    private fun setObservers() {
        val vm = viewModel
        collectLatestLifecycleFlow(vm.events) { contactEvent ->
            when (contactEvent) {
                is ContactEvent.Session -> {
                    // Payment gets the session from the event plus the current user, ad and the
                    // ad's shipping options.
                    PaymentDetailsActivity.startActivityForResult(
                        activity = this,
                        user = viewModel.state.value.user,
                        session = contactEvent.session,
                        ad = vm.ad,
                        returningBuyer = vm.adDeliveryInfo.isReturningBuyer,
                        requestCode = REQUEST_PAYMENT_DETAILS,
                        shippingMethods = vm.adDeliveryInfo.delivery.shipping
                    )
                }
                is ContactEvent.Error -> {
                    showDeliveryErrorDialog(contactEvent.error)
                }
                // When the form's phone differs from the account phone, the dialog runs the buyer
                // change flow with both numbers; otherwise it uses None.
                ContactEvent.UserNotFound -> {
                    VerifyAccountPhoneDialogFragment.newInstance(
                        false,
                        whichChangeFlow = if (viewModel.state.value.isPhoneNumberChanged) {
                            ChangeDeliveryPhoneFlow.Buyer
                        } else {
                            ChangeDeliveryPhoneFlow.None
                        },
                        oldPhone = viewModel.state.value.user.phone,
                        newPhone = viewModel.state.value.formPhoneWithoutPrefix,
                    ).show(
                        supportFragmentManager,
                        "account_verification"
                    )
                }
            }
        }
        collectLatestLifecycleFlow(vm.navigationEvent) { navigationEvent ->
            when (navigationEvent) {
                PurchaseDetailsViewModel.NavigationState.PurchaseDetails -> {
                    openPurchaseDetailsScreen()
                }
                PurchaseDetailsViewModel.NavigationState.CityPicker -> {
                    openCityPickerScreen()
                }
                is PurchaseDetailsViewModel.NavigationState.PostOfficePicker -> {
                    openPostOfficePickerScreen(navigationEvent.city)
                }
            }
        }
        // filterNotNull skips the empty state until a step has been set.
        collectLatestLifecycleFlow(
            progressViewModel.progress
                .filterNotNull()
        ) {
            binding.step.stepsCount = it.stepsCount
            binding.step.currentStep = it.currentStepIndex
            binding.title.setText(it.stepTitle)
            binding.subtitle.setText(it.stepSubtitle)
        }
    }

    private fun updateProgressView() {
        // The step comes from whatever fragment now fills the content container; the step bar and
        // subtitle show only for the details form.
        val fragment = supportFragmentManager.findFragmentById(R.id.content)
        val isPurchaseDetails = fragment is PurchaseDetailsFragment
        binding.step.isVisible = isPurchaseDetails
        binding.subtitle.isVisible = isPurchaseDetails
        when (fragment) {
            is PurchaseDetailsFragment -> {
                progressViewModel.setProgressStep(Step.PURCHASE_DETAILS)
            }
            is CityPickerFragment -> {
                progressViewModel.setProgressStep(Step.CITY_PICKER)
            }
            is PostOfficePickerFragment -> {
                // PostOfficePickerFragment serves both lockers and post offices, so the shipping
                // model decides which step to report.
                if (viewModel.state.value.shippingDataModel.isLockerDelivery) {
                    progressViewModel.setProgressStep(Step.POST_LOCKER_PICKER)
                } else {
                    progressViewModel.setProgressStep(Step.POST_PICKER)
                }
            }
            is CourierDetailsFragment -> {
                progressViewModel.setProgressStep(Step.COURIER_DETAILS)
            }
        }
    }

    private fun verifyUserIsLogged() {
        if (!userSession.isUserLoggedIn()) {
            // The result comes back to loginLauncher, which closes the screen on cancel.
            loginLauncher.launch(Actions.openLogin(this))
        } else {
            // viewModelScope keeps this call alive across configuration changes, unlike a
            // lifecycleScope launch.
            viewModel.viewModelScope.launch {
                viewModel.openPurchaseDetails()
            }
        }
    }

    /**
     * This and the other picker callbacks only forward the selection to the view model; none of
     * them changes screens here.
     */
    override fun onCitySelected(city: City) {
        viewModel.onCitySelected(city)
    }

    override fun onCourierDetailsSelected(courierDetails: CourierDetails) {
        viewModel.onCourierDetailsSelected(courierDetails)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        init(savedInstanceState)
        setObservers()
        // Registered after the first navigation starts; it runs after every push or pop, including
        // the inclusive pop in openPurchaseDetailsScreen.
        supportFragmentManager.addOnBackStackChangedListener {
            updateProgressView()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item does the same as the toolbar's navigation click set in init.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPostOfficeSelected(postOffice: PostOffice) {
        viewModel.onPostOfficeSelected(postOffice)
    }

    companion object {
        const val EXTRA_AD = "PurchaseDetailsActivity.ad"
        const val EXTRA_AD_DELIVERY_INFO = "PurchaseDetailsActivity.ad_delivery_info"
        const val EXTRA_SELECTED_QUANTITY = "PurchaseDetailsActivity.selected_quantity"
        private const val REQUEST_PAYMENT_DETAILS = 0
        /**
         * Starts the activity with the ad, its delivery info and an optional quantity stored under
         * the EXTRA keys above.
         */
        fun startActivity(
            context: Context,
            ad: Ad,
            adDeliveryInfo: AdDeliveryInfo,
            quantity: Int? = null
        ) {
            context.startActivity(
                Intent(context, PurchaseDetailsActivity::class.java).putExtra(EXTRA_AD, ad)
                    .putExtra(EXTRA_AD_DELIVERY_INFO, adDeliveryInfo)
                    .putExtra(EXTRA_SELECTED_QUANTITY, quantity)
            )
        }
    }
}
