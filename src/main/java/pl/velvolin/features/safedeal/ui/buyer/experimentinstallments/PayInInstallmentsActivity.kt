/*
 * Shows a screen where a buyer picks an installment period for an ad. Each spinner choice goes to
 * the view model. Pressing next sends a confirm event and opens an info dialog, and confirming
 * that dialog sends a final pageview and closes the screen. onCreate binds the layout before
 * calling init and setObservers, since both rely on binding and the view model. A logged-out user
 * is sent to login on entry, and cancelling login closes the screen.
 */
package pl.velvolin.features.safedeal.ui.buyer.experimentinstallments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels

import com.norravia.actions.Actions
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.data.openapi.Ad
import com.norravia.common.parameter.ParametersController
import com.norravia.common.tracker.ad
import com.norravia.common.util.Tracker
import com.norravia.ui.setContentViewDataBinding
import com.norravia.ui.R
import com.norravia.ui.view.OlxAlertDialog

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import pl.norravia.cee.databinding.ActivityPayInInstallmentsBinding
import pl.velvolin.features.safedeal.domain.model.InstallmentsAmountModel
import pl.velvolin.features.safedeal.tracking.installmentsAmount
import pl.velvolin.features.safedeal.tracking.monthlyPayment

@AndroidEntryPoint
class PayInInstallmentsActivity : Hilt_PayInInstallmentsActivity() {

    @Inject
    lateinit var parametersController: ParametersController

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var userSession: UserSession

    lateinit var binding: ActivityPayInInstallmentsBinding

    private val viewModel: PayInInstallmentsViewModel by viewModels()
    /**
     * Built on first use in setObservers. NONE skips locking, so the adapter must only be touched
     * from the main thread.
     */
    private val adapter: InstallmentsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        InstallmentsAdapter(
            c = this,
            items = viewModel.installmentsPeriods
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned inside this block, so setObservers must run after it or the lateinit
        // access throws.
        setContentViewDataBinding(ActivityPayInInstallmentsBinding::inflate) {

            setParamController(parametersController)
            viewmodel = viewModel
            onNavigationIconClick = ::onBackPressed
            onNextClicked = ::nextClicked
            binding = this
        }
        init(savedInstanceState)
        setObservers()
    }

    private fun init(savedInstanceState: Bundle?) {
        // The pageview is sent only on a fresh start, not after recreation with saved state, so a
        // rotation does not count the page twice.
        if (savedInstanceState == null) {
            tracker.pageview("delivery_installments_details") {
                ad(viewModel.ad)
            }
        }
        verifyUserIsLogged()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Reads the selected amount and the current monthly payment when the click happens. The screen
     * is not closed here; only the dialog's confirm action does that.
     */
    internal fun nextClicked() {
        tracker.event("delivery_installments_confirm") {
            ad(viewModel.ad)
            installmentsAmount(viewModel.selectedAmount)
            monthlyPayment(viewModel.monthlyPayment.value)
        }
        showInfoDialog()
    }

    // Leave the screen when the user backs out of the login flow
    private val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Only a cancelled result closes the screen; any other result code keeps the user here.
        if (it.resultCode == Activity.RESULT_CANCELED) {
            finish()
        }
    }

    private fun setObservers() {
        binding.installmentsSpinner.onItemSelectedListener =
            (object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    v: View?,
                    pos: Int,
                    id: Long
                ) {
                    // getItem is cast to a nullable model, and a null item leaves the view model's
                    // period unchanged.
                    val item = adapter.getItem(pos) as InstallmentsAmountModel?
                    if (item != null) {
                        viewModel.onPeriodChanged(item)
                    }
                }

                // Left empty so the last chosen period stays in the view model.
                override fun onNothingSelected(parent: AdapterView<*>?) {}
            })
        // The listener is set before the adapter, so the selection the spinner reports once the
        // adapter is attached also reaches the view model.
        binding.installmentsSpinner.adapter = adapter
    }

    private fun showInfoDialog() {
        OlxAlertDialog(
            this,
            R.string.delivery_ua_pay_in_installments_dialog_title,
            descriptionRes = R.string.delivery_ua_pay_in_installments_dialog_description,
            confirmButtonLabel = R.string.delivery_ua_pay_in_installments_dialog_ok_btn,
            onConfirmAction = { trackAndFinish() },
            iconRes = R.drawable.olx_ic_search_yellow
        ).show()
    }

    private fun trackAndFinish() {
        // Uses the same fields as the confirm event, read again when the dialog is confirmed.
        tracker.pageview("delivery_fake_door_installments_final") {
            ad(viewModel.ad)
            installmentsAmount(viewModel.selectedAmount)
            monthlyPayment(viewModel.monthlyPayment.value)
        }
        finish()
    }

    private fun verifyUserIsLogged() {
        if (!userSession.isUserLoggedIn()) {
            // The launcher is a property registered while the activity is constructed, which
            // registerForActivityResult requires before launching from onCreate.
            loginLauncher.launch(Actions.openLogin(this))
        }
    }

    companion object {
        /**
         * Intent extra key under which startActivity stores the ad.
         */
        const val EXTRA_AD = "PayInInstallmentsActivity.ad"

        fun startActivity(
            context: Context,
            ad: Ad
        ) {
            val intent = Intent(context, PayInInstallmentsActivity::class.java)
            intent.putExtra(EXTRA_AD, ad)

            context.startActivity(intent)
        }
    }
}
