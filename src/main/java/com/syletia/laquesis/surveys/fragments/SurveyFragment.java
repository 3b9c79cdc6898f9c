/*
 * Shows one survey page: a RecyclerView of its questions, next and back buttons with matching
 * icons, a row of progress bars and, on the first page, a privacy link. The answers map is shared
 * with SurveyRecyclerViewAdapter and handed to NavigationListener when the user moves on. The
 * page's order, compared with totalPages (kept as the last page's index), decides which controls
 * show and whether the next button's tag means Next or Done. submitPage moves on only if every
 * required question on the page has an entry in the map; otherwise it shows a toast.
 */
package com.syletia.laquesis.surveys.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syletia.laquesis.customviews.ProgressView;
import com.syletia.laquesis.domain.entities.Pages;
import com.syletia.laquesis.domain.entities.Questions;
import com.syletia.laquesis.domain.entities.SurveyData;
import com.syletia.laquesis.surveys.NavigationListener;
import com.syletia.laquesis.surveys.R;
import com.syletia.laquesis.surveys.adapters.SurveyRecyclerViewAdapter;
import com.syletia.laquesis.surveys.entities.SurveyAnswerEntity;
import com.syletia.laquesis.surveys.listeners.AnswerSelectedListener;
import com.syletia.laquesis.surveys.listeners.RecyclerViewItemListener;
import com.syletia.laquesis.surveys.utits.ButtonTitle;
import com.syletia.laquesis.surveys.utits.RecyclerViewItemType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SurveyFragment extends Fragment implements AnswerSelectedListener, RecyclerViewItemListener {
    private TextView privacyTextView;
    private Pages pages;
    /**
     * The same map instance is passed to the adapter, to the navigation callbacks and out through
     * getSurveyData.
     */
    private Map<String, SurveyAnswerEntity> answers = new HashMap<>();
    private View.OnTouchListener touchListener;
    private NavigationListener navigationListener;
    private int totalPages;
    private Button nextButton;
    private ImageView rightIcon;
    private ImageView leftIcon;
    private Button backButton;
    private LinearLayout progressViewsLayout;
    private int currentPage;
    private SurveyData surveyData;
    private List<ProgressView> progressViews = new ArrayList<>();

    public SurveyFragment(Pages pages, NavigationListener navigationListener, int totalPages) {
        this.pages = pages;
        this.navigationListener = navigationListener;
        // Stored as the last page's index. With 5 pages it becomes 4, the order of the final page.
        this.totalPages = totalPages - 1;
    }

    public SurveyFragment(SurveyData data, Pages pages, NavigationListener navigationListener, int totalPages) {
        this.surveyData = data;
        this.pages = pages;
        this.navigationListener = navigationListener;
        this.totalPages = totalPages - 1;
        // Zero-based index used to dim progress bars; order 3 gives 2. The other constructor
        // leaves it at 0.
        this.currentPage = pages.getOrder() - 1;
    }

    /**
     * Calls performClick for accessibility, hides the soft keyboard and returns false, so the
     * touch still reaches the view.
     */
    private static boolean onTouchHideKeyboard(View view, MotionEvent event) {
        view.performClick();
        InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        return false;
    }

    private void initViews(View container) {
        RecyclerView recyclerView = container.findViewById(R.id.recyclerview_surveys);
        recyclerView.setLayoutManager(new LinearLayoutManager(container.getContext()));
        SurveyRecyclerViewAdapter surveyRecyclerViewAdapter = new SurveyRecyclerViewAdapter(container.getContext(), this);
        surveyRecyclerViewAdapter.setTotalPage(totalPages);
        surveyRecyclerViewAdapter.setSurveyData(surveyData, pages, answers);

        nextButton = container.findViewById(R.id.button_next);
        rightIcon = container.findViewById(R.id.image_view_right_icon);
        backButton = container.findViewById(R.id.button_back);
        leftIcon = container.findViewById(R.id.image_view_left_icon);
        privacyTextView = container.findViewById(R.id.textview_static_text_privacy);
        progressViewsLayout = container.findViewById(R.id.linearlayout_progress_views);

        nextButton.setText(getString(ButtonTitle.NEXT.getTitle()));
        // The tag holds a ButtonTitle string resource id as an Integer, which submitPage reads
        // with fromTag. Only the page whose order equals totalPages gets DONE.
        nextButton.setTag(getOrder() == totalPages ? ButtonTitle.DONE.getTitle() : ButtonTitle.NEXT.getTitle());
        // The first and last pages hide navigation. For example, with totalPages 4, orders 0 and 4
        // hide the buttons and the progress row.
        nextButton.setVisibility(getOrder() == 0 || getOrder() == totalPages ? View.GONE : View.VISIBLE);
        backButton.setVisibility(getOrder() == 0 || getOrder() == totalPages ? View.GONE : View.VISIBLE);
        progressViewsLayout.setVisibility(getOrder() == 0 || getOrder() == totalPages ? View.GONE : View.VISIBLE);
        // Icons copy the buttons' visibility and are changed again below on the next-to-last page.
        rightIcon.setVisibility(nextButton.getVisibility());
        leftIcon.setVisibility(backButton.getVisibility());

        setupClickListeners();
        setupTouchListener();

        recyclerView.setOnTouchListener(touchListener);
        container.setOnTouchListener(touchListener);

        addProgressViews(this.getContext());
        updatePrivacyText(getOrder());

        // Only the first question on the page sets the button state and its next-button text.
        if (pages.getQuestions().size() > 0) {
            Questions questionOnPage = pages.getQuestions().get(0);
            // A required first question disables next until a holder reports otherwise through
            // onViewsEnabled.
            setButtonsEnabled(!questionOnPage.isRequired());
            if (getOrder() == 0) {
                questionOnPage.setNextButtonText(getString(R.string.laquesis_lets_start));
            } else if (getOrder() == totalPages - 1) {
                RecyclerViewItemType recyclerViewItemType = RecyclerViewItemType.fromString(questionOnPage.getType());
                if (recyclerViewItemType == null) {
                    return;
                }
                if (recyclerViewItemType.equals(RecyclerViewItemType.STATICTEXT)) {
                    rightIcon.setVisibility(View.GONE);
                    nextButton.setVisibility(View.GONE);
                } else {
                    rightIcon.setVisibility(View.GONE);
                    nextButton.setVisibility(View.VISIBLE);
                }
                nextButton.setText(getString(ButtonTitle.DONE.getTitle()));
                questionOnPage.setNextButtonText(getString(R.string.laquesis_close_button));
            } else if (getOrder() == totalPages) {
                questionOnPage.setNextButtonText(getString(R.string.laquesis_close_button));
            } else {
                questionOnPage.setNextButtonText(getString(ButtonTitle.NEXT.getTitle()));
            }
        }
        surveyRecyclerViewAdapter.setRecyclerViewItemListener(this);
        recyclerView.setAdapter(surveyRecyclerViewAdapter);
    }

    private void onBackButtonClick(View view) {
        navigationListener.onBackPress();
    }

    private void onRightIconClick(View view) {
        nextButton.performClick();
    }

    private void onLeftIconClick(View view) {
        backButton.performClick();
    }

    private void setupTouchListener() {
        touchListener = (view, event) -> onTouchHideKeyboard(view, event);
    }

    /**
     * A question counts as answered when its id is a key in answers; a missing key on any required
     * question stops the loop early with false.
     */
    private boolean areRequiredFieldsAnswered() {
        boolean areRequiredQuestionsAnswered = true;
        for (Questions questionOnPage : pages.getQuestions()) {
            if (questionOnPage.isRequired() && !answers.containsKey(questionOnPage.getId())) {
                areRequiredQuestionsAnswered = false;
                break;
            }
        }
        return areRequiredQuestionsAnswered;
    }

    private int getOrder() {
        return pages.getOrder();
    }

    private void setupClickListeners() {
        nextButton.setOnClickListener(v -> submitPage(v));
        backButton.setOnClickListener(v -> onBackButtonClick(v));
        rightIcon.setOnClickListener(v -> onRightIconClick(v));
        leftIcon.setOnClickListener(v -> onLeftIconClick(v));
    }

    private void submitPage(View view) {
        if (areRequiredFieldsAnswered()) {
            // The Integer cast relies on the tag set in initViews; an id that fromTag cannot map
            // does nothing.
            ButtonTitle buttonTitle = ButtonTitle.fromTag((Integer) ((Button) view).getTag());
            if (buttonTitle == null) {
                return;
            }
            switch (buttonTitle) {
                case DONE:
                    navigationListener.onDonePress(answers);
                    break;
                case NEXT:
                    navigationListener.onNextPress(answers, getOrder());
                    break;
            }
        } else {
            // Navigation does not happen; the user only sees the required-fields message.
            Toast.makeText(getActivity(), R.string.laquesis_required_fields_text, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onViewsEnabled(boolean isEnabled) {
        setButtonsEnabled(isEnabled);
    }

    private void setButtonsEnabled(boolean isEnabled) {
        nextButton.setEnabled(isEnabled);
        // Disabled controls are dimmed to 0.2 alpha and restored to full opacity when enabled
        // again.
        nextButton.setAlpha(isEnabled ? 1 : 0.2f);
        rightIcon.setAlpha(isEnabled ? 1 : 0.2f);
    }

    private void updatePrivacyText(int order) {
        // The privacy text shows only on page order 0, and it is hidden again below if the
        // configured URL is empty.
        privacyTextView.setVisibility(order == 0 ? View.VISIBLE : View.GONE);
        String privacyLink = getString(R.string.laquesis_privacy_policy_url);
        if (!TextUtils.isEmpty(privacyLink)) {
            // The URL is wrapped in an anchor, and LinkMovementMethod makes the rendered link
            // tappable.
            String policyText = "<a href=" + privacyLink + ">" + getString(R.string.laquesis_please_check_out_the_olx_policy) + "</a>";
            privacyTextView.setText(Html.fromHtml(policyText));
            privacyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            privacyTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNextSelected() {
        // Goes through the same submitPage path as a tap, including the required-field check.
        nextButton.performClick();
    }

    public Map<String, SurveyAnswerEntity> getSurveyData() {
        return answers;
    }

    private void addProgressViews(Context context) {
        // Draws totalPages bars, one fewer than the page count, each weighted 1/totalPages. With
        // totalPages 4, each bar gets weight 0.25, and with currentPage 2, bars 0 to 2 stay solid
        // while bar 3 is faded to 0.15 alpha.
        for (int i = 0; i < totalPages; i++) {
            View progressView = new ProgressView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 20, (float) 1 / totalPages);
            progressView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.rounded_corner_progress_view));
            layoutParams.setMargins(0, 0, 20, 0);
            progressView.setPadding(20, 20, 20, 20);
            progressView.setLayoutParams(layoutParams);
            if (i > currentPage) {
                progressView.setBackgroundResource(R.drawable.rounded_corner_progress_view_not_visible);
                progressView.setAlpha((float) 0.15);
            }
            progressViews.add((ProgressView) progressView);
            progressViewsLayout.addView(progressView);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews runs each time the view is created and builds a new adapter and new progress
        // bars for it.
        View rootView = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        initViews(rootView);
        return rootView;
    }
}
