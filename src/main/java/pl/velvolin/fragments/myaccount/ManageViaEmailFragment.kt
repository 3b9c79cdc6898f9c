/*
 * Sends an email entered in a form to ManageViaEmailLoader. Submitting from the form and tapping
 * the restore button both go through requestPasswordReset, which validates and then restarts
 * loader 1001 with the email in its args. The result shows a connection error for null, the
 * success screen through the activity for status "ok", and form field errors otherwise. The loader
 * is then destroyed. An isLoading flag follows the request and is kept in the saved instance
 * state.
 */
package pl.velvolin.fragments.myaccount

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import app.main.ui.fragments.BaseFormFragment
import app.main.ui.fragments.forms.FormHandler
import pl.tablica.R
import pl.velvolin.data.net.responses.ManageViaEmailResponse
import pl.velvolin.extensions.runOnUiThread
import pl.velvolin.fragments.SuccessFragment
import pl.velvolin.logic.loaders.ManageViaEmailLoader
import shared.common.core.utils.messages.Messages

class ManageViaEmailFragment : BaseFormFragment(), View.OnClickListener, FormHandler.Listener {
    private lateinit var formHandler: FormHandler

    /**
     * Set true when the loader is created and false when its result arrives; it is written to the
     * saved state under ARG_IS_LOADING.
     */
    private var isLoading = false

    /*
    Loaders
     */

    private val loaderCallbacks = object : LoaderManager.LoaderCallbacks<ManageViaEmailResponse?> {
        override fun onCreateLoader(id: Int, args: Bundle?): Loader<ManageViaEmailResponse?> {
            // Called from restartLoader in requestPasswordReset, so args holds the "email" entry
            // used by buildLoader.
            isLoading = true
            return buildLoader(requireContext(), args)
        }

        override fun onLoadFinished(loader: Loader<ManageViaEmailResponse?>, data: ManageViaEmailResponse?) {
            // A failed request (no answer, or a refusal) is shown as a connection error, so the later branches always
            // have a response.
            if (data == null) {
                Messages.showMessage(context, R.string.connection_error)
            } else if ("ok" == data.status) {
                showSuccessScreen()
            } else {
                formHandler.showErrors(context, data.formErrors)
            }
            // Destroying loader 1001 after each result means the LoaderManager no longer holds the
            // finished loader or its result.
            LoaderManager.getInstance(this@ManageViaEmailFragment).destroyLoader(loader.id)
            isLoading = false
        }

        override fun onLoaderReset(loader: Loader<ManageViaEmailResponse?>) {

        }

    }

    /*
    Methods
     */

    private fun requestPasswordReset() {
        // Nothing is sent when validation fails; restartLoader with the fixed id 1001 means a
        // second request replaces a pending one instead of running beside it.
        if (formHandler.validate()) {
            LoaderManager.getInstance(this).restartLoader(
                    1001,
                    bundleOf("email" to formHandler.getEmail()),
                    loaderCallbacks)
        }
    }

    private fun showSuccessScreen() {
        // Posted to the main thread rather than run inline; if the activity does not implement
        // SuccessTypeListener nothing happens.
        runOnUiThread {
            (activity as? SuccessFragment.SuccessTypeListener)?.onTypeChanged(0)
        }
    }

    /*
    Listeners
     */

    override fun onSubmit() {
        requestPasswordReset()
    }

    override fun onClick(v: View) {
        // Clicks from any other view are ignored.
        if (v.id == R.id.btnRestorePassword) {
            requestPasswordReset()
        }
    }

    /*
    Lifecycle
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a recreated fragment has saved state to restore the flag from.
        savedInstanceState?.let {
            isLoading = it.getBoolean(ARG_IS_LOADING)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_manage_via_email, container, false)
        isLoading = false
        // formHandler is built here from the inflated view, so requestPasswordReset and
        // onLoadFinished depend on onCreateView having run.
        formHandler = FormHandler(requireContext(), view, this)
        view.findViewById<View>(R.id.btnRestorePassword).setOnClickListener(this)
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(ARG_IS_LOADING, isLoading)
    }

    /*
    Companion
     */

    companion object {
        private const val ARG_IS_LOADING = "isLoading"
    }

    private fun buildLoader(context: Context, args: Bundle?) : ManageViaEmailLoader {
        // A missing bundle or missing "email" entry gives the loader an empty string.
        return ManageViaEmailLoader(
                context,
                args?.getString("email") ?: ""
        )
    }
}
