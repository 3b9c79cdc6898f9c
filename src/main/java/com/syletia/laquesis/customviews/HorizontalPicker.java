package com.syletia.laquesis.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syletia.laquesis.domain.entities.Options;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equally wide choices for rating questions (for example 0 to 10). A tap selects one item
 * and tells the listener its index; -1 means nothing is selected.
 */
public class HorizontalPicker extends LinearLayout {

    /** Called with the picker and the index of the item just selected. */
    public interface OnSelectionChangeListener {
        void onItemSelect(HorizontalPicker picker, int index);
    }

    /** One choice: the answer option's id as its tag and its value as the text shown. */
    public static class PickerItem {
        private final String tag;
        private final String text;

        public PickerItem(String tag, String text) {
            this.tag = tag;
            this.text = text;
        }

        public String getTag() {
            return tag;
        }

        public String getText() {
            return text;
        }
    }

    private final List<PickerItem> items = new ArrayList<>();
    private OnSelectionChangeListener changeListener;
    private int selectedIndex = -1;

    public HorizontalPicker(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public HorizontalPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Replaces the items with one per option, in the options' order, and clears the selection. */
    public void createRatingWith(List<Options> options) {
        items.clear();
        removeAllViews();
        selectedIndex = -1;
        for (int i = 0; i < options.size(); i++) {
            Options option = options.get(i);
            items.add(new PickerItem(option.getId(), option.getValue()));
            TextView view = new TextView(getContext());
            view.setText(option.getValue());
            view.setGravity(Gravity.CENTER);
            view.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            final int index = i;
            view.setOnClickListener(v -> select(index));
            addView(view);
        }
    }

    public List<PickerItem> getItems() {
        return items;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** Marks the item selected without telling the listener. */
    public void setSelectedIndex(int index) {
        selectedIndex = index >= 0 && index < items.size() ? index : -1;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == selectedIndex);
        }
    }

    public void setChangeListener(OnSelectionChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    private void select(int index) {
        setSelectedIndex(index);
        if (changeListener != null) {
            changeListener.onItemSelect(this, selectedIndex);
        }
    }
}
