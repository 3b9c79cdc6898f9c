/*
 * Builds the state for a bottom sheet that shows the details of one rating. At construction it
 * reads the rating UUID and the show mode from the SavedStateHandle. If no state was restored, it
 * loads the rating from the repository. fetchData emits Loading, then either Error or Content;
 * Content holds the header label, stars, mapped rating text, tag names and the rows built by
 * generateRows. The predicate passed to MutableSaveStateFlow keeps Loading out of the saved state.
 */
package com.norravia.sellerreputation.ui.detail.bottomsheet

import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.android.flow.MutableSaveStateFlow
import com.norravia.sellerreputation.data.model.RatingDetailsModel
import com.norravia.sellerreputation.data.model.TagConfiguration
import com.norravia.sellerreputation.data.repository.RatingDetailsRepository
import com.norravia.sellerreputation.ui.detail.RatingDetailsShowMode
import com.norravia.sellerreputation.ui.detail.bottomsheet.model.RatingDetailsRowModel
import com.norravia.sellerreputation.ui.mapper.RatingToTextMapper
import com.norravia.ui.R
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class RatingDetailsBottomSheetViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: RatingDetailsRepository,
    private val ratingToTextMapper: RatingToTextMapper,
) : ViewModel() {

    /**
     * Both keys must be present: requireNotNull throws IllegalArgumentException while the
     * ViewModel is being built if either is absent.
     */
    private val ratingUUID: String =
        requireNotNull(savedStateHandle.get<String>("RatingDetailsActivity.RatingUUID"))
    private val mode: RatingDetailsShowMode =
        requireNotNull(savedStateHandle.get<RatingDetailsShowMode>("RatingDetailsActivity.RatingDetailsMode"))

    // The transient Loading state is not persisted to the saved state
    private val _state = MutableSaveStateFlow(
        savedStateHandle,
        "RatingDetailsBottomSheetViewModel.State",
        MutableStateFlow<State>(State.Init)
    ) { it !is State.Loading }
    val state: StateFlow<State> = _state

    init {
        // The fetch runs only while the flow still holds Init, so a restored Content or Error
        // state is shown without a new request.
        if (state.value is State.Init) {
            fetchData()
        }
    }

    /**
     * Rows always come out in this order: deletion reason, seller name, buyer name, order name,
     * order date, rating date. listOfNotNull drops the optional rows that are null. For example, a
     * GIVEN rating with no deletion reason and a seller name yields four rows: seller, order name,
     * order date and rating date.
     */
    private fun generateRows(model: RatingDetailsModel): List<RatingDetailsRowModel> {
        val deletionReasonRow = model.deletionReason?.let { deletionReason ->
            RatingDetailsRowModel.Text(
                labelStringRes = R.string.rm_placed_rating_details_deletion_reason_label,
                value = deletionReason,
                maxLines = 2
            )
        }
        // The seller name appears only in GIVEN mode and the buyer name only in RECEIVED mode, so
        // at most one of these two rows is present.
        val sellerNameRow = model.adDetails.sellerName?.takeIf {
            mode == RatingDetailsShowMode.GIVEN
        }?.let { sellerName ->
            RatingDetailsRowModel.Text(
                labelStringRes = R.string.rm_placed_rating_details_seller_name_label,
                value = sellerName
            )
        }
        val buyerNameRow = model.buyerName?.takeIf {
            mode == RatingDetailsShowMode.RECEIVED
        }?.let { buyerName ->
            RatingDetailsRowModel.Text(
                labelStringRes = R.string.rm_received_rating_details_buyer_name_label,
                value = buyerName
            )
        }
        // The order title row is always present; only its label depends on the mode.
        val orderNameRow = RatingDetailsRowModel.Text(
            labelStringRes = when (mode) {
                RatingDetailsShowMode.RECEIVED -> R.string.rm_received_rating_details_item_sold_label
                RatingDetailsShowMode.GIVEN -> R.string.rm_placed_rating_details_order_name_label
            },
            value = model.adDetails.title,
            maxLines = 2
        )
        val orderDateRow = RatingDetailsRowModel.Date(
            labelStringRes = R.string.rm_placed_rating_details_order_date_label,
            dateInMillis = model.orderDateInMillis
        )
        val ratingDateRow = RatingDetailsRowModel.Date(
            labelStringRes = R.string.rm_placed_rating_details_rating_date_label,
            dateInMillis = model.placedDateInMillis
        )
        return listOfNotNull(
            deletionReasonRow,
            sellerNameRow,
            buyerNameRow,
            orderNameRow,
            orderDateRow,
            ratingDateRow
        )
    }

    /**
     * This is public so the UI can retry. Each call emits Loading before the request, then Error
     * or Content.
     */
    fun fetchData() {
        viewModelScope.launch {
            _state.emit(State.Loading)
            val result = runCatching { repository.getRatingDetails(ratingUUID = ratingUUID) }
            result.onFailure { throwable ->
                _state.emit(State.Error(throwable))
            }.onSuccess { model ->
                val headerLabelId = when (mode) {
                    RatingDetailsShowMode.RECEIVED -> R.string.rm_received_rating_details_title
                    RatingDetailsShowMode.GIVEN -> R.string.rm_placed_rating_details_title
                }
                val rows = generateRows(model = model)
                // A null mapping for the star count throws here, outside runCatching, so it does
                // not become an Error state.
                val ratingText = requireNotNull(ratingToTextMapper.map(rating = model.stars))

                _state.emit(
                    State.Content(
                        uuid = ratingUUID,
                        headerLabel = headerLabelId,
                        stars = model.stars,
                        ratingText = ratingText,
                        tags = model.tags.map(TagConfiguration::name),
                        isDeleted = model.deletionReason != null,
                        rows = rows
                    )
                )
            }
        }
    }

    /**
     * State is Serializable so it can be written to the SavedStateHandle; Init is the value before
     * any fetch.
     */
    sealed interface State : Serializable {
        data object Init : State
        data object Loading : State
        data class Content(
            val uuid: String,
            @StringRes val headerLabel: Int,
            val rows: List<RatingDetailsRowModel>,
            val stars: Int,
            @StringRes val ratingText: Int,
            val tags: List<String>,
            val isDeleted: Boolean,
        ) : State

        data class Error(val throwable: Throwable) : State
    }
}
