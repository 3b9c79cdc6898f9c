/*
 * Fills the injected fields of a JobAdFragment. injectMembers resolves the ExternalRouting,
 * ChatInputProvider.Factory and BaxterAdManagerFactory providers and assigns each result through
 * its static inject method. The fragment is built elsewhere and passed in, so these fields stay
 * unset until injectMembers runs on that instance. create wraps the three providers into an
 * injector.
 */
package com.syletia.jobs.ad.impl.jobad.ui;

import com.syletia.chat.ChatInputProvider;
import com.syletia.jobs.ad.impl.advertisement.data.repository.BaxterAdManagerFactory;
import com.syletia.jobs.ad.impl.utils.routing.ExternalRouting;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class JobAdFragment_MembersInjector implements MembersInjector<JobAdFragment> {
  private final Provider<ExternalRouting> externalRoutingProvider;

  private final Provider<ChatInputProvider.Factory> chatInputViewProviderFactoryProvider;

  private final Provider<BaxterAdManagerFactory> baxterAdManagerFactoryProvider;

  public JobAdFragment_MembersInjector(Provider<ExternalRouting> externalRoutingProvider,
      Provider<ChatInputProvider.Factory> chatInputViewProviderFactoryProvider,
      Provider<BaxterAdManagerFactory> baxterAdManagerFactoryProvider) {
    this.externalRoutingProvider = externalRoutingProvider;
    this.chatInputViewProviderFactoryProvider = chatInputViewProviderFactoryProvider;
    this.baxterAdManagerFactoryProvider = baxterAdManagerFactoryProvider;
  }

  public static MembersInjector<JobAdFragment> create(
      Provider<ExternalRouting> externalRoutingProvider,
      Provider<ChatInputProvider.Factory> chatInputViewProviderFactoryProvider,
      Provider<BaxterAdManagerFactory> baxterAdManagerFactoryProvider) {
    return new JobAdFragment_MembersInjector(externalRoutingProvider, chatInputViewProviderFactoryProvider, baxterAdManagerFactoryProvider);
  }

  @Override
  public void injectMembers(JobAdFragment instance) {
    // Fields are set in the order routing, chat input factory, ad manager factory. Each provider
    // is asked once per injectMembers call, so injecting a second fragment asks all three again.
    injectExternalRouting(instance, externalRoutingProvider.get());
    injectChatInputViewProviderFactory(instance, chatInputViewProviderFactoryProvider.get());
    injectBaxterAdManagerFactory(instance, baxterAdManagerFactoryProvider.get());
  }

  // The annotation names the fragment field this method writes. The direct assignment needs that
  // field to be reachable from this package, so making it private would break this injector.
  @InjectedFieldSignature("com.syletia.jobs.ad.impl.jobad.ui.JobAdFragment.externalRouting")
  public static void injectExternalRouting(JobAdFragment instance,
      ExternalRouting externalRouting) {
    instance.externalRouting = externalRouting;
  }

  @InjectedFieldSignature("com.syletia.jobs.ad.impl.jobad.ui.JobAdFragment.chatInputViewProviderFactory")
  public static void injectChatInputViewProviderFactory(JobAdFragment instance,
      ChatInputProvider.Factory chatInputViewProviderFactory) {
    instance.chatInputViewProviderFactory = chatInputViewProviderFactory;
  }

  // Can be called alone to replace only the ad manager factory on an existing fragment, leaving
  // the other two fields as they are.
  @InjectedFieldSignature("com.syletia.jobs.ad.impl.jobad.ui.JobAdFragment.baxterAdManagerFactory")
  public static void injectBaxterAdManagerFactory(JobAdFragment instance,
      BaxterAdManagerFactory baxterAdManagerFactory) {
    instance.baxterAdManagerFactory = baxterAdManagerFactory;
  }
}
