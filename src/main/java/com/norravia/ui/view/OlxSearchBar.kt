/*
 * A composite search bar inflates its layout into this card, finds its child views and wires their
 * clicks, editor actions and text changes to nullable callback properties. Styled XML attributes
 * are read in init only after the views are found and listeners are attached, because the property
 * setters write straight to those lateinit views. The clearButtonEnabled flag is shared by its
 * setter and the text watcher, and backButtonEnabled together with the input's start drawable
 * decides the spacer's visibility.
 */
package com.norravia.ui.view

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow

import androidx.cardview.widget.CardView

import com.norravia.ui.R
import com.norravia.ui.widget.showTooltialog

class OlxSearchBar(
    context: Context,
    attrs: AttributeSet? = null
) : CardView(context, attrs) {
    private lateinit var backButton: View
    private lateinit var inputSpacer: View
    private lateinit var clearButton: View
    /**
     * Other code can read the input directly, but only this class can assign it.
     */
    lateinit var searchInput: EditText private set
    private lateinit var searchButton: View
    private lateinit var favoriteButton: ImageView

    /**
     * Replaces every filter on the input with a single length filter; the default 0 installs
     * nothing until the property is assigned, but assigning 0 blocks all typing.
     */
    var maxLength = 0
        set(value) {
            field = value
            searchInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(value))
        }

    var backButtonEnabled: Boolean = false
        set(value) {
            field = value
            backButton.visibility = if (value) View.VISIBLE else View.GONE
            updateSpacer()
        }

    var searchButtonEnabled: Boolean = true
        set(value) {
            field = value
            searchButton.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * The button shows only when enabled and the input is non-empty, and the text watcher keeps it
     * in sync afterwards.
     */
    var clearButtonEnabled: Boolean = false
        set(value) {
            field = value
            clearButton.visibility = if (value && searchInput.text.isNotEmpty()) View.VISIBLE else View.GONE
        }

    var favoriteButtonEnabled: Boolean = false
        set(value) {
            field = value
            favoriteButton.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * Only swaps the icon; it does not fire onFavoriteClicked.
     */
    var favoriteActive: Boolean = false
        set(value) {
            field = value
            favoriteButton.setImageResource(if (value) R.drawable.olx_ic_like_filled else R.drawable.olx_ic_like_thick)
        }

    /**
     * Has no backing field and reads its state from the input; when false, the touch listener
     * turns each press into a click instead of focusing the input.
     */
    var textEditable: Boolean
        get() = searchInput.isFocusableInTouchMode
        set(value) {
            searchInput.isFocusableInTouchMode = value
            searchInput.isLongClickable = value
        }

    /**
     * setText runs the text watcher, so assigning here also updates the clear button and fires
     * onQueryTextChanged.
     */
    var text: String?
        get() = searchInput.text?.toString()
        set(value) {
            searchInput.setText(value)
        }

    var onBackClicked: (()->Unit)? = null

    var onClearClicked: (()->Unit)? = null

    var onSearchSubmitted: ((String)->Unit)? = null

    var onSearchInputClicked: (()->Unit)? = null

    var onQueryTextChanged: ((String)->Unit)? = null

    var onFavoriteClicked: (()->Unit)? = null

    var favoriteTooltip: PopupWindow? = null

    /**
     * Hides the spacer only when both are true; for example, an enabled back button with no start
     * drawable leaves the spacer visible.
     */
    private fun updateSpacer() {
        val startDrawableAvailable = searchInput.compoundDrawablesRelative.isNotEmpty() &&
                searchInput.compoundDrawablesRelative[0] != null
        val hasBackButton = backButtonEnabled && startDrawableAvailable
        inputSpacer.visibility = if (hasBackButton) View.GONE else View.VISIBLE
    }

    init {
        // Must run before findViewById, or every lateinit lookup below fails.
        inflate(context, R.layout.olx_view_searchbar, this)
        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.OlxSearchBar, 0, 0)

        backButton = findViewById(R.id.backButton)
        inputSpacer = findViewById(R.id.inputSpacer)
        clearButton = findViewById(R.id.clearButton)
        searchInput = findViewById(R.id.searchInput)
        searchButton = findViewById(R.id.searchButton)
        favoriteButton = findViewById(R.id.favoriteButton)

        backButton.setOnClickListener {
            onBackClicked?.invoke()
        }

        clearButton.setOnClickListener {
            clearQuery()
            onClearClicked?.invoke()
        }

        searchInput.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                clearButton.visibility = if (s.isNullOrEmpty() || !clearButtonEnabled) View.GONE else View.VISIBLE
                onQueryTextChanged?.invoke(s.toString())
            }
        })

        // Accepts the IME search action, or a hardware Enter on key-down only; a null event maps
        // to key code 0, which never matches.
        searchInput.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                ((event?.keyCode ?: 0) == KeyEvent.KEYCODE_ENTER && event?.action == KeyEvent.ACTION_DOWN)
            ) {
                submitQuery()
                true
            } else
                false
        }

        // Clicks are debounced by CLICK_DELAY
        var lastInputClick = 0L
        searchInput.setOnClickListener {
            // The returned value is stored as the baseline for the next click.
            lastInputClick = isElapsedTime(lastInputClick, CLICK_DELAY, onSearchInputClicked)
        }

        styledAttrs.getText(R.styleable.OlxSearchBar_android_hint)?.apply {
            searchInput.hint = this
        }

        // The tint is applied before the drawable is set; the spacer is recomputed here while
        // backButtonEnabled is still false and again when that setter runs below.
        styledAttrs.getDrawable(R.styleable.OlxSearchBar_android_drawableStart)?.apply {
            styledAttrs.getColorStateList(R.styleable.OlxSearchBar_android_drawableTint)?.apply { setTintList(this) }
            searchInput.setCompoundDrawablesRelativeWithIntrinsicBounds(this, null, null, null)
            updateSpacer()
        }

        // Consuming ACTION_DOWN keeps the read-only input from taking focus, and performClick
        // sends the press through the debounced click listener.
        searchInput.setOnTouchListener { _, e ->
            if (!textEditable && e.action == MotionEvent.ACTION_DOWN) {
                searchInput.performClick()
                true
            } else {
                false
            }
        }

        var lastSearchClick = 0L
        searchButton.setOnClickListener {
            lastSearchClick = isElapsedTime(lastSearchClick, CLICK_DELAY) {
                // With empty text the search button acts like a tap on the input instead of
                // submitting.
                if (searchInput.text.isNotEmpty()) {
                    onSearchSubmitted?.invoke(searchInput.text.toString())
                } else {
                    onSearchInputClicked?.invoke()
                }
            }
        }

        favoriteButton.setOnClickListener {
            // The toggle happens first, so the callback sees the new favoriteActive value.
            favoriteActive = !favoriteActive
            onFavoriteClicked?.invoke()
        }

        // These run after the views and listeners exist; text is set last so the watcher already
        // sees the final clearButtonEnabled.
        backButtonEnabled = styledAttrs.getBoolean(R.styleable.OlxSearchBar_backButtonEnabled, false)
        searchButtonEnabled = styledAttrs.getBoolean(R.styleable.OlxSearchBar_searchButtonEnabled, true)
        clearButtonEnabled = styledAttrs.getBoolean(R.styleable.OlxSearchBar_clearButtonEnabled, false)
        favoriteButtonEnabled = styledAttrs.getBoolean(R.styleable.OlxSearchBar_favoriteButtonEnabled, false)
        textEditable = styledAttrs.getBoolean(R.styleable.OlxSearchBar_textEditable, true)
        text = styledAttrs.getText(R.styleable.OlxSearchBar_android_text)?.toString()

        // TypedArray must be recycled once and not read afterwards.
        styledAttrs.recycle()
    }

    /**
     * Setting an empty text makes the watcher hide the clear button and report an empty query.
     */
    fun clearQuery() {
        text = ""
        searchInput.clearFocus()
        hideKeyboard(searchInput)
    }

    /**
     * Shows the keyboard again when the window regains focus while the input still holds focus.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus && searchInput.hasFocus())
            showKeyboard(this)
    }

    /**
     * Ignores direction and rect and always moves focus to the input.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return searchInput.requestFocus()
    }

    fun showFavouriteTooltip(
        tracker: SavedSearchTracker,
        tooltipText: String = context.getString(R.string.search_favourite_tooltip_text),
        tooltipButtonText: String = context.getString(R.string.got_it),
        tooltipSecondaryButtonText: String? = null
    ) {
        // The display is reported before the popup is shown, and the returned popup is kept in
        // favoriteTooltip.
        tracker.trackSavedSearchTooltipDisplayed()
        favoriteTooltip = favoriteButton.showTooltialog(tooltipText,
            yOffset = -12,
            primaryButtonText = tooltipButtonText,
            secondaryButtonText = tooltipSecondaryButtonText,
            primaryButtonClicked = {
                tracker.trackSavedSearchTooltipAccepted()
            },
            secondaryButtonClicked = if (tooltipSecondaryButtonText != null) {
                { tracker.trackSaveSearchSecondaryButtonPressed() }
            } else {
                null
            },
        ) {
            tracker.trackSaveSearchTooltipDismissed()
        }
    }

    fun submitQuery() {
        // Unlike the search button, this submits even an empty string.
        onSearchSubmitted?.invoke(searchInput.text.toString())
    }

    /**
     * Empty default bodies let implementers override only the events they track.
     */
    interface SavedSearchTracker {
        fun trackSavedSearchTooltipDisplayed() { }

        fun trackSavedSearchTooltipAccepted() { }

        fun trackSaveSearchTooltipDismissed() { }

        fun trackSaveSearchSecondaryButtonPressed() { }
    }

    companion object {
        const val CLICK_DELAY = 1000
    }
}
