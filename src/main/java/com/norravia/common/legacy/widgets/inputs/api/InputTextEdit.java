package com.norravia.common.legacy.widgets.inputs.api;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.norravia.common.legacy.R;
import com.norravia.common.legacy.widgets.inputs.ValidatorHelper;
import com.norravia.common.widgets.InputMethod;

import pl.norravia.validators.multi.StringMultiValidator;

/**
 * A text input: an edit text under the widget's title, whose text is the widget's value and goes
 * to the bound parameter field as the user types.
 */
public class InputTextEdit extends InputBase {

    /** Told when the edit text gains or loses focus. */
    public interface OnInputFocus {
        void onFocus(boolean hasFocus);
    }

    protected EditText editText;
    private int fieldStyle;
    private InputMethod inputType = InputMethod.TEXT;
    private OnInputFocus onInputFocus;
    private View.OnFocusChangeListener onFocusChangeListener;
    private TextWatcher textChangedListener;
    private int minCharacters;

    public InputTextEdit(Context context) {
        this(context, null);
    }

    public InputTextEdit(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputTextEdit(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonPostParams, 0, 0);
        fieldStyle = a.getInt(R.styleable.CommonPostParams_FieldStyle, 0);
        a.recycle();
        inflateEditText();
    }

    /** Inflates the edit text and puts it in the widget's contents. */
    public void inflateEditText() {
        EditText input = (EditText) LayoutInflater.from(getContext())
                .inflate(R.layout.widget_input_textedit, getContentsContainer(), false);
        setEditText(input);
        setContents(input);
    }

    public EditText getEditText() {
        return editText;
    }

    /** Takes the edit text whose text is the value: its changes and focus are reported. */
    public void setEditText(EditText input) {
        editText = input;
        editText.setInputType(inputType.getInputType());
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                hideError();
                if (s.length() > 0) {
                    showClearBtnIfClearable();
                } else {
                    hideClearBtn();
                }
                notifyValueChanged();
            }
        });
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                onFocusGained();
            } else {
                onFocusLost();
            }
            if (onInputFocus != null) {
                onInputFocus.onFocus(hasFocus);
            }
            if (onFocusChangeListener != null) {
                onFocusChangeListener.onFocusChange(v, hasFocus);
            }
        });
    }

    public int getFieldStyle() {
        return fieldStyle;
    }

    public void setFieldStyle(int fieldStyle) {
        this.fieldStyle = fieldStyle;
    }

    public InputMethod getInputType() {
        return inputType;
    }

    public void setInputType(InputMethod method) {
        inputType = method;
        if (editText != null) {
            editText.setInputType(method.getInputType());
        }
    }

    public void setTextGravity(int gravity) {
        editText.setGravity(gravity);
    }

    public void setValidator(StringMultiValidator validator) {
        setFieldValidator(validator);
    }

    /** The shortest text that validates, whether or not a validator is set. */
    public void setMinCharacters(int min) {
        minCharacters = min;
    }

    /** The longest text that the field takes: longer text is cut to it. */
    public void setMaxCharacters(int max) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
    }

    public void setOnFocusListener(OnInputFocus listener) {
        onInputFocus = listener;
    }

    public void setOnFocusListener(View.OnFocusChangeListener listener) {
        onFocusChangeListener = listener;
    }

    /** Replaces the extra text watcher (null: none). */
    public void setTextChangedListener(TextWatcher listener) {
        if (textChangedListener != null) {
            editText.removeTextChangedListener(textChangedListener);
        }
        textChangedListener = listener;
        if (listener != null) {
            editText.addTextChangedListener(listener);
        }
    }

    public boolean isInputFocused() {
        return editText != null && editText.hasFocus();
    }

    public void focusInput() {
        editText.requestFocus();
    }

    @Override
    public String getValue() {
        return editText == null ? "" : editText.getText().toString();
    }

    /** Null empties the text. */
    @Override
    public void setValue(String value) {
        if (editText != null) {
            editText.setText(value == null ? "" : value);
        }
    }

    /** The title shows the label, when there is one. */
    @Override
    public void fillViews() {
        super.fillViews();
        String title = getFieldTitle();
        if (!TextUtils.isEmpty(title)) {
            showTitle(title);
        }
    }

    /** The clear button empties the text before the clear listener is told. */
    @Override
    public void clearField() {
        if (editText != null) {
            editText.setText("");
        }
        super.clearField();
    }

    @Override
    public boolean validate(boolean userCalled) {
        return ValidatorHelper.INSTANCE.validate(this, getFieldValidator(), userCalled)
                && getValue().length() >= minCharacters;
    }
}
