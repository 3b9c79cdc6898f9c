/*
 * Runs a card payment's 3-D Secure step in a WebView and then hands the outcome to
 * CardPaymentViewModel. The confirmation model from the launch intent is sent as a form POST to
 * the model's url, with a TermUrl that leads back to a confirm address built on the device. When
 * the WebView starts loading that exact address, navigation stops and the view model confirms the
 * payment. The view model's state drives the loading indicator, and its events open the
 * purchase-completed screen, a lookup step or an error dialog. onCreate must store the model in
 * init before setWebView posts the form.
 */
package pl.velvolin.features.safedeal.ui.buyer.payment.secure

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.data.openapi.Ad
import com.norravia.common.network.UserAgentProvider
import com.norravia.common.tracker.ad
import com.norravia.common.util.Tracker
import com.norravia.ui.R
import dagger.hilt.android.AndroidEntryPoint
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import pl.norravia.cee.databinding.ActivityDeliverySecureViewBinding
import pl.velvolin.features.safedeal.domain.model.ConfirmationModel
import pl.velvolin.features.safedeal.domain.model.enums.ConfirmationType
import pl.velvolin.features.safedeal.domain.model.error.DeliveryErrorModel
import pl.velvolin.features.safedeal.domain.state.LoadingState
import pl.velvolin.features.safedeal.ui.buyer.payment.CardPaymentViewModel
import pl.velvolin.features.safedeal.ui.buyer.payment.PaymentEvent
import pl.velvolin.features.safedeal.ui.buyer.purchasecompleted.PurchaseCompletedActivity
import pl.velvolin.features.safedeal.ui.error.DeliveryErrorDialog
import pl.velvolin.features.safedeal.tracking.lastPageName
import pl.velvolin.features.safedeal.utils.SafeDealHelper

@AndroidEntryPoint
class ThreeDSSecureActivity : Hilt_ThreeDSSecureActivity() {

    companion object {
        const val IS_JAVASCRIPT_ENABLED = true
        private const val EXTRA_MODEL = "ThreeDSSecureActivity.model"
        private const val EXTRA_AD = "ThreeDSSecureActivity.ad"
        private const val EXTRA_RETURNING_BUYER = "ThreeDSSecureActivity.returningBuyer"
        private const val CANCEL_URL = "cancel.do"

        /**
         * Every extra set here is read back later; a missing ad makes the lazy ad property throw
         * through requireNotNull on first use.
         */
        fun startActivity(context: Context, confirmationModel: ConfirmationModel, ad: Ad, returningBuyer: Boolean) {
            val intent = Intent(context, ThreeDSSecureActivity::class.java).apply {
                putExtra(EXTRA_MODEL, confirmationModel)
                putExtra(EXTRA_AD, ad)
                putExtra(EXTRA_RETURNING_BUYER, returningBuyer)
            }
            context.startActivity(intent)
        }
    }

    @Inject lateinit var tracker: Tracker
    @Inject lateinit var userAgentProvider: UserAgentProvider

    /**
     * Stays null until loadContent runs; onPageStarted compares each page address against it to
     * detect the return from the card issuer.
     */
    private var confirmUrl: StringBuilder? = null
    private val secureViewModel: CardPaymentViewModel by viewModels()
    private val binding: ActivityDeliverySecureViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityDeliverySecureViewBinding.inflate(layoutInflater)
    }
    private val ad: Ad by lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(intent.getParcelableExtra<Ad>(EXTRA_AD))
    }
    private val returningBuyer: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        intent.getBooleanExtra(EXTRA_RETURNING_BUYER, false)
    }

    override fun getScreenTitle(): Int = R.string.olx_delivery_activity_title

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setToolbar(binding.toolbar)
        // The model is copied into the view model only on a fresh start; after recreation the view
        // model instance is kept and still holds it, and the page view is not tracked again.
        init(savedInstanceState)
        // The collectors are registered before setWebView, so events raised by confirmPayment are
        // not missed.
        setObservers()
        setWebView()
    }

    // region private methods

    private fun handleEvents(event: PaymentEvent) {
        when (event) {
            is PaymentEvent.NeedsConfirmation -> {
                showConfirmation(event.confirmation)
            }
            PaymentEvent.Success -> {
                // The completed screen opens on top of this one, because this branch does not call
                // finish.
                PurchaseCompletedActivity.startActivity(
                    this,
                    secureViewModel.session,
                    ad,
                    returningBuyer
                )
            }
            is PaymentEvent.Error -> {
                showError(event.error)
            }
            else -> {
                 //no op
            }
        }
    }

    private fun handleState(state: LoadingState) {
        // Every state other than Loading hides the indicator.
        showLoading(state is LoadingState.Loading)
    }

    private fun init(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            secureViewModel.confirmationModel = intent.getParcelableExtra(EXTRA_MODEL)

            tracker.pageview("delivery_secure_showing") {
                ad(ad)
            }
        }
    }

    /**
     * Builds the POST body from the form entries, each URL-encoded as "key=value&". For example,
     * {PaReq: "a b"} gives "PaReq=a+b&".
     */
    private fun loadContent(webView: WebView) {
        val model = secureViewModel.confirmationModel
        val map = StringBuilder()
        val redirectUrl = model?.getRedirectUrl().orEmpty()
        confirmUrl = StringBuilder(redirectUrl)
        model?.form?.forEach {
            // A value that fails to encode is skipped instead of aborting the whole body.
            runCatching {
                val value = URLEncoder.encode(it.value, StandardCharsets.UTF_8.name())
                map.append("${it.key}=$value&")
            }
        }
        // With no redirect, the body keeps its trailing "&" and has no TermUrl.
        model?.redirect?.let {
            // Appends each redirect parameter to the redirect URL. For example, params {id: 7}
            // turn it into redirectUrl + "id=7&" before the trailing separator is removed.
            it.params.forEach {
                runCatching {
                    confirmUrl?.run {
                        val value = URLEncoder.encode(it.value, StandardCharsets.UTF_8.name())
                        append("${it.key}=$value&")
                    }
                }
            }
            // drop the trailing separator
            confirmUrl?.let { url -> url.deleteCharAt(url.length - 1) }
            // The return address is it.url + "?id=…&key=…&redirect=" + confirmUrl, and the whole
            // string is encoded once more as TermUrl. The issuer page then posts back to an
            // address that carries confirmUrl inside it.
            runCatching {
                val finalRedirect = StringBuilder(it.url)
                    .append("?id=" + it.params["id"])
                    .append("&key=" + secureViewModel.paymentKey)
                    .append("&redirect=" + confirmUrl)
                map.append("TermUrl=")
                    .append(URLEncoder.encode("$finalRedirect", StandardCharsets.UTF_8.name()))
            }
        }
        // With no url in the model, nothing is posted and the indicator set in setWebView stays
        // visible.
        secureViewModel.confirmationModel?.url?.let { url ->
            webView.postUrl(url, map.toString().toByteArray())
        }
    }

    private fun setObservers() {
        collectLatestLifecycleFlow(secureViewModel.state, this::handleState)
        collectLatestLifecycleFlow(secureViewModel.events, this::handleEvents)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setWebView() {
        binding.webView.run {
            // Left enabled because the issuer pages run scripts during the check.
            settings.javaScriptEnabled = IS_JAVASCRIPT_ENABLED
            settings.domStorageEnabled = true
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            settings.userAgentString = userAgentProvider.userAgentWithVersion
            this.webChromeClient = WebChromeClient()
            this.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    url?.let {
                        when {
                            // Only an exact string match triggers confirmation. The load is
                            // stopped so the return page never renders, and the result arrives
                            // later through the view model's events.
                            it == confirmUrl?.toString() -> {
                                binding.webView.stopLoading()
                                binding.loadingWithCircle.loadIndicator.visibility = View.VISIBLE
                                secureViewModel.confirmPayment()
                            }
                            // A substring match, so any address that contains the cancel path
                            // closes the screen.
                            it.contains(CANCEL_URL) -> { // payment cancelled by the user
                                finish()
                            }
                            else -> // other urls
                                Unit
                        }
                    }
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Runs for every finished page, including the first issuer page, and hides the
                    // indicator shown before the POST.
                    binding.loadingWithCircle.loadIndicator.visibility = View.GONE
                }
            }
            // Shown before loading starts so the blank WebView is covered until the first page
            // finishes.
            binding.loadingWithCircle.loadIndicator.visibility = View.VISIBLE
            loadContent(this)
        }
    }

    private fun showConfirmation(confirmation: ConfirmationModel?) {
        confirmation?.let {
            // A LOOKUP confirmation continues in its own screen and closes this one. Any other
            // type shows a generic error dialog that closes the screen when dismissed, and a null
            // confirmation is ignored.
            if (it.type == ConfirmationType.LOOKUP) {
                LookUpSecureActivity.startActivity(this, ad, returningBuyer)
                finish()
            } else {
                with(DeliveryErrorDialog) {
                    this@ThreeDSSecureActivity.showDeliveryErrorDialog(
                        messageRes = R.string.safedeal_generic_error_body,
                        closeAction = {
                            finish()
                        }
                    )
                }
            }
        }
    }

    private fun showError(error: DeliveryErrorModel?) {
        error?.let {
            // The error code and details go to the shared handler. Its callback hides the
            // indicator and closes the screen, and a null error does nothing.
            SafeDealHelper.handleApiError(
                this,
                it.code,
                it.details
            ) {
                showLoading(false)
                finish()
            }
        }
    }

    private fun showLoading(show: Boolean) {
        binding.loadingWithCircle.loadIndicator.visibility = if (show) View.VISIBLE else View.GONE
    }
    // endregion private methods

    override fun onBackPressed() {
        // The decline is tracked against this screen's page name before the default back handling
        // closes it.
        tracker.event("delivery_secure_showing_decline") {
            lastPageName("delivery_secure_showing")
        }
        super.onBackPressed()
    }
}
