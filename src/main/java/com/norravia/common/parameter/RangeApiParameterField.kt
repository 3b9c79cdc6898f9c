/*
 * Models a field spanning a "from" end and a "to" end, with an optional ranges list that is used
 * for equality. The ends are reached one at a time through getValue and setValue, or together
 * through value in the form "from;to". Copying is split: copyAllFieldTo carries ranges, while
 * copyTo carries the two ends.
 */
package com.norravia.common.parameter

import kotlinx.parcelize.Parcelize

@Parcelize
class RangeApiParameterField(
    override val key: String,
    override var type: ParameterType = ParameterType.INPUT,
    override var label: String = "",
    override var scopeType: ApiParameterField.ScopeType? = null,
    override var unit: String? = null,
    override var order: Int = 0,
    override var visible: Boolean = true,
    override var global: Boolean = true,
    override var defaultValue: String? = null,
    var ranges: List<String>? = null,
    var fromValue: String? = null,
    var toValue: String? = null
) : ApiParameterField {

    override fun hasEqualsValues(parameterField: ApiParameterField): Boolean {
        // Matches only another RangeApiParameterField whose ranges list equals this one's, where
        // null matches only null; the ends are not compared.
        return (parameterField as? RangeApiParameterField)?.hasEqualsValues(target = this) == true
    }

    /**
     * True when at least one end is non-empty.
     */
    fun hasValues() = fromValue.isNullOrEmpty().not() || toValue.isNullOrEmpty().not()

    private fun hasEqualsValues(target: RangeApiParameterField): Boolean {
        ranges?.let {
            return target.ranges == it
        }
        return target.ranges == ranges
    }

    // The value is kept as "from;to"
    override var value: String?
        get() =
            listOfNotNull(fromValue ?: "", if (toValue.isNullOrEmpty()) null else toValue).joinToString(
                ";"
            )
        set(value) {
            // Splitting "5;9" sets from to "5" and to to "9", "5" leaves to null, and a null value
            // changes nothing; the getter writes from null and to "9" as ";9".
            value?.split(";")?.let {
                fromValue = it.firstOrNull()
                toValue = it.getOrNull(1)
            }
        }

    /** The "from" or "to" end, by the same keys as setValue. */
    fun getValue(rangeKey: String): String? = when {
        // A bare "from" or "to" is read here, but setValue ignores it and needs the ":from" or
        // ":to" form; ":from" is tested first.
        rangeKey == KEY_FROM || rangeKey.contains(":$KEY_FROM") -> fromValue
        rangeKey == KEY_TO || rangeKey.contains(":$KEY_TO") -> toValue
        else -> null
    }

    fun setValue(fullRangeKey: String, value: String?) {
        if (fullRangeKey.contains(":$KEY_FROM")) {
            fromValue = value
        } else if (fullRangeKey.contains(":$KEY_TO")) {
            toValue = value
        }
    }

    override fun clearValue() {
        super.clearValue()
        fromValue = null
        toValue = null
    }

    companion object {
        private const val serialVersionUID = -808666505998031662L
        const val KEY_FROM = "from"
        const val KEY_TO = "to"
    }

    /**
     * Non-range targets are left untouched, including their base fields.
     */
    override fun copyAllFieldTo(copy: ApiParameterField) {
        if (copy !is RangeApiParameterField) return
        super.copyAllFieldTo(copy)
        copy.ranges = ranges
    }

    override fun copyTo(parameterField: ApiParameterField) {
        if (parameterField !is RangeApiParameterField) return
        super.copyTo(parameterField)
        parameterField.fromValue = fromValue
        parameterField.toValue = toValue
    }

    /**
     * The constructor sets key, label and visible; the other shared fields and ranges come from
     * copyAllFieldTo.
     */
    override val copy: ApiParameterField get() {
        val parameterField = RangeApiParameterField(
            key = key,
            label = label,
            visible = visible
        )
        copyAllFieldTo(parameterField)
        return parameterField
    }
}
