package app.base.data.loaders

import android.content.Context
import androidx.loader.content.AsyncTaskLoader
import com.norravia.common.network.error.AdapterError
import java.io.IOException
import org.json.JSONObject
import pl.norravia.base.data.BaseError

/**
 * A loader of one API answer: [loadData] runs off the main thread; a server's refusal becomes the answer that
 * [createErrorResponse] makes of it, a failed connection gives null. The answer is kept and delivered again on restart.
 */
abstract class BaseLoader<T>(context: Context) : AsyncTaskLoader<T?>(context) {

    private var result: T? = null
    private var loaded = false

    abstract fun loadData(): T?

    abstract fun createErrorResponse(e: BaseError): T?

    override fun loadInBackground(): T? = try {
        loadData()
    } catch (e: AdapterError) {
        if (e.cause is IOException || e.status <= 0) null else createErrorResponse(e.toBaseError())
    } catch (e: IOException) {
        null
    }

    override fun deliverResult(data: T?) {
        result = data
        loaded = true
        super.deliverResult(data)
    }

    override fun onStartLoading() {
        if (loaded) deliverResult(result) else forceLoad()
    }

    override fun onReset() {
        super.onReset()
        loaded = false
        result = null
    }

    /** The API's error body (`{"error":{"title":…,"detail":…}}`), or the bare status where it has none. */
    private fun AdapterError.toBaseError(): BaseError {
        val error = runCatching { JSONObject(errorBody.orEmpty()).optJSONObject("error") }.getOrNull()
        return BaseError(status, error?.optString("title").orEmpty(), error?.optString("detail").orEmpty())
    }
}
