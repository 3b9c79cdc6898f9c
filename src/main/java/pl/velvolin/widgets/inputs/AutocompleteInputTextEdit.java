/*
 * Deprecated InputTextEdit variant whose content is an EditText inflated from the autocomplete
 * layout, with its left padding replaced by a grid dimension.
 */
package pl.velvolin.widgets.inputs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;

import pl.tablica.R;

@Deprecated
public class AutocompleteInputTextEdit extends InputTextEdit{
    public AutocompleteInputTextEdit(Context context) {
        super(context);
    }

    public AutocompleteInputTextEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutocompleteInputTextEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void createView() {
        // With a null parent, the layout's root layout_* attributes are not applied when
        // inflating.
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        EditText view = (EditText) inflater
                .inflate(R.layout.widget_input_autocomplete_textedit, null);
        // Only the left padding changes; the other three sides keep the layout's values.
        view.setPadding(getContext().getResources().getDimensionPixelSize(R.dimen.olx_grid_12),
                view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        // Stored in the inherited field that getView returns.
        editText = view;
        setContents(view);
    }

    public EditText getView() {
        return editText;
    }

}
