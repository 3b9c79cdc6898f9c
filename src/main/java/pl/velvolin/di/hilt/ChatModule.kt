/*
 * Maps the chat library's interfaces to their implementations in the app-wide component and builds
 * the blocked-user use case. None of these bindings carries a scope here. Dagger therefore creates
 * a new instance on each injection unless an implementation class declares its own scope.
 */
package pl.velvolin.di.hilt

import com.syletia.chat.ChatAppConfig
import com.syletia.chat.ChatBookingStatusViewProvider
import com.syletia.chat.ChatConversationActionsDecorator
import com.syletia.chat.ChatExternalContracts
import com.syletia.chat.ChatExternalRepository
import com.syletia.chat.ChatMessageTextDecorator
import com.syletia.chat.ChatNetworkConfig
import com.syletia.chat.ConversationHelper
import com.syletia.chat.UserBlockedStateChangeUseCase
import com.syletia.olx.chat.ChatAppConfigImpl
import com.syletia.olx.chat.ChatConversationActionsDecoratorImpl
import com.syletia.olx.chat.ChatExternalContractsImpl
import com.syletia.olx.chat.ChatExternalRepositoryImpl
import com.syletia.olx.chat.ChatMessageTextDecoratorImpl
import com.syletia.olx.chat.ChatNetworkConfigImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import pl.velvolin.features.chat.ChatBookingStatusViewProviderImpl

@InstallIn(SingletonComponent::class)
@Module
interface ChatModule {
    @Binds
    fun bindChatExternalContracts(impl: ChatExternalContractsImpl): ChatExternalContracts

    /**
     * Binds a factory type rather than a decorator, so callers create decorators themselves from
     * the injected factory.
     */
    @Binds
    fun bindChatMessageTextDecorator(
        factory: ChatMessageTextDecoratorImpl.Factory
    ): ChatMessageTextDecorator.Factory

    /**
     * Likewise a factory binding; each caller builds its own actions decorator from it.
     */
    @Binds
    fun bindActionsDecoratorFactory(
        factory: ChatConversationActionsDecoratorImpl.Factory
    ): ChatConversationActionsDecorator.Factory

    @Binds
    fun bindChatMapConfig(impl: ChatAppConfigImpl): ChatAppConfig

    @Binds
    fun bindChatNetworkConfig(impl: ChatNetworkConfigImpl): ChatNetworkConfig

    @Binds
    fun bindChatExternalRepository(impl: ChatExternalRepositoryImpl): ChatExternalRepository

    @Binds
    fun bindChatDeliveryViewProvider(impl: ChatBookingStatusViewProviderImpl): ChatBookingStatusViewProvider

    companion object {

        /**
         * Passes a bound method reference, so the use case calls
         * setConversationRespondentBlockedState on the specific ConversationHelper injected here.
         */
        @Provides
        fun provideUserBlockedStateChange(conversationHelper: ConversationHelper): UserBlockedStateChangeUseCase =
            UserBlockedStateChangeUseCase(conversationHelper::setConversationRespondentBlockedState)

    }
}
