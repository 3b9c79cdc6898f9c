/*
 * Keeps the GDPR clause state for posting a job ad and builds the GDPR payload sent with it. On
 * creation it loads the tooltip flag and the user uuid. onGdprVisible marks the ad as a job
 * category and, on first visibility, fetches either the default clause or the one stored for the
 * edited ad. User edits and checkbox toggles update the single UiState flow, and
 * getInputGdprValues turns that state into a JSON component through the helper.
 */
package pl.velvolin.fragments.postad.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syletia.jobs.employerprofile.EmployerProfileGdprHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PostJobAdWithGdprViewModel @Inject constructor(
    private val employerProfileGdprHelper: EmployerProfileGdprHelper
) : ViewModel() {

    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Stays true until a clause fetch has finished, so later onGdprVisible calls do not reload and
     * overwrite the clause.
     */
    private var isInit = true

    /**
     * The tooltip lookup runs in a coroutine, so uuid can be set before the tooltip flag arrives.
     */
    init {
        shouldShowGdprTooltip()
        getUserUuid()
    }

    private fun shouldShowGdprTooltip() = viewModelScope.launch {
        val isTooltipSeen = employerProfileGdprHelper.getGdprTooltipSeen()
        _uiState.value = _uiState.value.copy(
            shouldShowGdprTooltip = !isTooltipSeen
        )
    }

    private fun getUserUuid() {
        _uiState.value = _uiState.value.copy(
            uuid = employerProfileGdprHelper.getUserUuid()
        )
    }

    private fun getGdprClause(adId: String?, isEdit: Boolean) = viewModelScope.launch {

        // New ads use the default clause; edits with a null adId leave the clause null.
        val gdprClause = if (!isEdit) {
            employerProfileGdprHelper.getDefaultGdprClause()
        } else adId?.let { employerProfileGdprHelper.getGdprForJobOfferOnPosting(it) }

        _uiState.value = _uiState.value.copy(
            gdprClause = gdprClause
        )
        isInit = false
    }

    fun setGdprTooltipSeen() = viewModelScope.launch {
        employerProfileGdprHelper.setGdprTooltipSeen()
    }

    /**
     * Nothing is tracked while no clause has been loaded or typed.
     */
    fun trackGdprInputFinished() {
        _uiState.value.gdprClause?.let {
            employerProfileGdprHelper.trackGdprInputFinished()
        }
    }

    private fun trackGdprSaveChecked() {
        employerProfileGdprHelper.trackGdprSaveChecked()
    }

    private fun trackGdprSaveUnchecked() {
        employerProfileGdprHelper.trackGdprSaveUnchecked()
    }

    /**
     * A null categoryId skips tracking, category marking and clause loading entirely.
     */
    fun onGdprVisible(categoryId: String?, postingId: String, adId: String?, isEdit: Boolean) {
        categoryId?.let {
            employerProfileGdprHelper.trackGdprViewed(categoryId, postingId)
            setIsJobCategory(true)
            if (isInit) getGdprClause(adId, isEdit)
        }
    }

    fun trackOnGdprClick() {
        employerProfileGdprHelper.trackOnGdprClick()
    }

    fun onCheckBoxChanged(checked: Boolean) {
        _uiState.value = _uiState.value.copy(
            saveAsDefaultCheckboxChecked = checked
        )
        if (checked) trackGdprSaveChecked() else trackGdprSaveUnchecked()
    }

    fun setIsJobCategory(isJobCategory: Boolean) {
        _uiState.value = _uiState.value.copy(
            isJobCategory = isJobCategory
        )
    }

    fun getInputGdprValues(): String {
        var gdpr = ""

        val uuidString = _uiState.value.uuid ?: EMPTY_STRING_VALUE
        val gdprClauseString = _uiState.value.gdprClause
        val isSaveAsDefault = _uiState.value.saveAsDefaultCheckboxChecked

        // Returns an empty string unless all three conditions hold. For example, a null uuid
        // becomes EMPTY_STRING_VALUE, fails isNotEmpty, and the result is empty. A null helper
        // result also yields an empty string.
        if (uuidString.isNotEmpty() && gdprClauseString != null && _uiState.value.isJobCategory)
             gdpr =
               employerProfileGdprHelper.buildGdprJsonComponent(uuidString, gdprClauseString, isSaveAsDefault) ?: ""

        return gdpr
    }

    /**
     * Any edit reveals the save-as-default checkbox, and it stays visible afterwards because
     * nothing resets the flag.
     */
    fun onGdprClauseChanged(clause: String) {
        _uiState.value = _uiState.value.copy(
            gdprClause = clause,
            saveDefaultGdprCheckboxVisible = true
        )
    }


    data class UiState(
        val uuid: String? = null,
        val gdprClause: String? = null,
        val saveAsDefaultCheckboxChecked: Boolean = false,
        val shouldShowGdprTooltip: Boolean = false,
        val isJobCategory: Boolean = false,
        val saveDefaultGdprCheckboxVisible: Boolean = false
    )

    companion object {
        const val EMPTY_STRING_VALUE = ""
    }
}
