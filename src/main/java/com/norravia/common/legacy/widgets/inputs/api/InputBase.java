package com.norravia.common.legacy.widgets.inputs.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.norravia.common.parameter.ApiParameterField;

/**
 * An input widget bound to a parameter field: the field gives its label (with the unit as a
 * suffix), its value and its visibility; the widget writes what the user enters back into it.
 */
public class InputBase extends GenericInputBase {

    protected ApiParameterField parameterField;

    /** Whether the field's unit is added to the label, e.g. "Area (m2)". */
    public boolean showSuffix = true;

    public InputBase(Context context) {
        super(context);
    }

    public InputBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ApiParameterField getParameterField() {
        return parameterField;
    }

    /** The bound parameter field, or null before one is set. */
    public ApiParameterField getParamField() {
        return parameterField;
    }

    public void setParameterField(ApiParameterField parameterField) {
        this.parameterField = parameterField;
        updateLabel();
        if (parameterField.getValue() != null) {
            setValue(parameterField.getValue());
        }
        setFieldVisible(parameterField.getVisible());
    }

    /** Without a parameter field the label is empty. */
    @Override
    public String getLabel() {
        if (parameterField == null) {
            return "";
        }
        String unit = parameterField.getUnit();
        return showSuffix && !TextUtils.isEmpty(unit)
                ? parameterField.getLabel() + " (" + unit + ")"
                : parameterField.getLabel();
    }

    /** Shows the label as the widget's title. */
    public void updateLabel() {
        updateLabel(getLabel());
    }

    /** Shows the given text as the widget's title (null: no title). */
    public void updateLabel(String label) {
        setFieldTitle(label);
        fillViews();
    }

    /** Shows the label again, e.g. after the field changed. */
    public void refreshLabel() {
        updateLabel();
    }

    /** Fills the views again with the widget's data. */
    public void refreshViews() {
        fillViews();
    }

    /** Brings label and views in line with the bound field. */
    public void refreshState() {
        refreshLabel();
        refreshViews();
    }

    /** Sets the widget up again for a field whose allowed values changed. */
    public void reinitialize() {
        refreshState();
    }

    /** Shows the bound field's value again (none bound: nothing). */
    public void resetValue() {
        setValue(parameterField != null ? parameterField.getValue() : null);
    }

    /** Writes the widget's value into the bound field and tells the change listeners. */
    public void syncValues() {
        if (parameterField != null) {
            parameterField.setValue(getValue());
        }
        callOnChange();
    }

    /** The user changed the value: it goes to the field and the listeners. */
    public void notifyValueChanged() {
        syncValues();
    }

    /** The input was emptied: the clear listener is told and the clear button hidden. */
    public void clearInput() {
        hideError();
        hideClearBtn();
        clearField();
    }

    /** The widget shows a value: the clear button appears where the field may be cleared. */
    public void showFilledState() {
        showClearBtnIfClearable();
    }

    /** A chosen display value was shown; subclasses may react. */
    public void onDisplayValueSet() {
    }

    /** The user tapped the input. */
    public void onInputClick() {
        triggerIsActive();
    }

    public void onFocusGained() {
        triggerIsActive();
    }

    public void onFocusLost() {
        triggerIsInactive();
    }

    /** Takes the end icon back to its empty-state action. */
    public void scheduleEndIconReset() {
    }

    /** Gives the end icon its filled-state action. */
    public void scheduleEndIconActivate() {
    }

    /** Drops the validation mark. */
    public void clearMark() {
        setMMarkState(MARK_STATE_EMPTY);
    }

    /** Hides the error and drops its mark. */
    public void clearError() {
        hideError();
        clearMark();
    }

    /** The mark follows the error: an error shown marks the field, else an empty or valid mark. */
    public void refreshErrorState() {
        if (isError()) {
            setMMarkState(MARK_STATE_ERROR);
        } else {
            refreshStatus();
        }
    }

    /** Marks the field valid when it holds a value, else empty. */
    public void refreshStatus() {
        String value = getValue();
        setMMarkState(TextUtils.isEmpty(value) ? MARK_STATE_EMPTY : MARK_STATE_VALID);
    }

    /** Whether the widget is clearable when its layout does not say. */
    public boolean defaultClearable() {
        return true;
    }

    @Override
    public void show() {
        super.show();
        if (parameterField != null) {
            parameterField.setVisible(true);
        }
    }

    @Override
    public void hide() {
        super.hide();
        if (parameterField != null) {
            parameterField.setVisible(false);
        }
    }
}
