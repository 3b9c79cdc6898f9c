/*
 * Fills a lazy column from one snapshot of the form view model's state. Init adds nothing, Loading
 * shows a spinner, Error shows an error view with a reload action, and Content shows the form.
 * Each instance renders only the state it was built with.
 */
package com.norravia.sellerreputation.ui.rate.form

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import com.norravia.design.components.FullScreenProgressIndicator
import com.norravia.ui.view.OlxError
import pl.norravia.android.controller.toOlxError

internal class RateSellerFormLazyContent(
    private val state: RateSellerFormViewModel.State,
    private val viewModel: RateSellerFormViewModel
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        when (state) {
            // Init adds no items, so the column stays empty.
            RateSellerFormViewModel.State.Init -> {
            }

            RateSellerFormViewModel.State.Loading -> {
                lazyColumn.item {
                    FullScreenProgressIndicator(
                        modifier = Modifier.fillParentMaxHeight()
                    )
                }
            }

            is RateSellerFormViewModel.State.Error -> {
                // The error view fills the parent's size, and its reload action calls fetchDetails
                // on the view model.
                lazyColumn.item {
                    OlxError(
                        modifier = Modifier.fillParentMaxSize(),
                        error = toOlxError(
                            state.throwable,
                            onReload = viewModel::fetchDetails
                        ),
                    )
                }
            }

            is RateSellerFormViewModel.State.Content -> {
                // The form items come from content(), which gets the view model's rating and tag
                // handlers so user changes flow back to it.
                content(
                    lazyColumn,
                    state,
                    viewModel::onRatingChanged,
                    viewModel::onTagSelectionChanged
                )
            }
        }
    }
}
