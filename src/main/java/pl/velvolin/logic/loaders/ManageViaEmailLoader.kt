package pl.velvolin.logic.loaders

import android.content.Context
import app.core.data.remote.providers.i2.I2DataProvider
import platform.android.common.data.loaders.BaseLoader
import pl.velvolin.data.net.responses.ManageViaEmailResponse

/**
 * Loads the manage-via-email response for the given address on a background thread; the address is
 * passed to the provider as given, with no check here.
 */
class ManageViaEmailLoader(
    context: Context,
    private val email: String
) : BaseLoader<ManageViaEmailResponse>(context) {

    interface ManageViaEmailDependencies {
        val i2DataProvider: I2DataProvider
    }

    // Obtains the dependencies interface implementation for the loader's context
    private val i2DataProvider by lazy {
        e.b.a.a(getContext(), ManageViaEmailDependencies::class.java).i2DataProvider
    }

    /**
     * Network errors from the provider are not caught and reach the caller.
     */
    override fun workInBackground(): ManageViaEmailResponse {
        return i2DataProvider.manageViaEmail(email)
    }
}
