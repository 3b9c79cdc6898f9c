/*
 * Shows the transaction list for a buyer or a seller, chosen by the "user_type" intent extra.
 * onCreate sets the screen title from that type, adds the list fragment on first creation only,
 * and sends back presses to up navigation toward the parent intent.
 */
package pl.velvolin.features.safedeal.ui.transaction.list

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.commitNow
import com.norravia.actions.Actions
import com.norravia.common.util.NavigateUtils
import dagger.hilt.android.AndroidEntryPoint
import pl.velvolin.features.safedeal.domain.model.enums.UserType

@AndroidEntryPoint
class TransactionListActivity : Hilt_TransactionListActivity() {

    /**
     * Resolved on first access; a missing extra or any value other than "buyer" or "seller"
     * throws, so the activity cannot start without one.
     */
    private val userType: UserType by lazy {
        val type = requireNotNull(intent.getStringExtra("user_type"))
        when (type) {
            "buyer" -> UserType.BUYER
            "seller" -> UserType.SELLER
            else -> throw IllegalArgumentException("$type is not supported")
        }
    }

    public override fun getParentActivityIntent(): Intent = Actions.myOlxOpen(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val title = when (userType) {
            UserType.BUYER -> getString(com.norravia.ui.R.string.delivery_tab_bought)
            UserType.SELLER -> getString(com.norravia.ui.R.string.delivery_tab_sold)
        }
        setTitle(title)

        if (savedInstanceState == null) {
            supportFragmentManager.commitNow {
                add(contentView.id, TransactionListFragment.newInstance(userType))
            }
        }

        onBackPressedDispatcher.addCallback(this) {
            NavigateUtils.navigateUp(this@TransactionListActivity)
        }
    }
}
