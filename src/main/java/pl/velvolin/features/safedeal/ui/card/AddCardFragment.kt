/*
 * Hosts a WebView that runs a web add-card form and turns the page's final redirect into a
 * fragment result. onViewCreated reads the seller flag, then setWebView configures the WebView and
 * loads the URL passed through newInstance. The WebViewClient inspects every page start and routes
 * error or success URLs to onError or onSuccess. Both of those end in postResult, which publishes
 * an AddCardResult under REQUEST_KEY_ADD_CARD. submit relies on the loaded page defining
 * window.addCardSubmit.
 */
package pl.velvolin.features.safedeal.ui.card

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.norravia.common.extensions.viewBinding
import com.norravia.common.network.UserAgentProvider
import dagger.hilt.android.AndroidEntryPoint
import java.nio.charset.Charset
import javax.inject.Inject
import kotlinx.serialization.json.Json
import pl.norravia.cee.R
import pl.norravia.cee.databinding.FragmentDeliveryAddCardBinding
import pl.velvolin.features.safedeal.data.NewCard
import pl.velvolin.features.safedeal.domain.model.AddCardResult
import pl.velvolin.features.safedeal.domain.model.CardModel
import pl.velvolin.features.safedeal.ui.error.DeliveryErrorDialog.Companion.showDeliveryErrorDialog
import pl.velvolin.features.safedeal.utils.decodeBase58

@AndroidEntryPoint
class AddCardFragment : Hilt_AddCardFragment(R.layout.fragment_delivery_add_card) {

    private val binding by viewBinding(FragmentDeliveryAddCardBinding::bind)

    /**
     * Set in onViewCreated; it decides which query parameter onSuccess reads and how that
     * parameter is turned into a card.
     */
    private var isSeller = false

    @Inject
    lateinit var userAgentProvider: UserAgentProvider

    /**
     * Seller path: the raw id query parameter becomes the card id with no decoding, and a missing
     * parameter gives null, which postResult turns into an Error result.
     */
    private fun createCard(id: String?): CardModel? {
        return id?.let {
            CardModel(
                id = id,
            )
        }
    }

    /**
     * Buyer path: the uuid parameter goes through decodeBase58, the bytes are read as text in the
     * default charset, and that text is parsed as NewCard JSON and mapped to a CardModel.
     */
    private fun decodeCard(encodedUuid: String?): CardModel? {
        return encodedUuid?.run {
            val decoded = decodeBase58().toString(Charset.defaultCharset())
            // Lenient parsing with unknown keys ignored means extra fields sent by the page do not
            // stop the card from being read.
            val json =
                Json {
                    isLenient = true
                    ignoreUnknownKeys = true
                }
            // A JSON parse failure becomes null, so a malformed payload reaches the caller as
            // AddCardResult.Error.
            runCatching {
                json.decodeFromString<NewCard>(decoded)
            }.getOrNull()?.toModel()
        }
    }

    private fun onError(
        url: String,
        view: WebView?,
    ) {
        // Stops the WebView from rendering the error page itself.
        view?.stopLoading()
        Uri.parse(url).getQueryParameter(KEY_CODE)
            ?.takeIf { it.isNotEmpty() }
            ?.let { code ->
                if (code == DUPLICATED_CARD_ERROR) {
                    activity?.showDeliveryErrorDialog(
                        messageRes = com.norravia.ui.R.string.delivery_transfer_card_duplicated,
                    )
                }
            }
        // Every error redirect publishes an Error result, whatever its code.
        postResult(null)
    }

    private fun onSuccess(
        url: String,
        view: WebView?,
    ) {
        view?.stopLoading()
        if (isSeller) {
            val id = createCard(Uri.parse(url).getQueryParameter(KEY_ID))
            postResult(id)
        } else {
            val uuid = decodeCard(Uri.parse(url).getQueryParameter(KEY_UUID))
            postResult(uuid)
        }
    }

    /**
     * A null card becomes AddCardResult.Error and a non-null card becomes Success; the listener
     * reads it under RESULT_KEY_ADD_CARD.
     */
    private fun postResult(card: CardModel?) {
        setFragmentResult(
            REQUEST_KEY_ADD_CARD,
            bundleOf(
                RESULT_KEY_ADD_CARD to (if (card != null) AddCardResult.Success(card) else AddCardResult.Error),
            ),
        )
    }

    private fun setWebClient(webView: WebView) {
        with(webView) {
            webChromeClient = WebChromeClient()
            webViewClient =
                object : WebViewClient() {
                    override fun onPageFinished(
                        view: WebView?,
                        url: String?,
                    ) {
                        super.onPageFinished(view, url)
                        // Hides the spinner that setWebView shows before the first load, once any
                        // page has finished.
                        this@AddCardFragment.view?.findViewById<View>(R.id.loadingWithCircle)?.isGone = true
                    }

                    override fun onPageStarted(
                        view: WebView?,
                        url: String?,
                        favicon: Bitmap?,
                    ) {
                        url?.also {
                            val uri = Uri.parse(it)
                            // If the URL carries a "to" parameter, its value is the real
                            // destination. For example, ".../redirect?to=.../success?id=7" is
                            // judged by ".../success?id=7", while a URL without "to" is judged as
                            // it stands.
                            val redirectTarget = uri.getQueryParameter(URL_REDIRECT_PARAM) ?: it
                            val decodedUrl = Uri.decode(redirectTarget)
                            // The error pattern is checked before the success pattern. Only URLs
                            // that match neither reach super, so matched redirects skip the
                            // default page-start handling.
                            when {
                                decodedUrl.contains(URL_ERROR) -> onError(decodedUrl, view)
                                decodedUrl.contains(URL_SUCCESS) -> onSuccess(decodedUrl, view)
                                else -> super.onPageStarted(view, decodedUrl, favicon)
                            }
                        }
                    }
                }
        }
    }

    // Below API 33, makes the web content follow the app's night mode.
    private fun setWebSettingsUiMode(
        webView: android.webkit.WebView,
        webSettings: WebSettings,
    ) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(
                    webSettings,
                    when (webView.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                        // Night mode forces dark rendering on; in any other mode the WebView
                        // decides automatically.
                        Configuration.UI_MODE_NIGHT_YES -> WebSettingsCompat.FORCE_DARK_ON
                        else -> WebSettingsCompat.FORCE_DARK_AUTO
                    },
                )
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                    // With this strategy only the page's own dark theme is used, so the WebView
                    // does not invert colours itself.
                    WebSettingsCompat.setForceDarkStrategy(
                        webSettings,
                        WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY,
                    )
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setWebView() {
        // Fails fast if the fragment was created without a URL argument, which newInstance always
        // supplies.
        val url = requireNotNull(requireArguments().getString(EXTRA_URL))
        with(binding.addCardFrame) frame@{
            with(settings) {
                // The form needs JavaScript and DOM storage enabled, and submit below also depends
                // on JavaScript.
                javaScriptEnabled = true
                domStorageEnabled = true
                setWebSettingsUiMode(this@frame, this)
                userAgentString = userAgentProvider.getUserAgentWithVersion()
            }
            // The client is installed before loadUrl, so the very first page start is already
            // inspected for error or success redirects.
            setWebClient(this)
            with(binding.loadingWithCircle) {
                loadIndicator.isVisible = true
            }
            loadUrl(url)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        isSeller = arguments?.getBoolean(EXTRA_IS_SELLER, false) ?: false
        setWebView()
    }

    fun submit() {
        // Triggers the form's submit function inside the page; the result still arrives later
        // through the success or error redirect.
        binding.addCardFrame.loadUrl("javascript:window.addCardSubmit()")
    }

    companion object {
        const val TAG = "AddCardFragment"
        private const val EXTRA_URL = "$TAG.url"
        private const val EXTRA_IS_SELLER = "$TAG.isSeller"

        /**
         * These are matched as substrings of the decoded target URL, so they match wherever
         * "/error?" or "/success?" appears in it.
         */
        private const val URL_ERROR = "/error?"
        private const val URL_SUCCESS = "/success?"
        private const val URL_REDIRECT_PARAM = "to"
        private const val KEY_UUID = "uuid"
        private const val KEY_ID = "id"
        private const val DUPLICATED_CARD_ERROR = "DUPLICATED_CARD"
        private const val KEY_CODE = "code"

        /**
         * Callers register a fragment result listener with this key and read the AddCardResult
         * stored under RESULT_KEY_ADD_CARD.
         */
        const val REQUEST_KEY_ADD_CARD = "request_add_card"
        const val RESULT_KEY_ADD_CARD = "result_add_card"

        fun newInstance(
            url: String,
            isSeller: Boolean = false,
        ) = AddCardFragment().apply {
            arguments =
                Bundle().apply {
                    putString(EXTRA_URL, url)
                    putBoolean(EXTRA_IS_SELLER, isSeller)
                }
        }
    }
}
