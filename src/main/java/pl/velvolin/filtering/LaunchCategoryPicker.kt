/*
 * Lets a no-argument click callback open the fragment's category picker from the suggestion view.
 */
package pl.velvolin.filtering

private class LaunchCategoryPicker(private val fragment: AdsFilteringFragment) : () -> Unit {
    override fun invoke() {
        fragment.launchCategoryPickerFromSuggestion()
    }
}
