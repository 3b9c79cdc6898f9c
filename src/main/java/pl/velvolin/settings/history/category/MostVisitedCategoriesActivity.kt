/*
 * Screen titled with the most-visited-categories string that hosts a
 * MostVisitedCategoriesFragment, started through launch with no extras.
 */
package pl.velvolin.settings.history.category

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.core.settings.history.categories.MostVisitedCategoriesFragment
import dagger.hilt.android.AndroidEntryPoint
import pl.tablica.R

@AndroidEntryPoint
class MostVisitedCategoriesActivity : Hilt_MostVisitedCategoriesActivity() {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, MostVisitedCategoriesActivity::class.java))
        }
    }

    fun getTitleResId() = R.string.most_visited_categories

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title comes from getTitleResId, so changing that method alone changes the heading.
        setTitle(getTitleResId())
    }

    /**
     * Returns a new fragment instance on each call.
     */
    override fun createFragment() = MostVisitedCategoriesFragment.newInstance()
}
