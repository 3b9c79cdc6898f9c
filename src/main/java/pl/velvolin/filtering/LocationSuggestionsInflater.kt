/*
 * Adapts the generated location-suggestion row binding's inflate method into a function value for
 * code that expects an inflater taking inflater, parent and attach flag.
 */
package pl.velvolin.filtering

import android.view.LayoutInflater
import android.view.ViewGroup
import pl.norravia.cee.databinding.LocationSuggestionsRowBinding

private object LocationSuggestionsInflater: (LayoutInflater, ViewGroup?, Boolean) -> LocationSuggestionsRowBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): LocationSuggestionsRowBinding {
        return LocationSuggestionsRowBinding.inflate(inflater, parent, attachToParent)
    }
}
