/*
 * Pairs a radio button with a single-line text field that appears when the button becomes checked.
 * The constructor lays out both children vertically with the field hidden. setupRadioButton()
 * applies the title and styling. Every check change runs notifyCheckChanged, which toggles the
 * field's visibility before passing the event to any listener set through
 * setOnCheckChangedListener.
 */
package com.syletia.laquesis.customviews;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.syletia.laquesis.surveys.R;

public class RadioButtonEditText extends LinearLayout {

    public interface OnCheckChangedListener {
        void onCheckChanged(CompoundButton buttonView, boolean isChecked);
    }


    public AppCompatRadioButton radioButton;
    public EditText editText;
    /**
     * Held only for the colour lookup in setupRadioButton.
     */
    private Context context;
    /**
     * Optional; while it is null, notifyCheckChanged only toggles the field.
     */
    private OnCheckChangedListener checkChangedListener;

    public RadioButtonEditText(Context context, String hint) {
        super(context);
        this.context = context;

        radioButton = new AppCompatRadioButton(context);
        editText = new EditText(context);

        this.setBackgroundResource(R.color.transparent);

        // Adding the radio button first places it above the field in the vertical stack.
        this.addView(radioButton);
        this.setOrientation(VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        radioButton.setLayoutParams(params);

        LinearLayout.LayoutParams editTextParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Pixel margins of 40 on the left, right and bottom set the field in under the button.
        editTextParams.setMargins(40, 0, 40, 40);
        editText.setLayoutParams(editTextParams);
        editText.setBackgroundResource(R.color.transparent);

        // An empty or null hint is replaced by the default string resource.
        if (hint != null && !hint.equals("")) {
            editText.setHint(hint);
        } else {
            editText.setHint(context.getString(R.string.laquesis_please_specify_other));
        }

        editText.setHintTextColor(context.getResources().getColor(R.color.laquesis_colorEditTextHint));
        editText.setTextColor(context.getResources().getColor(R.color.laquesis_colorSurveyText));
        editText.setSingleLine(true);
        // The field starts hidden at alpha 0, so the first check fades it in from fully
        // transparent.
        editText.setVisibility(View.GONE);
        editText.setHorizontallyScrolling(true);
        editText.animate().alpha(0);

        this.addView(editText);

        this.setLayoutParams(params);

        final RadioButtonEditText radioButtonEditText = this;

        // A user tap on a checked radio button does not uncheck it, so the field is hidden mainly
        // when code calls setChecked(false), for example from a group handler.
        radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> radioButtonEditText.notifyCheckChanged(buttonView, isChecked));

    }
    public boolean isChecked() {
        return radioButton.isChecked();
    }

    /**
     * Routes every touch to this layout's onTouchEvent. When that returns true, the radio button
     * and the field stop receiving the gesture.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        return this.onTouchEvent(ev);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setChecked(boolean checked) {
        radioButton.setChecked(checked);
    }

    public void setOnCheckChangedListener(OnCheckChangedListener checkChangedListener) {
        this.checkChangedListener = checkChangedListener;
    }

    /**
     * The text size of 16 is in sp, and the padding is in pixels. An over-long title is truncated
     * with a trailing ellipsis.
     */
    public void setupRadioButton(String title) {
        radioButton.setText(title);
        radioButton.setTextSize(16);
        radioButton.setTextColor(context.getResources().getColor(R.color.laquesis_colorSurveyText));
        radioButton.setEllipsize(TextUtils.TruncateAt.END);
        radioButton.setPadding(20, 40, 0, 40);
        this.setBackgroundResource(R.drawable.selector_bottom);
    }

    /**
     * Checking the button while the field is gone fades it in and makes it visible. Any call that
     * finds the field visible hides it again. An unchecked button with the field already gone
     * leaves it untouched.
     */
    private void notifyCheckChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked && editText.getVisibility() == View.GONE) {
            editText.animate().alpha(1);
            editText.setVisibility(View.VISIBLE);
        } else if (editText.getVisibility() == View.VISIBLE) {
            editText.animate().alpha(0);
            editText.setVisibility(View.GONE);
        }
        if (checkChangedListener != null)
            checkChangedListener.onCheckChanged(buttonView, isChecked);
    }

}
