/*
 * Binds a static-text survey page to a recycler item. It shows the question title and an option
 * value, or hides the content when there are no options. It labels the button with the question's
 * next-button text and forwards taps on it to the listener set through
 * setRecyclerViewItemListener. The listener is read only when the button is tapped, so it may be
 * set before or after setData.
 */
package com.syletia.laquesis.surveys.viewholder;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syletia.laquesis.domain.entities.Options;
import com.syletia.laquesis.domain.entities.Questions;
import com.syletia.laquesis.surveys.R;
import com.syletia.laquesis.surveys.listeners.RecyclerViewItemListener;

import java.util.List;

public class StaticTextViewHolder extends RecyclerView.ViewHolder {

    /**
     * Taken from the item view so that hideKeyboard can look up the input method system service.
     */
    private Context context;

    private TextView titleView;
    private TextView contentView;
    private Button nextButton;
    private LinearLayout contentLayout;
    private RecyclerViewItemListener recyclerViewItemListener;

    public StaticTextViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();

        titleView = itemView.findViewById(R.id.textview_static_text_title);
        contentLayout = itemView.findViewById(R.id.linearlayout_content);
        contentView = itemView.findViewById(R.id.textview_static_text_content);
        nextButton = itemView.findViewById(R.id.survey_finish_btn);

        // Hides any soft keyboard open for this window once the holder's view is attached.
        itemView.post(() -> StaticTextViewHolder.hideKeyboard(context, itemView));
    }

    public void setData(Questions questions) {
        String title = questions.getTitle();
        titleView.setText(title);

        List<Options> options = questions.getOptions();
        // Each pass overwrites the same view, so only the last option's value stays visible. With
        // no options the content view is cleared and hidden.
        if (options.size() > 0) {
            for (Options op : options) {
                contentView.setVisibility(View.VISIBLE);
                contentView.setText(op.getValue());
            }
        } else {
            contentView.setText("");
            contentView.setVisibility(View.GONE);
        }


        // Setting a new click listener replaces the old one, so a recycled holder bound again
        // still sends one callback per tap.
        nextButton.setText(questions.getNextButtonText());

        nextButton.setOnClickListener(v -> {
            notifyNextSelected(v);
        });
    }

    /**
     * Must be set before the next button is tapped, because notifyNextSelected calls it directly.
     */
    public void setRecyclerViewItemListener(RecyclerViewItemListener recyclerViewItemListener) {
        this.recyclerViewItemListener = recyclerViewItemListener;
    }

    private void notifyNextSelected(View view) {
        recyclerViewItemListener.onNextSelected();
    }

    /**
     * The view's window token picks the window whose keyboard is hidden; a flags value of 0 asks
     * for the keyboard to be hidden with no extra conditions.
     */
    private static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
