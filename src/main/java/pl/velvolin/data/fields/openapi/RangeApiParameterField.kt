/*
 * Holds a from/to range for a parameter field in a map under KEY_FROM and KEY_TO, and exposes it
 * as one "from;to" string through value. Setting value or calling setValue rebuilds or replaces
 * the map and refreshes displayValue through DisplayValues.decodeFromTo. That call needs an
 * Android Context injected by Koin into the companion. copy and copyTo extend base cloning with
 * the option's ranges and a separate copy of the map.
 */
package pl.velvolin.data.fields.openapi

import android.content.Context

import org.koin.core.KoinComponent
import org.koin.java.KoinJavaComponent

import pl.velvolin.data.openapi.parameters.Option
import pl.velvolin.data.openapi.parameters.ParameterModel
import pl.velvolin.data.parameters.DisplayValues

open class RangeApiParameterField : ApiParameterField, KoinComponent {

    open var ranges: List<String>? = null
        protected set

    open var hashMapValue: HashMap<String, String?> = HashMap()
        protected set

    constructor(key: String, label: String) : super(key, label)

    constructor(key: String, label: String, icon: String?) : super(key, label, icon)

    constructor(key: String, label: String, icon: String?, isVisible: Boolean) : super(
            key,
            label,
            icon,
            isVisible
    )

    constructor(key: String, parameterModel: ParameterModel, option: Option) : super(
            key,
            parameterModel,
            option
    ) {
        this.ranges = option.ranges
    }

    override fun clearValue() {
        super.clearValue()
        hashMapValue = HashMap()
    }

    // Stored as "from;to"; either side may be missing
    override var value: String?
        get() {
            val from = hashMapValue[KEY_FROM]
            val to = hashMapValue[KEY_TO]

            // The "from" side comes first. From "10" and to "50" give "10;50"; only from gives
            // "10"; only to gives ";50", keeping the separator so the setter reads it as the upper
            // bound; blank sides give "".
            var value = StringBuilder()
            if (from?.isNotBlank() == true) {
                value.append(from)
            }

            if (to?.isNotBlank() == true) {
                value.append(SEPARATOR)
                value.append(to)
            }
            return value.toString()
        }
        set(value) {
            // super.value is stored, but the getter above reads only the map.
            super.value = value
            hashMapValue = HashMap()
            value?.let {
                // ";50" splits to ["", "50"], so from is skipped and to becomes "50". "10;" splits
                // to ["10", ""], and dropLastWhile removes the trailing empty part, leaving only
                // from.
                val segment = value.split(SEPARATOR.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (segment.isNotEmpty()) {
                    if (segment[0].isNotBlank()) {
                        hashMapValue[KEY_FROM] = segment[0]
                    }
                    if (segment.size > 1) {
                        hashMapValue[KEY_TO] = segment[1]
                    }
                }
                // Runs only for a non-null value; null empties the map but leaves displayValue as
                // it was.
                displayValue = DisplayValues.decodeFromTo(context, hashMapValue)
            }
        }

    open fun containsKey(key: String): Boolean {
        return hashMapValue.containsKey(key)
    }

    override fun copyAllFieldTo(copy: ApiParameterField) {
        // A target that is not a RangeApiParameterField receives nothing, not even the base
        // metadata.
        when (copy) {
            is RangeApiParameterField -> {
                super.copyAllFieldTo(copy)
                copy.ranges = ranges
            }
        }
    }

    override val copy: ApiParameterField
        get() {
            val copy = RangeApiParameterField(key, label, icon, visible)
            copyAllFieldTo(copy)
            return copy
        }

    override fun copyTo(parameterField: ApiParameterField) {
        when (parameterField) {
            is RangeApiParameterField -> {
                super.copyTo(parameterField)
                // The map is duplicated, so a later in-place setValue(key, value) on either field
                // leaves the other unchanged.
                parameterField.hashMapValue = HashMap(hashMapValue)
            }
        }
    }

    override fun hasEqualsValues(parameterField: ApiParameterField): Boolean {
        if (parameterField is RangeApiParameterField) {
            // Here parameterField is smart-cast, so this calls the more specific private overload
            // below, not this method again.
            return hasEqualsValues(parameterField)
        }
        return false
    }

    private fun hasEqualsValues(field: RangeApiParameterField): Boolean {
        return if (ranges != null) ranges == field.ranges else field.ranges == null
    }

    open fun getValue(key: String): String? {
        return hashMapValue[key]
    }

    open fun setValue(v: HashMap<String, String?>) {
        // Keeps the caller's map itself, so later changes to that map show here without refreshing
        // displayValue.
        hashMapValue = v
        displayValue = DisplayValues.decodeFromTo(context,
                hashMapValue)
    }

    /**
     * Chooses the side by substring: a key containing ":from" sets the lower bound and one
     * containing ":to" the upper. Any other key changes nothing but still refreshes displayValue.
     */
    open fun setValue(fullRangeKey: String, value: String?) {
        if (fullRangeKey.contains(":from")) {
            hashMapValue[KEY_FROM] = value
        } else if (fullRangeKey.contains(":to")) {
            hashMapValue[KEY_TO] = value
        }

        setValue(hashMapValue)
    }

    open fun getFromValue(): String? {
        return hashMapValue[KEY_FROM]
    }

    open fun getToValue(): String? {
        return hashMapValue[KEY_TO]
    }

    companion object {
        private const val serialVersionUID = -808666505998031659L
        private const val SEPARATOR = ";"
        const val KEY_TO = "to"
        const val KEY_FROM = "from"

        /**
         * Resolved lazily from Koin on first use, so a Context must be registered before any value
         * is set or decoded.
         */
        private val context: Context by KoinJavaComponent.inject<Context>(Context::class.java)
    }
}
