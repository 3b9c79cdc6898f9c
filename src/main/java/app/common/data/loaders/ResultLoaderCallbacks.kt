package app.common.data.loaders

import android.os.Bundle
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import common.api.base.contract.ValidatableModel
import pl.norravia.base.data.EmptyResponse

/**
 * Hands a loader's answer to [listener] once: no answer is a connection error, an answer carrying an error a failure,
 * any other a success. The loader is then destroyed, so a restarted screen does not get the answer again.
 */
class ResultLoaderCallbacks<T : Any>(
    private val manager: LoaderManager,
    private val factory: LoaderFactory<T>,
    private val listener: Listener<T>
) : LoaderManager.LoaderCallbacks<T?> {

    abstract class Listener<T> {
        open fun onConnectionError() = Unit
        abstract fun onSuccess(data: T)
        abstract fun onFailure(data: T)
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<T?> = factory.createLoader(args)

    override fun onLoadFinished(loader: Loader<T?>, data: T?) {
        manager.destroyLoader(loader.id)
        when {
            data == null -> listener.onConnectionError()
            data.failed() -> listener.onFailure(data)
            else -> listener.onSuccess(data)
        }
    }

    override fun onLoaderReset(loader: Loader<T?>) = Unit

    /** An answer ([EmptyResponse] or a [ValidatableModel]) that carries an error. */
    private fun T.failed() = (this as? EmptyResponse)?.error != null || (this as? ValidatableModel)?.error != null
}
