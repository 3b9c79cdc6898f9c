/*
 * Fragment that only inflates the empty listing result layout.
 */
package pl.velvolin.fragments.recycler.list

import androidx.fragment.app.Fragment
import pl.norravia.cee.R

class EmptyListingResultFragment : Fragment(R.layout.fragment_empty_listing_result)
