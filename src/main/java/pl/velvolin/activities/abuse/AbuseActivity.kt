/*
 * Screen where a user reports an ad. AbuseViewModel loads the abuse reasons, the list shows them,
 * and the user picks one, fills in a validated description and submits it. The activity observes
 * three LiveData streams. The reasons model sets the description limits, the chosen reason drives
 * the list's selection, and the view state switches between loading, a retryable error, form
 * errors and a sent report. A sent report shows a toast, is tracked and closes the screen.
 */
package pl.velvolin.activities.abuse

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.annotation.StringRes
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.SimpleItemAnimator
import com.norravia.common.legacy.util.ToastUtil
import com.norravia.common.tracker.adId
import com.norravia.common.util.NavigateUtils
import com.norravia.common.util.Tracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.norravia.android.controller.ErrorController
import pl.norravia.android.util.ViewUtils
import pl.norravia.cee.R
import pl.norravia.cee.databinding.ActivityAbuseBinding
import pl.norravia.validators.multi.MultiValidatorHelper
import pl.velvolin.activities.abuse.data.models.AbuseReasonsModel
import pl.velvolin.activities.abuse.data.models.AbuseViewState

@AndroidEntryPoint
class AbuseActivity : Hilt_AbuseActivity() {

    private lateinit var binding: ActivityAbuseBinding

    @Inject
    lateinit var tracker: Tracker

    private val adapter by lazy { AbuseReasonsAdapter() }

    private val abuseViewModel: AbuseViewModel by viewModels()

    /**
     * Unsynchronized lazy is enough because it is used only from main-thread callbacks. It must
     * not be read before binding is assigned in onCreate.
     */
    private val errorController by lazy(LazyThreadSafetyMode.NONE) {
        ErrorController(binding.networkError.contentError)
    }

    /**
     * Each error entry is passed in turn to the description field's showError. The optional string
     * resource is shown as a toast, and either argument may be null and is then skipped.
     */
    private fun handleFormError(errorMap: Map<String, String>?, @StringRes message: Int?) {
        errorMap?.entries?.forEach {
            binding.edtDescription.showError(it.value)
        }

        message?.let {
            ToastUtil.show(this, it)
        }
    }

    private fun onReportSent(message: String) {
        ToastUtil.show(this, message)
        tracker.event("ad_report_sent") {
            adId(abuseViewModel.adId)
            // Any?.toString is used, so a null selection is tracked as the text "null".
            touchPointButton(abuseViewModel.chosenReasonLiveData.value.toString())
        }
        finish()
    }

    private fun onViewStateChanged(state: AbuseViewState) {
        when (state) {
            is AbuseViewState.Loading -> {
                ViewUtils.hideKeyboard(this)
            }

            is AbuseViewState.Error -> {
                // The retry action always re-downloads the reasons.
                errorController.showError(
                    state.error,
                    abuseViewModel::downloadAbuseReasons
                )
            }

            is AbuseViewState.ReportSent -> {
                onReportSent(state.message)
            }

            is AbuseViewState.ReasonsReady -> {
                // Form validation results arrive with the reasons-ready state, and null parts mean
                // nothing to show.
                handleFormError(state.errors, state.errorMessageRes)
            }
        }
    }

    /**
     * Runs on every reasons emission. The limits, for example a minimum of 10 and a maximum of
     * 500, feed both the character counters and a required-length validator.
     */
    private fun prepareDescriptionListeners(minText: Int, maxText: Int) {
        binding.edtDescription.setOnFocusListener { hasFocus ->
            if (hasFocus) {
                // Brings the field into view when it gains focus.
                binding.scroll.scrollTo(0, binding.edtDescription.top)
            }
        }

        binding.edtDescription.setMinCharacters(minText)
        binding.edtDescription.setMaxCharacters(maxText)
        binding.edtDescription.setValidator(
            MultiValidatorHelper.Builder()
                .withRequired(true)
                .withMinLength(minText)
                .withMaxLength(maxText)
                .build()
        )

        binding.btnDone.setOnClickListener {
            // A hidden description field is treated as no reason chosen, so a toast asks for a
            // choice instead of submitting.
            if (binding.edtDescription.fieldVisible) {
                if (binding.edtDescription.validate(false)) {
                    // Only a description that passes validation is sent; otherwise the form
                    // scrolls back to the field.
                    abuseViewModel.reportAbuse(binding.edtDescription.value.orEmpty())
                } else {
                    binding.scroll.scrollTo(0, binding.edtDescription.top)
                }
            } else {
                ToastUtil.show(this, com.norravia.ui.R.string.abuse_please_select_option)
            }
        }
    }

    private fun reasonsListener(model: AbuseReasonsModel) {
        // A new reasons model clears any earlier load error before the field is configured.
        errorController.hideError()
        prepareDescriptionListeners(model.minText, model.maxText)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binding must be assigned first, because errorController and every listener below read
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_abuse)
        binding.viewModel = abuseViewModel
        // Lets the layout's bindings to viewModel LiveData update with this activity's lifecycle.
        binding.lifecycleOwner = this

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(com.norravia.ui.R.string.report_this_ad)
        }

        binding.reasonsList.adapter = adapter
        (binding.reasonsList.itemAnimator as? SimpleItemAnimator)?.apply {
            // Rows changed by a new selection rebind without the change animation.
            supportsChangeAnimations = false
        }

        // The adapter's selection is set only from chosenReasonLiveData below, so a tap reaches
        // the list through the view model.
        adapter.chosenReasonChanged = {
            abuseViewModel.onCheckedChanged(it.id)
        }

        abuseViewModel.reasonsLiveData.observe(this, this::reasonsListener)

        abuseViewModel.state.observe(this, this::onViewStateChanged)

        abuseViewModel.chosenReasonLiveData.observe(this) {
            adapter.chosenReason = it
        }

        // Only on a fresh launch, not on recreation with saved state, is the click tracked and the
        // reasons requested.
        savedInstanceState ?: apply {
            tracker.event(
                "ad_report_click"
            ) {
                adId(abuseViewModel.adId)
            }
            abuseViewModel.downloadAbuseReasons()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Falls back to finish when navigateUp returns false.
            if (!NavigateUtils.navigateUp(this)) {
                finish()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val INTENT_AD_ID = "adId"

        /**
         * Puts the ad id in the extras under INTENT_AD_ID before starting the screen.
         */
        fun startAbuseActivity(context: Context, adId: String) {
            val intent = Intent(context, AbuseActivity::class.java).apply {
                putExtra(INTENT_AD_ID, adId)
            }
            context.startActivity(intent)
        }
    }

}
