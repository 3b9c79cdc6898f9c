/*
 * Presents an API parameter as an on/off Switch inside InputBase, storing checked as "1" and
 * unchecked as an empty string. Construction inflates the layout, then binds the switch so that
 * every toggle notifies each change listener with the current parameter field. The switch label
 * follows whichever of fieldTitle, the field label or setTitle was applied last.
 */
package pl.velvolin.widgets.inputs.api

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Switch
import pl.tablica.R
import pl.velvolin.data.fields.openapi.ApiParameterField

class InputSwitcher @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : InputBase(context, attrs, defStyle) {

    init {
        // Must precede bindSwitch, whose findViewById needs this layout already set as contents.
        inflateContents()
        bindSwitch()
    }

    private lateinit var switch: Switch

    private fun bindSwitch() {
        switch = findViewById<Switch>(R.id.switcher).apply {
            setOnCheckedChangeListener { _, _ ->
                onChangeListeners.forEach {
                    it.onParameterChanged(parameterField)
                }
            }
        }
        refreshTitle()
    }

    private fun inflateContents() {
        setContents(LayoutInflater.from(getContext()).inflate(R.layout.widget_input_switcher, contentsContainer, false))
    }

    fun getBooleanValue() : Boolean {
        return switch.isChecked
    }

    override fun getValue(): String {
        return if (switch.isChecked) "1" else ""
    }

    override fun refreshTitle() {
        super.refreshTitle()
        switch.text = fieldTitle
    }

    override fun setParameterField(field: ApiParameterField) {
        super.setParameterField(field)
        switch.text = field.label
    }

    fun setTitle(title: String?) {
        switch.text = title
    }

    override fun setValue(value: String?) {
        // Any non-empty string checks the switch, so setValue("0") later reads back from getValue
        // as "1"; null or empty unchecks it.
        switch.isChecked = !TextUtils.isEmpty(value)
    }
}
