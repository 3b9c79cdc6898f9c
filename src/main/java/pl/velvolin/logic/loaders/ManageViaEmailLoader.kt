package pl.velvolin.logic.loaders

import android.content.Context
import app.base.data.loaders.BaseLoader
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import pl.norravia.base.data.BaseError
import pl.velvolin.data.net.responses.ManageViaEmailResponse
import pl.velvolin.logic.connection.services.i2api.I2Service

/**
 * Loads the manage-via-email response for the given address on a background thread; the address is
 * passed to the service as given, with no check here.
 */
class ManageViaEmailLoader(
    context: Context,
    private val email: String
) : BaseLoader<ManageViaEmailResponse>(context) {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ManageViaEmailDependencies {
        val i2Service: I2Service
    }

    // Obtains the dependencies interface implementation for the loader's context
    private val i2Service by lazy {
        EntryPoints.get(getContext().applicationContext, ManageViaEmailDependencies::class.java).i2Service
    }

    /**
     * Network errors from the service are not caught here: the base turns them into no answer.
     */
    override fun loadData(): ManageViaEmailResponse {
        return i2Service.manageViaEmail(email)
    }

    /** A refusal of the request is no answer to the form: the screen shows it as a connection error. */
    override fun createErrorResponse(e: BaseError): ManageViaEmailResponse? = null
}
