/*
 * Links the current account with a Facebook account. On first creation it clears any Facebook
 * session and starts a login that asks for the email permission. The access token from a
 * successful login goes to MergeProfileLoader under loader id 18. Loader outcomes are turned into
 * messages on a main-thread Handler. MSG_PROFILE reloads the user profile off the main thread and
 * hands it to the activity's Listener, while MSG_ERROR navigates back. Cancellations and failures
 * each record a tracker event before going back.
 */
package pl.velvolin.fragments.myaccount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.loader.app.LoaderManager
import app.common.data.loaders.LoaderFactory
import app.common.data.loaders.ResultLoaderCallbacks
import app.main.ui.fragments.BaseFragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.util.Tracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.norravia.base.data.EmptyResponse
import pl.tablica.R
import pl.velvolin.app.userads.domain.UserProfileUseCase
import pl.velvolin.data.openapi.UserProfile
import pl.velvolin.fragments.myaccount.loader.MergeProfileLoader
import shared.common.core.utils.messages.Messages

@AndroidEntryPoint
class MergeProfileFragment : Hilt_MergeProfileFragment() {

    @Inject
    lateinit var dispatchers: AppCoroutineDispatchers

    @Inject
    lateinit var userProfileUseCase: UserProfileUseCase

    /**
     * Created in onCreate; resultCallback and handleConnectionError post to it, so they rely on
     * onCreate having run.
     */
    private lateinit var handler: Handler

    /**
     * Created in initFacebookLogin and given every activity result so the Facebook login callback
     * can fire.
     */
    private lateinit var callbackManager: CallbackManager

    @Inject
    lateinit var tracker: Tracker

    /**
     * Success posts MSG_PROFILE, a failure posts MSG_ERROR after tracking, and a connection error
     * goes through handleConnectionError.
     */
    private val resultCallback = object : ResultLoaderCallbacks.Listener<EmptyResponse>() {

        override fun onConnectionError() = handleConnectionError()

        override fun onSuccess(data: EmptyResponse) {
            handler.sendEmptyMessage(MSG_PROFILE)
        }

        override fun onFailure(data: EmptyResponse) {
            tracker.trackEvent("fb_merge_account_error")
            // When the failure carries no error there is no text, but the fragment still navigates
            // back.
            data.error?.let {
                Messages.showText(context, it.detail)
            }
            handler.sendEmptyMessage(MSG_ERROR)
        }

    }

    /**
     * Implemented by the hosting activity to receive the profile after a successful merge.
     */
    fun interface Listener {
        fun onProfileMerged(profile: UserProfile)
    }

    private var listener: Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener stays null when the activity does not implement Listener; a
        // successful merge is then only tracked.
        listener = getLifecycleActivity() as? Listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The handler is bound to the main looper, so MSG_PROFILE and MSG_ERROR are handled on the
        // main thread in the order they were posted.
        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    MSG_PROFILE -> this@MergeProfileFragment.lifecycleScope.launch {
                        // The profile is fetched on the io dispatcher; a failure there is reported
                        // as a connection error, which also ends in navigating back.
                        val result = withContext(dispatchers.io){
                            userProfileUseCase()
                        }
                        result.onSuccess { profile ->
                            listener?.onProfileMerged(profile)
                            tracker.trackEvent("fb_merge_account_success")
                        }.onFailure { handleConnectionError() }
                    }
                    MSG_ERROR -> navigateBack()
                }
            }
        }

        // The callback is registered on every onCreate, but the login starts only without saved
        // state, so a recreated fragment does not open a second login.
        initFacebookLogin()

        if (savedInstanceState == null) {
            logInWithFacebook()
        }
    }

    private fun initFacebookLogin() {
        if (context != null) {
            callbackManager = CallbackManager.Factory.create()

            // Register the callback.
            LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    mergeAccount(loginResult.accessToken.token)
                }

                override fun onCancel() {
                    tracker.trackEvent("fb_merge_account_cancel")
                    navigateBack()
                }

                override fun onError(exception: FacebookException) {
                    tracker.trackEvent("fb_merge_account_error")
                    Messages.showMessage(context, R.string.error_default)
                    navigateBack()
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without forwarding here the registered FacebookCallback would not be called.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    private fun createMergeLoader(): LoaderFactory<EmptyResponse> {
        return object : LoaderFactory<EmptyResponse>() {
            override fun createLoader(args: Bundle?): MergeProfileLoader {
                // A missing token entry gives the loader an empty string.
                return MergeProfileLoader(
                        requireContext(),
                        args?.getString("token") ?: ""
                )
            }
        }
    }

    private fun logInWithFacebook() {
        // Logging out first keeps an existing Facebook session from being reused for this login.
        LoginManager.getInstance().logOut()
        LoginManager.getInstance().logInWithReadPermissions(this, listOf("email"))
    }

    private fun mergeAccount(accessToken: String) {
        val manager = LoaderManager.getInstance(this)
        // initLoader reuses an existing loader with id 18 instead of starting a new one.
        manager.initLoader(
            18,
            bundleOf("token" to accessToken),
            ResultLoaderCallbacks(manager, createMergeLoader(), resultCallback)
        )
    }

    private fun handleConnectionError() {
        // Tracks the error, shows a connection message and then posts MSG_ERROR, which navigates
        // back.
        tracker.trackEvent("fb_merge_account_error")
        Messages.showMessage(context, R.string.connection_error)
        handler.sendEmptyMessage(MSG_ERROR)
    }

    private fun navigateBack() {
        // When the fragment has no activity, nothing happens.
        getLifecycleActivity()?.onBackPressed()
    }

    companion object {
        /**
         * Message codes for the handler: 0 loads the merged profile and 1 navigates back.
         */
        private const val MSG_PROFILE = 0
        private const val MSG_ERROR = 1
    }
}
