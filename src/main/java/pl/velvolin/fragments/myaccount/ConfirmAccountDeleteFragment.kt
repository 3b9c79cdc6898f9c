/*
 * Confirms an account deletion on top of BaseConfirmFragment by supplying its tracking title and
 * message ids. A failure that means the account no longer exists is treated as success. After
 * success it logs the user out and clears locally kept user state.
 */
package pl.velvolin.fragments.myaccount

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.main.helpers.user.ObservedSearchesManager
import app.main.helpers.user.UserNameProvider
import app.main.ui.fragments.BaseConfirmFragment
import app.main.user.UserManager
import com.norravia.common.network.error.AdapterError
import javax.inject.Inject
import pl.tablica.R
import pl.velvolin.helpers.managers.ObservedAdsManager
import pl.velvolin.logic.exceptions.WebItemNotFoundException

class ConfirmAccountDeleteFragment : BaseConfirmFragment(), View.OnClickListener {

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var observedAdsManager: ObservedAdsManager

    @Inject
    lateinit var observedSearchesManager: ObservedSearchesManager

    @Inject
    lateinit var userNameProvider: UserNameProvider

    override fun getTrackingTitle(): String = "account_deleteconfirm"

    override fun getSuccessMessage(): Int = R.string.account_delete_success_confirmation_text

    override fun getErrorTextId(): Int = R.string.account_delete_error_confirmation_text

    override fun handleError(e: Exception) {
        // An account that is already gone counts as deleted
        if (e !is WebItemNotFoundException && !isNotFoundError(e))
            // Only exceptions that are neither WebItemNotFoundException nor a 404 AdapterError
            // reach the base error handling.
            super.handleError(e)
        else {
            handleResult(null)
        }
    }

    override fun onSuccess() {
        super.onSuccess()
        // The base success handling runs first, and the local cleanup follows it.
        clearUserData()
    }

    /**
     * Only an AdapterError with HTTP code 404 matches, so an AdapterError with 500, or any other
     * exception type, returns false.
     */
    private fun isNotFoundError(e: Exception): Boolean = when (e) {
        is AdapterError -> e.getHttpCode() == 404
        else -> false
    }

    private fun clearUserData() {
        userManager.logout(false)
        userNameProvider.clear()
        // Clearing observed ads waits until the fragment is at least STARTED, so it may finish
        // after the lines around it, and it is cancelled if the lifecycle is destroyed first.
        lifecycleScope.launchWhenStarted {
            observedAdsManager.clear()
        }
        observedSearchesManager.setCount(0)
    }

    companion object {
        fun newInstance(url: String): ConfirmAccountDeleteFragment {
            val fragment = ConfirmAccountDeleteFragment()
            // The URL is attached through PasswordChangedFragment's helper rather than a helper of
            // this class.
            PasswordChangedFragment.setUrlArgument(fragment, url)
            return fragment
        }
    }

}
