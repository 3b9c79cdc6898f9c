/*
 * Puts the acceptance-rate fragment inside this activity's content view. It sends Up navigation to
 * the intent returned by Actions.myOlxOpen.
 */
package pl.velvolin.features.safedeal.ui.acceptancerate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norravia.actions.Actions
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AcceptanceRateActivity : Hilt_AcceptanceRateActivity() {

    /**
     * Up navigation uses this intent rather than a parent activity declared elsewhere.
     */
    public override fun getParentActivityIntent(): Intent = Actions.myOlxOpen(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null bundle means first creation; on recreation the fragment manager restores the
        // existing fragment, and replacing it again would discard that fragment's state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(contentView.id, AcceptanceRateFragment.newInstance())
                .commit()
        }
    }

    companion object {
        fun buildIntent(context: Context) = Intent(context, AcceptanceRateActivity::class.java)
    }
}
