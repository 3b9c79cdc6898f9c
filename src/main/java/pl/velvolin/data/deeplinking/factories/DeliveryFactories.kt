/*
 * Maps deep-link keys to factories that turn parsed link data into a redirection, which later
 * opens the matching delivery screen from a given activity. Each factory reads the fields it needs
 * from DeepLinkingData when createRedirection runs. The returned lambda only builds intents and
 * starts activities once it is invoked with an activity. Several routes build a back stack with
 * TaskStackBuilder so Back walks through parent screens, and the loyalty hub route suspends on an
 * access check before choosing its destination.
 */
package pl.velvolin.data.deeplinking.factories

import androidx.core.app.TaskStackBuilder
import com.norravia.actions.Actions
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.deeplink.DeepLinkingFactorySet
import com.norravia.common.deeplink.DeepLinkingRedirection
import com.norravia.common.deeplink.RedirectionFactory
import com.norravia.common.deeplink.model.DeepLinkingData
import com.norravia.delivery.contract.KycDataContract
import com.norravia.delivery.contract.TransactionListContract
import com.norravia.loyaltyhub.contract.LoyaltyHubContract
import com.norravia.loyaltyhub.networking.LoyaltyHubServiceAccessRepository
import java.util.HashMap
import javax.inject.Inject
import pl.velvolin.features.safedeal.ui.transaction.details.TransactionDetailsActivity
import pl.velvolin.routing.Routing

/**
 * Both injected dependencies are used only by the loyalty hub factory, which checks access for the
 * session's current user.
 */
class DeliveryFactories @Inject constructor(
	private val loyaltyHubServiceAccessRepository: LoyaltyHubServiceAccessRepository,
	private val userSession: UserSession
) : DeepLinkingFactorySet {

	// No redirection unless both the transaction id and the ad id are present
	private val deliveryUaTransactionRedirect: RedirectionFactory = object : RedirectionFactory {
		override suspend fun createRedirection(deepLink: String, data: DeepLinkingData): DeepLinkingRedirection? {
			// Copying the fields into local vals lets the null check below smart-cast them for use
			// inside the lambda.
			val transactionId = data.transactionId
			val adId = data.adId
			return if (transactionId != null && adId != null) {
				DeepLinkingRedirection { activity ->
					if (activity.isTaskRoot) {
						TaskStackBuilder.create(activity)
							.addNextIntent(Actions.myOlxOpen(activity))
							.addNextIntent(
								TransactionDetailsActivity.buildIntent(activity, transactionId, adId)
							)
							.startActivities()
					} else {
						activity.startActivity(
							TransactionDetailsActivity.buildIntent(activity, transactionId, adId)
						)
					}
				}
			} else {
				null
			}
		}
	}

	/**
	 * Both account keys share one factory instance, so purchases and orders links open the same
	 * transaction details screen.
	 */
	override val factoryMap: HashMap<String, RedirectionFactory> = HashMap<String, RedirectionFactory>().apply {
		put("myaccount:safedealpurchases", deliveryUaTransactionRedirect)
		put("myaccount:safedealorders", deliveryUaTransactionRedirect)

		put("dlv:orderdetails", object : RedirectionFactory {
			override suspend fun createRedirection(deepLink: String, data: DeepLinkingData): DeepLinkingRedirection? {
				// Unlike the transaction factory, which returns null when data is missing, a
				// missing orderId makes requireNotNull throw IllegalArgumentException while the
				// redirection is being created.
				val orderId = requireNotNull(data.orderId)
				return DeepLinkingRedirection { activity ->
					Routing.startDeliveryPlDetailsActivity(activity, orderId)
				}
			}
		})

		// The list routes read nothing from the link data and only differ in the
		// TransactionListContract.Type they pass.
		put("dlv:sales", object : RedirectionFactory {
			override suspend fun createRedirection(deepLink: String, data: DeepLinkingData): DeepLinkingRedirection? {
				return DeepLinkingRedirection { activity ->
					activity.startActivity(
						TransactionListContract.createIntent(
							activity,
							TransactionListContract.Type.SALES
						)
					)
				}
			}
		})

		put("dlv:purchases", object : RedirectionFactory {
			override suspend fun createRedirection(deepLink: String, data: DeepLinkingData): DeepLinkingRedirection? {
				return DeepLinkingRedirection { activity ->
					activity.startActivity(
						TransactionListContract.createIntent(
							activity,
							TransactionListContract.Type.PURCHASES
						)
					)
				}
			}
		})

		put("dlv:kycupdate", object : RedirectionFactory {
			override suspend fun createRedirection(deepLink: String, data: DeepLinkingData): DeepLinkingRedirection? {
				return DeepLinkingRedirection { activity ->
					activity.startActivity(
						KycDataContract.createIntent(activity)
					)
				}
			}
		})

		put("dlv:loyaltyhub", object : RedirectionFactory {
			override suspend fun createRedirection(deepLink: String, data: DeepLinkingData): DeepLinkingRedirection? {
				// This call suspends createRedirection until the access status is known, so the
				// choice of screen is fixed before any activity is given.
				val hasAccess = loyaltyHubServiceAccessRepository.getAccessStatus(userSession.userId)
				return if (hasAccess) {
					DeepLinkingRedirection { activity ->
						Routing.startLoyaltyHubActivity(
							activity,
							LoyaltyHubContract.DeepLinkingPayload(tosAccepted = data.tosAccepted, sirenId = data.sirenId)
						)
					}
				} else {
					// Without access the user is sent to the main ads list instead of getting no
					// redirection.
					DeepLinkingRedirection { activity ->
						Routing.startMainActivityWithAdsListDeepLinking(activity)
					}
				}
			}
		})

		put("dlv:returndetails", object : RedirectionFactory {
			override suspend fun createRedirection(deepLink: String, data: DeepLinkingData): DeepLinkingRedirection? {
				// A link without a uuid throws here, before any screen is opened.
				val uuid = requireNotNull(data.uuid)
				return DeepLinkingRedirection { activity ->
					activity.startActivity(
						Actions.returnDetails(activity, uuid)
					)
				}
			}
		})

		put("dlv:returns", object : RedirectionFactory {
			override suspend fun createRedirection(deepLink: String, data: DeepLinkingData): DeepLinkingRedirection? {
				return DeepLinkingRedirection { activity ->
					activity.startActivity(
						TransactionListContract.createIntent(activity, TransactionListContract.Type.RETURNS)
					)
				}
			}
		})

		put("dlv:reportdetails", object : RedirectionFactory {
			override suspend fun createRedirection(deepLink: String, data: DeepLinkingData): DeepLinkingRedirection? {
				val uuid = requireNotNull(data.uuid)
				// The three intents give the stack account screen, returns list, then report on
				// top; Back from the report therefore returns to the returns list and then to the
				// account screen.
				return DeepLinkingRedirection { activity ->
					TaskStackBuilder.create(activity)
						.addNextIntent(Actions.myOlxOpen(activity))
						.addNextIntent(
							TransactionListContract.createIntent(
								activity,
								TransactionListContract.Type.RETURNS
							)
						)
						.addNextIntent(Actions.deliveryReportOpen(activity, uuid, true))
						.startActivities()
				}
			}
		})

		put("dlv:returnconfirmation", object : RedirectionFactory {
			override suspend fun createRedirection(deepLink: String, data: DeepLinkingData): DeepLinkingRedirection? {
				val uuid = requireNotNull(data.uuid)
				// This uses the same account screen and returns list stack as the report route,
				// with the return confirmation for this uuid on top.
				return DeepLinkingRedirection { activity ->
					TaskStackBuilder.create(activity)
						.addNextIntent(Actions.myOlxOpen(activity))
						.addNextIntent(
							TransactionListContract.createIntent(
								activity,
								TransactionListContract.Type.RETURNS
							)
						)
						.addNextIntent(Actions.returnConfirmation(activity, uuid))
						.startActivities()
				}
			}
		})
	}
}
