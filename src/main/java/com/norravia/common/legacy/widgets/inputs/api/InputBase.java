package com.norravia.common.legacy.widgets.inputs.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.norravia.common.parameter.ApiParameterField;

/**
 * An input widget bound to a parameter field: the field gives its label (with the unit as a
 * suffix), its value and its visibility.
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
        setFieldTitle(getLabel());
        fillViews();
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
