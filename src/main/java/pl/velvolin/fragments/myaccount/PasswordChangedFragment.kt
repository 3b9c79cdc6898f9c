/*
 * Confirms a password change by passing the URL from its arguments to I2Api.passwordChange on a
 * ResultLoader, then shows a success or error title and body and starts UserDetailsSyncWorker.
 * onCreate must read the URL before the loader runs. The tracking event fires only on a fresh
 * creation, not after a state restore. Subclasses can swap the layout, texts and event name, and
 * add a success step, through the open methods.
 */
package pl.velvolin.fragments.myaccount

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.loader.content.Loader
import app.main.intents.IntentFactory
import app.main.network.services.api.account.I2Api
import app.main.ui.fragments.BaseFragment
import javax.inject.Inject
import pl.tablica.R
import pl.velvolin.data.net.responses.PasswordChangeResponse
import pl.velvolin.routing.Routing
import pl.velvolin.services.workers.UserDetailsSyncWorker
import shared.common.core.data.loaders.ResultLoader
import shared.common.core.data.results.Result2
import shared.common.core.tracking.Tracker

open class PasswordChangedFragment : BaseFragment<PasswordChangeResponse>(), View.OnClickListener {

    private lateinit var url: String

    /**
     * Each lazy lookup is cached on first access, so it binds to whatever view exists at that
     * moment; reading it before the view exists caches null.
     */
    private val titleText by lazy { view?.findViewById<TextView>(R.id.title) }
    private val bodyText by lazy { view?.findViewById<TextView>(R.id.body) }
    @Inject
    lateinit var i2Api : I2Api

    private val doneButton by lazy { view?.findViewById<Button>(R.id.btnDone) }

    /**
     * Opens the main screen, then finishes the hosting activity if the fragment is still attached;
     * onViewCreated sets this on the done button.
     */
    private val doneClickListener = View.OnClickListener {
        Routing.openMain(it.context)
        lifecycleActivity?.finish()
    }

    @Inject
    lateinit var tracker: Tracker

    @LayoutRes
    open fun getLayoutRes() = R.layout.fragment_password_changed

    @StringRes
    open fun getSuccessTitleRes() = R.string.account_registration_confirmed_title

    @StringRes
    open fun getSuccessTextRes() = R.string.account_registration_confirmed_text

    @StringRes
    open fun getErrorTitleRes() = R.string.account_registration_confirmed_error

    @StringRes
    open fun getDefaultErrorRes() = R.string.error_default

    open fun getTrackingEvent() = "change_password_confirmed_by_email"

    /**
     * Hook called after the success texts are set; it does nothing here.
     */
    open fun showSuccess() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(savedInstanceState == null){
            tracker.trackEvent(getTrackingEvent())
        }
        arguments?.let {
            // The key must be present, since a missing URL makes the cast throw. With no arguments
            // at all, url stays unset and the loader's read of it fails.
            url = it.getString(URL_ARGUMENT) as String
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        doneButton?.setOnClickListener(doneClickListener)
    }

    override fun onCreateContentView(inflater: LayoutInflater, parent: ViewGroup, savedInstanceState: Bundle?): View {
        return inflater.inflate(getLayoutRes(), parent, false)
    }

    override fun onClick(v: View) {
        startActivity(IntentFactory.createIntent(v.context))
    }

    override fun onCreateLoader(context: Context, id: Int, args: Bundle?): Loader<Result2<PasswordChangeResponse>> =
            object : ResultLoader<PasswordChangeResponse>(context) {
                override fun load(): PasswordChangeResponse? =
                        i2Api.passwordChange(url)

            }

    override fun onLoadFinished() {
        // A null response and a false flag both take the error branch; the sync worker starts
        // after either outcome.
        if(responseData?.isSucceeded == true){
            titleText?.setText(getSuccessTitleRes())
            bodyText?.setText(getSuccessTextRes())
            showSuccess()
        }else{
            titleText?.setText(getDefaultErrorRes())
            bodyText?.setText(getErrorTitleRes())
        }
        val context = requireContext()
        UserDetailsSyncWorker.start(context)
    }

    /**
     * Creates new instances of this Fragment and puts the url into their arguments.
     */
    companion object {

        const val URL_ARGUMENT = "url"

        /**
         * Replaces the fragment's whole arguments bundle with one that holds only the URL; because
         * it is static, it also serves subclasses.
         */
        @JvmStatic
        fun setUrlArgument(fragment: Fragment, url: String) {
            fragment.arguments = bundleOf(URL_ARGUMENT to url)
        }

        fun newInstanceFun(url: String): PasswordChangedFragment {
            val fragment = PasswordChangedFragment()
            setUrlArgument(fragment, url)
            return fragment
        }
    }
}
