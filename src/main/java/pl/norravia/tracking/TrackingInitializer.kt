/*
 * Registers an activity lifecycle callback at provider startup and rejects every content
 * operation. The system calls onCreate, which reads the lazily resolved LoginEventTracker and
 * hands it to a new Tracker registered on the Application. Each overridden data method forwards
 * its arguments to a matching reject method typed Nothing, so every query, insert, update, delete
 * or getType call throws UnsupportedOperationException.
 */
package pl.norravia.tracking

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import kotlin.LazyThreadSafetyMode
import org.koin.core.KoinComponent
import org.koin.core.get

// Used only to register activity lifecycle tracking; data operations are unsupported.
internal class TrackingInitializer : ContentProvider(), KoinComponent {

    /**
     * Resolved from Koin on first access, which happens inside onCreate, so the binding must be
     * available then; NONE skips locking, as only that one access is made here.
     */
    private val loginEventTracker: LoginEventTracker by lazy(LazyThreadSafetyMode.NONE) { get<LoginEventTracker>() }

    /**
     * The cast is not safe-called, so a null context makes this throw rather than skip
     * registration; returning true reports a successful load.
     */
    override fun onCreate(): Boolean {
        (context?.applicationContext as Application)
            .registerActivityLifecycleCallbacks(Tracker(loginEventTracker))
        return true
    }

    /**
     * Nothing is a subtype of Int, so the throwing helper satisfies the return type without a
     * value ever being produced.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int =
        rejectDelete(uri, selection, selectionArgs)

    fun rejectDelete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Nothing =
        throw UnsupportedOperationException()

    override fun getType(uri: Uri): String? = rejectGetType(uri)

    fun rejectGetType(uri: Uri): Nothing =
        throw UnsupportedOperationException()

    override fun insert(uri: Uri, values: ContentValues?): Uri? =
        rejectInsert(uri, values)

    fun rejectInsert(uri: Uri, values: ContentValues?): Nothing =
        throw UnsupportedOperationException()

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? =
        rejectQuery(uri, projection, selection, selectionArgs, sortOrder)

    fun rejectQuery(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Nothing =
        throw UnsupportedOperationException()

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int =
        rejectUpdate(uri, values, selection, selectionArgs)

    fun rejectUpdate(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Nothing =
        throw UnsupportedOperationException()
}
