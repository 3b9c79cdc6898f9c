/*
 * Hosts a login web page as a fragment filling the whole screen, and sends system back and
 * action-bar up presses into that fragment. Callers launch it for a result through start, which
 * passes a start URL, a title and a redirect URL as extras. On first creation these extras build a
 * new LoginWebFragment. After recreation, the URL, the title and the same fragment instance come
 * back from the saved bundle. The keys in onSaveInstanceState must match those read in
 * restoreState.
 */
package pl.velvolin.activities.web

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import pl.velvolin.fragments.LoginWebFragment
import dagger.hilt.android.AndroidEntryPoint
import pl.velvolin.interfaces.WebJSCallbackInterface

@AndroidEntryPoint
class LoginWebViewActivity : Hilt_LoginWebViewActivity(), WebJSCallbackInterface {

    companion object {

        @JvmStatic
        fun start(
            activity: Activity,
            startUrl: String,
            title: String,
            redirectUrl: String
        ) {
            // The extra keys must match those read in initWebFragment, and 2326 is the request
            // code the caller receives in onActivityResult.
            val i = Intent(activity, LoginWebViewActivity::class.java)
            i.putExtra("extra_url", startUrl)
            i.putExtra("extra_title", title)
            i.putExtra("redirect_url", redirectUrl)
            activity.startActivityForResult(i, 2326)
        }
    }

    private lateinit var webFragment: LoginWebFragment
    private lateinit var url: String
    private lateinit var title: String

    private fun initWebFragment() {
        // requireNotNull throws if the activity was started without these extras, so it should be
        // launched through start.
        url = requireNotNull(intent.getStringExtra("extra_url"))
        title = requireNotNull(intent.getStringExtra("extra_title"))
        val redirectUrl = requireNotNull(intent.getStringExtra("redirect_url"))
        webFragment = LoginWebFragment.newInstance(url, redirectUrl)
        // The tag given here is also the key used by putFragment and getFragment for state saving.
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, webFragment, "TAG_WEB_FRAGMENT")
            .commit()
    }

    private fun restoreState(savedInstanceState: Bundle) {
        // A missing key yields null, and the cast to String then throws.
        title = savedInstanceState.getString("bundle_title") as String
        url = savedInstanceState.getString("bundle_url") as String
        // The fragment manager has already re-created the fragment, so it is fetched rather than
        // added again, which keeps a second copy off the screen.
        webFragment = supportFragmentManager.getFragment(savedInstanceState, "TAG_WEB_FRAGMENT") as LoginWebFragment
    }

    override fun onSetWebViewBackAvailable(isAvailable: Boolean) {
        webFragment.canGoBack = isAvailable
    }

    override fun onBack() {
        webFragment.goBack()
    }

    /**
     * super is not called, so a system back press never finishes the activity here and only calls
     * webFragment.goBack().
     */
    override fun onBackPressed() {
        onBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (savedInstanceState == null) {
            initWebFragment()
        } else {
            restoreState(savedInstanceState)
        }
        // Both branches above assign title first, since reading an unset lateinit throws.
        setTitle(title)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // After going back, the method still returns super's result for the home item.
            onBack()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("bundle_url", url)
        outState.putString("bundle_title", title)
        // putFragment needs the fragment to be attached to this fragment manager at save time.
        supportFragmentManager.putFragment(outState, "TAG_WEB_FRAGMENT", webFragment)
        super.onSaveInstanceState(outState)
    }
}
