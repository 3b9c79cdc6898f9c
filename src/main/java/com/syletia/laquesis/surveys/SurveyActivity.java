/*
 * Runs a paged survey screen. The survey arrives as a parcelable in the launching intent, a
 * SurveyViewModel tracks the current page and the answers, and a RecyclerView adapter draws the
 * current page's questions. Button, icon and widget events go into the view model. Its listener
 * callbacks set the adapter's direction flag, rerun updateViews and rebuild the progress bar, or
 * finish the activity. The survey must be read before the view model and adapter are built, and
 * listeners are attached before prepareData runs.
 */
package com.syletia.laquesis.surveys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syletia.laquesis.common.Logger;
import com.syletia.laquesis.customviews.HorizontalPicker;
import com.syletia.laquesis.customviews.ProgressView;
import com.syletia.laquesis.domain.entities.Pages;
import com.syletia.laquesis.domain.entities.Questions;
import com.syletia.laquesis.domain.entities.SurveyData;
import com.syletia.laquesis.listener.ComponentInteractionListener;
import com.syletia.laquesis.surveys.adapters.SurveyRecyclerViewAdapter;
import com.syletia.laquesis.surveys.entities.SurveyAnswerEntity;
import com.syletia.laquesis.surveys.listeners.AnswerSelectedListener;
import com.syletia.laquesis.surveys.listeners.RecyclerViewItemListener;
import com.syletia.laquesis.surveys.utits.ButtonTitle;
import com.syletia.laquesis.surveys.utits.RecyclerViewItemType;
import com.syletia.laquesis.viewmodel.SurveyViewModel;
import com.syletia.laquesis.viewmodel.SurveyViewModelListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Serves as the navigation, answer and item listener for its own adapter, so page navigation and
 * widget events all land back in this activity.
 */
public class SurveyActivity extends AppCompatActivity implements NavigationListener, AnswerSelectedListener, RecyclerViewItemListener {

    /**
     * Pages taken from the intent's SurveyData; an empty list when the data or its id is missing.
     */
    private List<Pages> pages;

    private RecyclerView recyclerView;
    private SurveyRecyclerViewAdapter adapter;
    private SurveyViewModel viewModel;
    private View.OnTouchListener touchListener;
    private Button nextButton;
    private ImageView rightIcon;
    private Button backButton;
    private ImageView leftIcon;
    private TextView privacyText;
    private LinearLayout progressLayout;

    private SurveyData surveyData;
    /**
     * Set to the activity itself in onCreate and passed as the context for building progress
     * views.
     */
    private Context hostContext;

    /**
     * Index of the last page, pages.size() - 1: five pages give 4, and no pages give -1. It is
     * compared with the page order to pick the button labels.
     */
    private int totalPages;
    private ImageButton closeButton;

    /**
     * These static accessors take an explicit activity, so the anonymous listener classes below
     * reach the activity's members through them.
     */
    public static SurveyRecyclerViewAdapter getSurveyAdapter(SurveyActivity surveyActivity) {
        return surveyActivity.adapter;
    }

    public static void refreshViews(SurveyActivity surveyActivity) {
        surveyActivity.updateViews();
    }

    public static Context getHostContext(SurveyActivity surveyActivity) { return surveyActivity.hostContext; }

    public static RecyclerView getRecyclerView(SurveyActivity surveyActivity) {
        return surveyActivity.recyclerView;
    }

    public static SurveyViewModel getViewModel(SurveyActivity surveyActivity) {
        return surveyActivity.viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this call comes ahead of
        // setContentView.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surveys);

        // Must run first: the view model needs surveyData and the adapter needs totalPages, and
        // both are filled here.
        initPages();

        hostContext = this;

        viewModel = new SurveyViewModel(surveyData);

        setupRecyclerView();
        setupCloseButton();
        // Draws the first page before the listeners are attached; the progress views are not built
        // yet, because that only happens in the navigation callbacks.
        updateViews();
        setupListeners();

        // Runs after the view model listener is registered in setupListeners, so callbacks raised
        // while preparing data reach this activity.
        viewModel.prepareData();
    }

    private void setupCloseButton() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        closeButton = findViewById(R.id.survey_close_btn);
        closeButton.setOnClickListener((view) -> onCloseClick(view));
    }

    private void initPages() {
        pages = readPagesFromIntent();
        totalPages = pages.size() - 1;
    }

    private List<Pages> readPagesFromIntent() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        // The extra is looked up under SurveyData's simple class name, so the launcher must store
        // it under that key.
        surveyData = bundle.getParcelable(SurveyData.class.getSimpleName());

        List<Pages> pages;
        if (surveyData == null || surveyData.getId() == null) {
            pages = new ArrayList<>();
            // finish() only schedules closing; onCreate still runs to the end with the empty list.
            finish();
        } else {
            pages = surveyData.getPages();
        }

        return pages;
    }

    private void updateViews() {
        Pages page = viewModel.getPage();

        // The page's order is its position: 0 is the intro page, and the view model's total is the
        // closing page.
        int currentPosition = viewModel.getPage().getOrder();

        nextButton.setText(getString(ButtonTitle.NEXT.getTitle()));
        // The tag stores the string resource id as an Integer, which onButtonClick maps back
        // through ButtonTitle.fromTag. The visible text stays NEXT here even when the tag says
        // DONE.
        nextButton.setTag(currentPosition == viewModel.getTotalPages() ? ButtonTitle.DONE.getTitle() : ButtonTitle.NEXT.getTitle());

        // Navigation buttons and progress only show between the intro and the closing page. For
        // example, with a view model total of 4, orders 1 to 3 show them, while 0 and 4 hide them.
        nextButton.setVisibility(currentPosition != 0 && currentPosition != viewModel.getTotalPages() ? View.VISIBLE : View.GONE);
        backButton.setVisibility(currentPosition != 0 && currentPosition != viewModel.getTotalPages() ? View.VISIBLE : View.GONE);
        progressLayout.setVisibility(currentPosition != 0 && currentPosition != viewModel.getTotalPages() ? View.VISIBLE : View.GONE);
        rightIcon.setVisibility(nextButton.getVisibility());
        leftIcon.setVisibility(backButton.getVisibility());

        updatePrivacyText(currentPosition);

        if (page.getQuestions().size() > 0) {
            Questions question = page.getQuestions().get(0);
            // Only the first question decides this: next starts disabled when that question is
            // required, until onViewsEnabled turns it back on.
            setNextEnabled(!question.isRequired());

            if (currentPosition == 0) {
                question.setNextButtonText(getString(R.string.laquesis_lets_start));
            } else if (currentPosition == totalPages - 1) {
                RecyclerViewItemType itemType = RecyclerViewItemType.fromString(question.getType());

                // An unrecognised question type gives the adapter the page and refreshes it, then
                // returns without relabelling the buttons.
                if(itemType == null) {
                    adapter.setSurveyData(surveyData, page, viewModel.getEntities());
                    adapter.notifyDataSetChanged();
                    return;
                }

                // A static-text last question hides the bottom next button, leaving only the
                // question's own button, which is relabelled to close below.
                if(itemType.equals(RecyclerViewItemType.STATICTEXT)) {
                    rightIcon.setVisibility(View.GONE);
                    nextButton.setVisibility(View.GONE);
                } else {
                    rightIcon.setVisibility(View.GONE);
                    nextButton.setVisibility(View.VISIBLE);
                }

                nextButton.setText(getString(ButtonTitle.DONE.getTitle()));
                question.setNextButtonText(getString(R.string.laquesis_close_button));
            } else if (currentPosition == totalPages) {
                question.setNextButtonText(getString(R.string.laquesis_close_button));
            } else {
                question.setNextButtonText(getString(ButtonTitle.NEXT.getTitle()));
            }

            // A page with no questions skips this, so the adapter keeps the previous page's data
            // but is still refreshed below.
            adapter.setSurveyData(surveyData, page, viewModel.getEntities());
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPress() {
        // In-survey back: the view model steps back a page and calls the listener's onBackPressed,
        // which redraws the page.
        viewModel.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // System back leaves the whole survey, so the view model is told of the dismissal before
        // the activity closes.
        viewModel.onDismiss();
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_close_surveys, menu);
        return true;
    }

    @Override
    public void onDonePress(Map<String, SurveyAnswerEntity> answers) {
        // Calls the superclass directly, skipping this class's onBackPressed, so finishing the
        // survey does not report a dismissal.
        adapter.setGoingNext(true);
        super.onBackPressed();
    }

    @Override
    public void onNextPress(Map<String, SurveyAnswerEntity> answers, int fromPage) {
        // Emptying the pool keeps views built for this page's item types from being reused when
        // the next page is bound.
        recyclerView.getRecycledViewPool().clear();
        viewModel.onNextPressed();
    }

    @Override
    public void onNextSelected() {
        // Routes through the button's click handler, so the required-answer check and the
        // tag-based choice between done and next still apply.
        nextButton.performClick();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item closes the survey the same way as system back.
        onBackPressed();
        return true;
    }

    @Override
    public void onViewsEnabled(boolean enabled) {
        setNextEnabled(enabled);
    }

    private void setupListeners() {
        setupButtonListeners();

        createTouchListener();
        recyclerView.setOnTouchListener(touchListener);

        adapter.setRecyclerViewItemListener(this);

        viewModel.addViewModelListener(new SurveyViewModelListener() {

            @Override
            public void finishActivity() {
                SurveyActivity.this.finish();
            }

            @Override
            public void onBackPressed() {
                // Going back clears recycled views and sets the adapter's flag to backward before
                // the earlier page is redrawn.
                getRecyclerView(SurveyActivity.this).getRecycledViewPool().clear();
                getSurveyAdapter(SurveyActivity.this).setGoingNext(false);
                refreshViews(SurveyActivity.this);
                refreshProgress(SurveyActivity.this, getHostContext(SurveyActivity.this));
            }

            @Override
            public void onDonePressed() {
                SurveyActivity.this.finish();
            }

            @Override
            public void onNextPressed() {
                getSurveyAdapter(SurveyActivity.this).setGoingNext(true);
                refreshViews(SurveyActivity.this);
                refreshProgress(SurveyActivity.this, getHostContext(SurveyActivity.this));
            }
        });
    }

    private void setupButtonListeners() {
        nextButton.setOnClickListener((view) -> onButtonClick(view));
        backButton.setOnClickListener((view) -> onBackButtonClick(view));
        rightIcon.setOnClickListener((view) -> onRightIconClick(view));
        leftIcon.setOnClickListener((view) -> onLeftIconClick(view));

        // Each widget callback passes its tag and state to the view model, then pushes the view
        // model's updated entities back into the adapter so both hold the same answers.
        adapter.addComponentChangedListener(new ComponentInteractionListener() {
            @Override
            public void onRadioButtonSelectionListener(View view, int position, boolean isChecked) {
                String tag = view.getTag().toString();
                Logger.d("onRadioButtonSelectionListener", tag + position + isChecked);
                getViewModel(SurveyActivity.this).setRadioButtonData(tag, isChecked);
                getSurveyAdapter(SurveyActivity.this).updateEntities(getViewModel(SurveyActivity.this).getEntities());
            }

            @Override
            public void onTextChangeListener(String tag, boolean isTextValid) {
                Logger.d("onTextChangedListener", tag + isTextValid);
                getViewModel(SurveyActivity.this).setEditTextData(tag, isTextValid);
                getSurveyAdapter(SurveyActivity.this).updateEntities(getViewModel(SurveyActivity.this).getEntities());
            }

            @Override
            public void onCheckBoxSelectionListener(CompoundButton compoundButton, boolean b, boolean enabledToNextPage) {
                String tag = compoundButton.getTag().toString();
                Logger.d("onCheckBoxSelectionListener", tag + compoundButton.getText().toString() + b + enabledToNextPage );
                getViewModel(SurveyActivity.this).setCheckBoxData(tag, b, enabledToNextPage);
                getSurveyAdapter(SurveyActivity.this).updateEntities(getViewModel(SurveyActivity.this).getEntities());
            }

            @Override
            public void onRatingSelectionListener(HorizontalPicker.PickerItem pickerItem, int position, boolean isChecked) {
                String tag = pickerItem.getTag();
                Logger.d("onRatingSelectionListener", tag + position + isChecked );
                // A rating pick is stored through the radio-button path, so it is treated as a
                // single choice keyed by the item's tag.
                getViewModel(SurveyActivity.this).setRadioButtonData(tag, isChecked);
                getSurveyAdapter(SurveyActivity.this).updateEntities(getViewModel(SurveyActivity.this).getEntities());

            }

        });
    }

    private void onCloseClick(View view) {
        onBackPressed();
    }

    private void setupRecyclerView() {
        recyclerView = findViewById(R.id.recyclerview_surveys);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Uses totalPages, so initPages must already have run.
        adapter = new SurveyRecyclerViewAdapter(this, this);
        adapter.setTotalPage(totalPages);
        recyclerView.setAdapter(adapter);
        // With no cached off-screen views, each item is rebound from current data after
        // navigation, together with the pool clearing.
        recyclerView.setItemViewCacheSize(0);

        nextButton = findViewById(R.id.button_next);
        rightIcon = findViewById(R.id.image_view_right_icon);
        backButton = findViewById(R.id.button_back);
        leftIcon = findViewById(R.id.image_view_left_icon);
        privacyText = findViewById(R.id.textview_static_text_privacy);

        progressLayout = findViewById(R.id.linearlayout_progress_views);
    }

    private void createTouchListener() {
        // Set on the RecyclerView so that touching the list closes the soft keyboard left open by
        // text questions.
        touchListener = (view, motionEvent) -> onTouchHideKeyboard(view, motionEvent);
    }

    private void onRightIconClick(View view) {
        nextButton.performClick();
    }

    private void onLeftIconClick(View view) {
        backButton.performClick();
    }

    private void onBackButtonClick(View view) {
        onBackPress();
    }

    private void setNextEnabled(boolean enabled) {
        nextButton.setEnabled(enabled);
        // A disabled next button and its icon are dimmed to 20% opacity, and both return to full
        // opacity when enabled.
        nextButton.setAlpha(enabled ? 1.0f : 0.2f);
        rightIcon.setAlpha(enabled ? 1.0f : 0.2f);
    }

    private static boolean onTouchHideKeyboard(View view, MotionEvent motionEvent) {
        // performClick keeps the click accessibility event firing for a view that has a custom
        // touch listener.
        view.performClick();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        // Returning false leaves the event unconsumed, so the list still scrolls and its items
        // still get their touches.
        return false;
    }

    private void onButtonClick(View button) {
        // Required answers are checked first, and a failed check only shows a toast, leaving the
        // page unchanged.
        if (viewModel.validateRequiredAnswers()) {
            // The tag holds the Integer set in updateViews; a value fromTag does not recognise
            // makes the click do nothing.
            ButtonTitle title = ButtonTitle.fromTag((Integer) button.getTag());
            if (title == null) {
                return;
            }

            switch (title) {
                case DONE:
                    viewModel.onDonePressed();
                    break;
                case NEXT:
                    viewModel.onNextPressed();
                    break;
            }
        } else {
            Toast.makeText(this, R.string.laquesis_required_fields_text, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    private void updatePrivacyText(int currentPosition) {
        // The privacy link shows only on the intro page, and stays hidden anywhere when the policy
        // URL string is empty.
        privacyText.setVisibility(currentPosition == 0 ? View.VISIBLE : View.GONE);

        String privacyPolicyUrl = getString(R.string.laquesis_privacy_policy_url);

        if (!TextUtils.isEmpty(privacyPolicyUrl)) {
            // Wraps the localised link text in an anchor, and LinkMovementMethod below makes it
            // open when tapped.
            String privacyHtmlTag = "<a href=" + privacyPolicyUrl + ">" +getString(R.string.laquesis_please_check_out_the_olx_policy) + "</a>";
            privacyText.setText(Html.fromHtml(privacyHtmlTag));
            privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            privacyText.setVisibility(View.GONE);
        }
    }

    private void setupProgressViews(Context context) {
        // Cleared first so each navigation rebuilds the bar instead of adding segments to the old
        // ones.
        progressLayout.removeAllViews();
        // One segment per page except one: a view model total of 5 gives 4 segments, and a total
        // of 1 or less gives none.
        int progressPositionSize = viewModel.getTotalPages() - 1;
        for(int index = 0; index < progressPositionSize ; index++ ) {
            View progressView = new ProgressView(context);
            // Each segment is 20 px tall with weight 1/size, so with 4 segments each takes a
            // quarter of the width.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 20, 1.0F / progressPositionSize);
            progressView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.rounded_corner_progress_view));
            layoutParams.setMargins(0, 0, 20, 0);
            progressView.setPadding(20,20,20,20);
            progressView.setLayoutParams(layoutParams);
            // Segments at or beyond the current page are faded. With current page 2 and 4
            // segments, indexes 0 and 1 stay solid, while 2 and 3 get the not-visible background
            // at 15% opacity.
            if(index >= viewModel.getCurrentPage()) {
                progressView.setBackgroundResource(R.drawable.rounded_corner_progress_view_not_visible);
                progressView.setAlpha(0.15f);
            }
            progressLayout.addView(progressView);
        }
    }

    public static void refreshProgress(SurveyActivity surveyActivity, Context context) {
        surveyActivity.setupProgressViews(context);
    }
}
