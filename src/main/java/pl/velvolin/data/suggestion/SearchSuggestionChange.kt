/*
 * Base for change values; SearchSuggestion writes the type tag before each change so the reader
 * knows which subclass to unparcel.
 */
package pl.velvolin.data.suggestion

import android.os.Parcelable
import androidx.annotation.IntDef

abstract class SearchSuggestionChange<T>(@ChangeType val type: Int, val value: T) : Parcelable {

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(STRING_TYPE, STRING_ARRAY_TYPE)
    annotation class ChangeType

    companion object {
        const val STRING_TYPE = 0
        const val STRING_ARRAY_TYPE = 1
    }
}
