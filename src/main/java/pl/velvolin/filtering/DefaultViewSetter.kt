/*
 * Resets the fragment to its default view type, then applies the list-type UI.
 */
package pl.velvolin.filtering

private class DefaultViewSetter(private val fragment: AdsFilteringFragment) {
    suspend fun setDefault(){
        fragment.viewTypeManager.setDefaultView()
        fragment.setUIOfListType()
    }
}
