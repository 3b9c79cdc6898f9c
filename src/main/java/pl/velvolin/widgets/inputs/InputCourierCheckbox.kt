/*
 * A checkbox variant with a separate label TextView, where tapping anywhere on the row toggles the
 * box and validation always passes.
 */
package pl.velvolin.widgets.inputs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.norravia.common.legacy.R

class InputCourierCheckbox : InputCheckbox {

    private lateinit var parent: View
    private lateinit var labelText: TextView

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    /**
     * This is called from the superclass constructor, so the lateinit views are assigned here
     * before any other member uses them.
     */
    override fun inflateView() {
        val inflater = LayoutInflater.from(context)
        parent = inflater.inflate(R.layout.widget_input_courier_checkbox, null)
        labelText = parent.findViewById(pl.norravia.cee.R.id.label)
        mCompoundButton = parent.findViewById(R.id.checkbox)
        parent.setOnClickListener {
            // performClick toggles the box and fires the inherited click and checked-change
            // listeners.
            mCompoundButton?.performClick()
        }
        contents = parent
    }

    override fun fillViews() {
        labelText.setText(titleForField)
    }

    override fun setTextToCheckbox(text: String?) {
        // The label is set as plain text here, unlike the HTML rendering in the base class.
        labelText.setText(text)
    }

    override fun validate(userCalled: Boolean): Boolean {
        return true
    }

}
