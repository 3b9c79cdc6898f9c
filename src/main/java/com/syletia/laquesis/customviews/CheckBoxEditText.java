/*
 * Stacks a checkbox above a single-line text field that shows only while the box is checked, for
 * an option that needs typed detail. The constructor builds both children with the field hidden
 * and transparent. setupCheckBox() then styles the box with its title. Every check change goes
 * through notifyCheckChanged, which shows or hides the field first and then forwards the event to
 * the listener given to setOnCheckChangedListener, if there is one.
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

import androidx.appcompat.widget.AppCompatCheckBox;

import com.syletia.laquesis.surveys.R;

public class CheckBoxEditText extends LinearLayout {

    public interface OnCheckChangedListener {
        void onCheckChanged(CompoundButton buttonView, boolean isChecked);

    }


    public AppCompatCheckBox checkBox;
    public EditText editText;
    /**
     * Kept for the colour lookups in setupCheckBox.
     */
    private Context context;
    /**
     * Null until set; notifyCheckChanged forwards nothing while it is null.
     */
    private OnCheckChangedListener checkChangedListener;

    public CheckBoxEditText(Context context, String hint) {
        super(context);
        this.context = context;

        checkBox = new AppCompatCheckBox(context);
        editText = new EditText(context);

        this.setBackgroundResource(R.color.transparent);

        // The checkbox is added before the field, so in the vertical layout the box sits on top.
        this.addView(checkBox);
        this.setOrientation(VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        checkBox.setLayoutParams(params);

        LinearLayout.LayoutParams editTextParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Pixel margins of 40 on the left, right and bottom indent the field under the box.
        editTextParams.setMargins(40, 0, 40, 40);

        editText.setLayoutParams(editTextParams);
        editText.setBackgroundResource(R.color.transparent);

        // A null or empty hint falls back to the default string resource.
        if (hint != null && !hint.equals("")) {
            editText.setHint(hint);
        } else {
            editText.setHint(context.getString(R.string.laquesis_please_specify_other));
        }

        editText.setHintTextColor(context.getResources().getColor(R.color.laquesis_colorEditTextHint));
        editText.setTextColor(context.getResources().getColor(R.color.laquesis_colorSurveyText));
        editText.setSingleLine(true);
        editText.setHorizontallyScrolling(true);
        // The field starts gone with alpha 0, so the first check both reveals it and fades it in
        // from zero.
        editText.setVisibility(View.GONE);
        editText.animate().alpha(0);

        this.addView(editText);

        this.setLayoutParams(params);

        final CheckBoxEditText checkBoxEditText = this;

        // setChecked() also reaches this listener when the state changes, so code-driven checks
        // toggle the field just like taps do.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> checkBoxEditText.notifyCheckChanged(buttonView, isChecked));

    }
    public boolean isChecked() {
        return checkBox.isChecked();
    }

    /**
     * Gives each touch to this layout's own onTouchEvent. Whenever that returns true, Android
     * stops sending the gesture to the checkbox and the field.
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
        checkBox.setChecked(checked);
    }

    public void setOnCheckChangedListener(OnCheckChangedListener checkChangedListener) {
        this.checkChangedListener = checkChangedListener;
    }

    /**
     * The padding is in pixels and the text size is in sp. A long title is cut with an ellipsis at
     * its end.
     */
    public void setupCheckBox(String title) {
        checkBox.setText(title);
        checkBox.setTextSize(16);
        checkBox.setTextColor(context.getResources().getColor(R.color.laquesis_colorSurveyText));
        checkBox.setEllipsize(TextUtils.TruncateAt.END);
        checkBox.setPadding(20, 40, 0, 40);
        this.setBackgroundResource(R.drawable.selector_bottom);
    }

    /**
     * If the box is checked while the field is gone, the field fades in and is shown. If the field
     * is visible, the else branch hides it. If the box is unchecked and the field is already gone,
     * nothing changes.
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
