/*
 * Reports R.id.favorite as the type this SearchResultFragment subclass overrides.
 */
package pl.norravia.searchresult

import pl.norravia.cee.R

class SavedSearchesFragment : SearchResultFragment() {

    override val type: Int
        get() = R.id.favorite
}
