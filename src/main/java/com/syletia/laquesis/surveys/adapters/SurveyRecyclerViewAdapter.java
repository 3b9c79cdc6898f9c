/*
 * Shows the questions of one survey page in a RecyclerView, picking a view holder for each
 * question type and binding the question to it. setSurveyData supplies the question list, the page
 * order and the answers map. New holders get that map through passPreviousData. Checkbox, radio,
 * rating and text events from generic and rating holders are passed on to the listener set with
 * addComponentChangedListener. Enable and disable events go to the AnswerSelectedListener given to
 * the constructor. The adapter keeps the last bound generic holder and the last bound rating
 * holder, so updateEntities can push a new answers map to them. The page order and the goingNext
 * flag decide whether a bound row plays its entry animation.
 */
package com.syletia.laquesis.surveys.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.syletia.laquesis.customviews.HorizontalPicker;
import com.syletia.laquesis.domain.entities.Pages;
import com.syletia.laquesis.domain.entities.Questions;
import com.syletia.laquesis.domain.entities.SurveyData;
import com.syletia.laquesis.listener.ComponentInteractionListener;
import com.syletia.laquesis.surveys.R;
import com.syletia.laquesis.surveys.entities.SurveyAnswerEntity;
import com.syletia.laquesis.surveys.listeners.AnswerSelectedListener;
import com.syletia.laquesis.surveys.listeners.RecyclerViewItemListener;
import com.syletia.laquesis.surveys.listeners.SurveyAdapterListener;
import com.syletia.laquesis.surveys.utits.RecyclerViewItemType;
import com.syletia.laquesis.surveys.utits.Utility;
import com.syletia.laquesis.surveys.utits.ViewHolderType;
import com.syletia.laquesis.surveys.viewholder.GenericViewHolder;
import com.syletia.laquesis.surveys.viewholder.HorizontalPickerViewHolder;
import com.syletia.laquesis.surveys.viewholder.StaticTextViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SurveyRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SurveyAdapterListener {

    /**
     * Starts empty, so getItemCount returns 0 until setSurveyData replaces it with the page's
     * questions.
     */
    private List<Questions> questions;
    private Context context;
    private LayoutInflater inflater;
    private ComponentInteractionListener componentChangedListener;
    private RecyclerViewItemListener recyclerViewItemListener;
    private AnswerSelectedListener answerSelectedListener;
    private SurveyData surveyData;
    private Pages pages;
    /**
     * Order of the current page, read from Pages; 0 is the first page, and bindViewHolder uses it
     * to skip the entry animation there.
     */
    private int order;
    private int totalPage;
    /**
     * Direction of navigation; the constructor sets it to true, and setGoingNext changes it before
     * rows are bound.
     */
    private boolean goingNext;
    /**
     * Only the most recently bound holder of each kind is kept, so updateEntities reaches just
     * these two and not every visible row.
     */
    private GenericViewHolder genericViewHolder;
    private HorizontalPickerViewHolder horizontalPickerViewHolder;
    /**
     * Stored as the reference the caller passes in; createGenericViewHolder and
     * createHorizontalPickerViewHolder hand it to each new holder.
     */
    private Map<String, SurveyAnswerEntity> surveyAnswers;

    public SurveyRecyclerViewAdapter(Context context, AnswerSelectedListener answerSelectedListener) {
        goingNext = true;
        questions = new ArrayList<>();
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.answerSelectedListener = answerSelectedListener;
    }

    public void addComponentChangedListener(ComponentInteractionListener componentChangedListener) {
        this.componentChangedListener = componentChangedListener;
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The question's type string becomes an int view type; bindViewHolder turns it back with
        // ViewHolderType.fromInt, so RecyclerViewItemType and ViewHolderType must map the same
        // numbers.
        String questionType = questions.get(position).getType();
        return RecyclerViewItemType.getType(questionType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder(holder, position, surveyData);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolderForType(viewType, parent);
    }

    @Override
    public void onViewsEnabled(boolean isEnabled) {
        // Passes a holder's request to enable or disable the page's buttons on to the listener
        // given at construction.
        answerSelectedListener.onViewsEnabled(isEnabled);
    }

    public void setGoingNext(boolean goingNext) {
        this.goingNext = goingNext;
    }

    public void setRecyclerViewItemListener(RecyclerViewItemListener recyclerViewItemListener) {
        this.recyclerViewItemListener = recyclerViewItemListener;
    }

    public void setSurveyData(SurveyData surveyData, Pages pages, Map<String, SurveyAnswerEntity> surveyAnswers) {
        this.surveyData = surveyData;
        this.pages = pages;
        // The list is replaced, but no change notification is sent here, so the new questions are
        // shown when the adapter is attached or refreshed.
        this.questions = pages.getQuestions();
        this.order = this.pages.getOrder();
        this.surveyAnswers = surveyAnswers;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Stores the new map and resends it to the last bound generic and rating holders; holders
     * bound earlier keep the data they were given before.
     */
    public void updateEntities(Map<String, SurveyAnswerEntity> surveyAnswers) {
        this.surveyAnswers = surveyAnswers;
        if (genericViewHolder != null) {
            genericViewHolder.passPreviousData(surveyAnswers);
        }
        if (horizontalPickerViewHolder != null) {
            horizontalPickerViewHolder.passPreviousData(surveyAnswers);
        }
    }

    private RecyclerView.ViewHolder createViewHolderForType(int viewType, ViewGroup parent) {
        ViewHolderType viewHolderType = ViewHolderType.fromInt(viewType);
        // Inflated on every call: the STATIC_TEXT branch and both fallbacks use it, while the
        // input and rating branches inflate their own layouts.
        View itemView = inflater.inflate(R.layout.recyclerview_static_text_item, parent, false);
        // A view type that fromInt cannot map becomes a plain static text holder with no item
        // listener.
        if (viewHolderType == null) {
            return new StaticTextViewHolder(itemView);
        }
        switch (viewHolderType) {
            // Single-line, multi-line, radio and checkbox questions all use the same
            // GenericViewHolder layout.
            case SINGLELINE_INPUT:
            case MULTILINE_INPUT:
            case RADIO:
                return createGenericViewHolder(parent);
            case CHECKBOX:
                return createGenericViewHolder(parent);
            case RATING:
                View horizontalPickerInflater = inflater.inflate(R.layout.recyclerview_horizontal_picker, parent, false);
                return createHorizontalPickerViewHolder(horizontalPickerInflater);
            case STATIC_TEXT:
                // Only this branch attaches recyclerViewItemListener; the fallback static text
                // holders have none.
                StaticTextViewHolder staticTextViewHolder = new StaticTextViewHolder(itemView);
                staticTextViewHolder.setRecyclerViewItemListener(recyclerViewItemListener);
                return staticTextViewHolder;
            default:
                return new StaticTextViewHolder(itemView);
        }
    }

    private RecyclerView.ViewHolder createGenericViewHolder(ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.recyclerview_surveys_item, parent, false);
        GenericViewHolder viewHolder = new GenericViewHolder((itemView), this);
        // The new holder gets the answers known so far, so earlier answers can be shown again when
        // rows are recreated.
        viewHolder.passPreviousData(surveyAnswers);
        // The wrapper reads componentChangedListener when an event fires, not when the holder is
        // built. addComponentChangedListener may therefore be called after the holders exist, but
        // it must be called before the user interacts.
        viewHolder.addComponentChangedListener(new ComponentInteractionListener() {
            @Override
            public void onCheckBoxSelectionListener(CompoundButton buttonView, boolean isChecked, boolean rightButton) {
                ((SurveyRecyclerViewAdapter.this).getComponentChangedListener()).onCheckBoxSelectionListener(buttonView, isChecked, rightButton);
            }

            @Override
            public void onRadioButtonSelectionListener(View currentCheck, int currentCheckedId, boolean rightButton) {
                ((SurveyRecyclerViewAdapter.this).getComponentChangedListener()).onRadioButtonSelectionListener(currentCheck, currentCheckedId, rightButton);
            }

            @Override
            public void onRatingSelectionListener(HorizontalPicker.PickerItem horizontalPickerItem, int tag, boolean rightButton) {
                ((SurveyRecyclerViewAdapter.this).getComponentChangedListener()).onRatingSelectionListener(horizontalPickerItem, tag, rightButton);
            }

            @Override
            public void onTextChangeListener(String participantId, boolean rightButton) {
                ((SurveyRecyclerViewAdapter.this).getComponentChangedListener()).onTextChangeListener(participantId, rightButton);
            }
        });
        return viewHolder;
    }

    private RecyclerView.ViewHolder createHorizontalPickerViewHolder(View itemView) {
        HorizontalPickerViewHolder viewHolder = new HorizontalPickerViewHolder((itemView), this);
        viewHolder.passPreviousData(surveyAnswers);
        // Same forwarding as for generic holders: rating events reach whatever listener the
        // adapter holds at that moment.
        viewHolder.addComponentChangedListener(new ComponentInteractionListener() {
            @Override
            public void onCheckBoxSelectionListener(CompoundButton buttonView, boolean isChecked, boolean rightButton) {
                ((SurveyRecyclerViewAdapter.this).getComponentChangedListener()).onCheckBoxSelectionListener(buttonView, isChecked, rightButton);
            }

            @Override
            public void onRadioButtonSelectionListener(View currentCheck, int currentCheckedId, boolean rightButton) {
                ((SurveyRecyclerViewAdapter.this).getComponentChangedListener()).onRadioButtonSelectionListener(currentCheck, currentCheckedId, rightButton);
            }

            @Override
            public void onRatingSelectionListener(HorizontalPicker.PickerItem horizontalPickerItem, int tag, boolean rightButton) {
                ((SurveyRecyclerViewAdapter.this).getComponentChangedListener()).onRatingSelectionListener(horizontalPickerItem, tag, rightButton);
            }

            @Override
            public void onTextChangeListener(String participantId, boolean rightButton) {
                ((SurveyRecyclerViewAdapter.this).getComponentChangedListener()).onTextChangeListener(participantId, rightButton);
            }
        });
        return viewHolder;
    }

    private void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position, SurveyData surveyData) {
        Questions question = questions.get(position);
        // The type is worked out again from the position, so it matches the holder that
        // createViewHolderForType built for that same type.
        ViewHolderType viewHolderType = ViewHolderType.fromInt(getItemViewType(position));
        // Unknown types bind nothing and also skip the entry animation.
        if (viewHolderType == null) {
            return;
        }
        switch (viewHolderType) {
            case SINGLELINE_INPUT:
            case MULTILINE_INPUT:
            case RADIO:
            case CHECKBOX:
                // This cast is valid only because createViewHolderForType returns a
                // GenericViewHolder for exactly these four types.
                genericViewHolder = (GenericViewHolder) viewHolder;
                genericViewHolder.setData(question, viewHolder);
                break;
            case RATING:
                horizontalPickerViewHolder = (HorizontalPickerViewHolder) viewHolder;
                horizontalPickerViewHolder.setData(question, viewHolder);
                break;
            case STATIC_TEXT:
                ((StaticTextViewHolder) viewHolder).setData(question);
                break;
        }
        // Rows animate on every page except the first page when moving forward. For example, order
        // 0 with goingNext true gives no animation; order 0 with goingNext false, or order 2
        // either way, animates.
        if (order > 0 || !goingNext) {
            Utility.runEnterAnimation(viewHolder.itemView, goingNext);
        }
    }

    /**
     * Used by the forwarding listeners so they read the current listener each time an event
     * arrives.
     */
    private ComponentInteractionListener getComponentChangedListener() {
        return this.componentChangedListener;
    }
}
