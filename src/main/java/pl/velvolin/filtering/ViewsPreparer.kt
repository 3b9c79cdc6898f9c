/*
 * Applies the view model's selected view type when present, then collects values and returns the
 * filter.
 */
package pl.velvolin.filtering

private class ViewsPreparer(private val fragment: AdsFilteringFragment) {
    suspend fun prepare(){
        fragment.viewModel.selectedViewType?.let {
            fragment.viewTypeManager.setUserViewType(
                it
            )
        }
        fragment.collectValues()
        fragment.returnFilter()
    }
}
