/*
 * Shows a URL in a SimpleWebFragment or, for a link arriving as intent data that names a supported
 * action, opens a native screen instead. onCreate takes the URL and title from the "URL" and
 * "title" extras, or else from the intent data, which checkIsThereANativeViewToHandleThisLink
 * inspects for "action" and "id" query parameters. The url, title and fragment are saved in
 * onSaveInstanceState and restored on recreation. Back and the up button both go through onBack.
 * For hosts in the injected authenticated list, token cookies can be set on the WebView cookie
 * store.
 */
package pl.velvolin.activities.web

import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import com.norravia.actions.Actions
import com.norravia.common.auth.CredentialsManager
import dagger.hilt.android.AndroidEntryPoint
import java.net.CookieManager
import java.net.URLDecoder
import javax.inject.Inject
import javax.inject.Named
import pl.norravia.cee.R
import pl.velvolin.fragments.web.SimpleWebFragment
import pl.velvolin.helpers.Helpers
import pl.velvolin.interfaces.WebJSCallbackInterface
import pl.velvolin.routing.Routing

@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity(), WebJSCallbackInterface {

    @Inject
    lateinit var cookieManager: CookieManager

    @Inject
    lateinit var credentialsManager: CredentialsManager

    @Inject
    @Named("AUTHENTICATED_HOSTS")
    lateinit var authenticatedHosts: List<String>

    private var url: String? = null
    private var title: String? = null
    private var webFragment: SimpleWebFragment? = null
    private var canGoBackIsBlocked = false

    override fun onBack() {
        // The run block executes when webFragment is null or goBack returns null; it then clears
        // both the java.net and the WebView cookie stores before finishing.
        webFragment?.goBack() ?: run {
            cookieManager.cookieStore.removeAll()
            android.webkit.CookieManager.getInstance().removeAllCookies(null)
            finish()
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        onBack()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // True only for links taken from the intent data; it is passed on to the fragment.
        var closeWhenStartNativeView = false

        if (savedInstanceState == null) {
            var isEnable = false

            if (intent.hasExtra("URL")) {
                url = intent.getStringExtra("URL")
                title = intent.getStringExtra("title")
            } else {
                val data: Uri? = intent.data
                val _url = data?.toString()
                if (!_url.isNullOrEmpty()) {
                    url = _url
                    // For example, data "…?action=edit&id=42" opens the edit screen for ad 42,
                    // finishes this activity and returns true.
                    isEnable = checkIsThereANativeViewToHandleThisLink(_url)
                    title = getString(R.string.app_name)
                    closeWhenStartNativeView = true
                }
            }

            // When a native screen took the link, no fragment is created and webFragment stays
            // null, so onBack would clear cookies and finish.
            if (!isEnable) {
                setTitle(title)
                webFragment = createFragment(url, closeWhenStartNativeView)
                val ft = supportFragmentManager.beginTransaction()
                ft.replace(android.R.id.content, webFragment as Fragment, WEB)
                ft.commit()
            }
        } else {
            title = savedInstanceState.getString("title")
            url = savedInstanceState.getString("URL")

            setTitle(title)
            // Restored from the saved state; getFragment returns null if nothing was saved, and
            // webFragment then stays null.
            webFragment = supportFragmentManager.getFragment(savedInstanceState, WEB) as SimpleWebFragment?
        }

        // Block web view back navigation when the caller asks for it
        val enableBackButton = intent.hasExtra("enable_back") && intent.getBooleanExtra("enable_back", false)
        // The fragment's canGoBack is set to true before the flag is raised, because
        // onSetWebViewBackAvailable ignores every call once the flag is set. After restoration,
        // webFragment may be null and this call does nothing.
        if (enableBackButton) {
            onSetWebViewBackAvailable(true)
            canGoBackIsBlocked = true
        }

        // This runs on both first creation and restoration, using the stored url. Cookies are
        // written only when "add_access_token" is true and the URL's host equals one of the
        // authenticated hosts.
        url?.let {
            val host = Uri.parse(it).host
            authenticatedHosts.forEach {
                if (it == host) {
                    val cookieManager = android.webkit.CookieManager.getInstance()
                    if (intent.getBooleanExtra("add_access_token", false)) {
                        credentialsManager.getCredentials().accessToken?.let {
                            cookieManager.setCookie(host, "access_token=$it;")
                        }
                        credentialsManager.getCredentials().refreshToken?.let {
                            cookieManager.setCookie(host, "refresh_token=$it;")
                        }
                        cookieManager.setCookie(host, "cookieBarSeenV2=true;")
                    }
                    // forEach is inline, so this return leaves the let block and skips any
                    // remaining hosts after the first match.
                    return@let
                }
            }
        }
    }

    private fun checkIsThereANativeViewToHandleThisLink(url: String?): Boolean {
        // Null or empty input means no native handling, and the web view is used.
        if (url == null || url.isEmpty()) return false

        var res = false
        val uri = url.toUri()
        // A failure inside, such as a non-numeric id for the edit action making toInt throw, is
        // caught and returns false before finish runs, so the link opens in the web view.
        try {
            val action = URLDecoder.decode(Helpers.getParameterValueFromUri(uri, ACTION), "utf-8")
            val id = URLDecoder.decode(Helpers.getParameterValueFromUri(uri, ID), "utf-8")
            when (action) {
                ACTION_ANSWERS -> {
                    startActivity(Actions.myConversationsOpen(this))
                    res = true
                }
                ACTION_EDIT -> {
                    startActivity(Actions.openEditAd(this, id.toInt()))
                    res = true
                    finish()
                }
                // Deactivate and account finish the activity and set res, so onCreate builds no
                // web fragment on a finishing activity.
                ACTION_DEACTIVATE -> {
                    Routing.startDeactivateMyAdActivity(this, id, id)
                    res = true
                    finish()
                }
                ACTION_ACCOUNT -> {
                    startActivity(Actions.bottomNavigationOpen(this))
                    res = true
                    finish()
                }
            }
        } catch (e: Throwable) {
            return false
        }

        return res
    }

    private fun createFragment(url: String?, closeWhenStartNativeView: Boolean): SimpleWebFragment {
        return SimpleWebFragment.newInstance(url, closeWhenStartNativeView)
    }

    /**
     * Empty url or title strings are not saved, so restoration reads null for them.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        url?.let {
            if (it.isNotEmpty()) {
                outState.putString("URL", url)
            }
        }

        title?.let {
            if (it.isNotEmpty()) {
                outState.putString("title", title)
            }
        }

        webFragment?.let {
            supportFragmentManager.putFragment(outState, WEB, it)
        }

        super.onSaveInstanceState(outState)
    }

    /**
     * Once canGoBackIsBlocked is set in onCreate, later calls leave canGoBack unchanged.
     */
    override fun onSetWebViewBackAvailable(isAvailable: Boolean) {
        if (canGoBackIsBlocked) {
            return
        }

        webFragment?.canGoBack = isAvailable
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // After onBack handles the up button, control still falls through to super, whose result
        // is returned.
        if (item.itemId == android.R.id.home) {
            onBack()
        }

        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val WEB = "WEB"
        const val UTF8 = "utf-8"
        private const val ACTION = "action"
        private const val ID = "id"
        private const val ACTION_ACCOUNT = "account"
        private const val ACTION_ANSWERS = "answers"
        private const val ACTION_EDIT = "edit"
        private const val ACTION_DEACTIVATE = "deactivate"
    }
}
