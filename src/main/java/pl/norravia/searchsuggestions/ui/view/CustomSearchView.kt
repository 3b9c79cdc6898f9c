/*
 * An abstract SearchView swaps the platform's cursor-based suggestions for a typed
 * SuggestionAdapter on the inner SearchAutoComplete field. Each constructor calls initialize,
 * which looks up that field and attaches the item click listener. A tapped suggestion is turned
 * into text by the listener lambda, written into the field and passed on to the
 * OnQueryChangeListener. getState and setState save and restore the typed text and whether the
 * dropdown was open.
 */
package pl.norravia.searchsuggestions.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView

import androidx.appcompat.widget.SearchView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.cursoradapter.widget.CursorAdapter

import shared.search.suggestions.adapter.SuggestionAdapter
import shared.search.suggestions.listener.OnQueryChangeListener
import shared.ui.resources.R

abstract class CustomSearchView<T> : SearchView {
    /**
     * This is set in initialize during construction, so it is available to every other member.
     */
    lateinit var autocomplete: SearchAutoComplete
        private set
    protected var adapter: SuggestionAdapter<T>? = null
        private set
    /**
     * This converts a suggestion item into the text placed in the field when that item is tapped.
     */
    internal var listener: ((T) -> String)? = null
    /**
     * This is kept so that suggestion clicks can report the new text, in addition to its role as
     * the SearchView query listener.
     */
    internal var onQueryChangeListener: OnQueryChangeListener? = null
    private val suggestClickListener = SuggestClickListener()

    /**
     * The field must be found before setAdapter runs, because setAdapter writes to it.
     */
    protected fun initialize() {
        autocomplete = findViewById(R.id.search_src_text)
        setAdapter(null, null)
        autocomplete.setOnItemClickListener(suggestClickListener)
    }

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize()
    }

    @SuppressLint("RestrictedApi")
    fun setAdapter(adapter: SuggestionAdapter<T>?, listener: ((T) -> String)?) {
        this.adapter = adapter
        autocomplete.setAdapter(adapter)
        // A threshold of zero lets SearchAutoComplete treat empty input as enough to filter, so
        // suggestions can appear before anything is typed.
        autocomplete.threshold = 0
        this.listener = listener
    }

    fun getState(): Bundle {
        val state = Bundle()
        state.putString(AUTOCOMPLETE_TEXT_KEY, autocomplete.text.toString())
        state.putBoolean(AUTOCOMPLETE_VISIBILITY_KEY, autocomplete.isPopupShowing)
        return state
    }

    fun colorizeDropdownPopup(color: Int) {
        val wrapDrawable = DrawableCompat.wrap(autocomplete.dropDownBackground)
        DrawableCompat.setTint(wrapDrawable, color)
        autocomplete.setDropDownBackgroundDrawable(wrapDrawable)
    }

    /**
     * Reads the bundle written by getState. For example, the text "shoes" is restored with the
     * cursor at position 5, and the dropdown is reopened only if it was saved as showing.
     */
    fun setState(state: Bundle) {
        val autocompleteText: String? = state.getString(AUTOCOMPLETE_TEXT_KEY)
        if (autocompleteText != null) {
            // Blank text is not restored; otherwise the text is restored as saved
            if (!autocompleteText.trim().isEmpty()) {
                autocomplete.setText(autocompleteText)
                autocomplete.setSelection(autocompleteText.length)
                if (state.getBoolean(AUTOCOMPLETE_VISIBILITY_KEY, false)) {
                    autocomplete.showDropDown()
                }
            }
        }
    }

    /**
     * This is left empty so that the platform's cursor adapter is never installed; suggestions
     * come only through setAdapter.
     */
    override fun setSuggestionsAdapter(adapter: CursorAdapter?) {}

    override fun setOnQueryTextListener(listener: OnQueryTextListener?) {
        super.setOnQueryTextListener(listener)
    }

    /**
     * Registers the listener as the SearchView's query text listener and also keeps it so that
     * suggestion clicks can notify it.
     */
    fun setQueryTextListener(listener: OnQueryChangeListener?) {
        super.setOnQueryTextListener(listener)
        onQueryChangeListener = listener
    }

    private inner class SuggestClickListener : AdapterView.OnItemClickListener {

        /**
         * If no adapter is set, a click does nothing. If no conversion lambda is set, the text is
         * null and the field is cleared.
         */
        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            adapter?.let { adapter ->
                val item = adapter.getItem(position)
                val text = listener?.invoke(item)
                autocomplete.setText(text)
                // Moves the cursor to the end of the newly inserted text.
                autocomplete.setSelection(autocomplete.text.length)
                onQueryChangeListener?.onQueryChanged(text)
            }
        }
    }

    companion object {
        private const val AUTOCOMPLETE_TEXT_KEY = "autoCompleteText"
        private const val AUTOCOMPLETE_VISIBILITY_KEY = "autoCompleteVisibility"
    }
}
