/*
 * Builds ChatMessageMapper instances from a Context and a DateUtilsServices, each obtained from a
 * provider. create keeps the two providers, and get resolves both on every call and hands them to
 * newInstance, which invokes the constructor.
 */
package com.syletia.services.impl.seekerbooking.domain.mapper;

import android.content.Context;

import com.syletia.services.impl.utils.DateUtilsServices;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The recorded qualifier is Hilt's ApplicationContext, which marks the application-wide Context.
 * The only Context input here is the one supplied by contextProvider.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ChatMessageMapper_Factory implements Factory<ChatMessageMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<DateUtilsServices> dateUtilsServicesProvider;

  public ChatMessageMapper_Factory(Provider<Context> contextProvider,
      Provider<DateUtilsServices> dateUtilsServicesProvider) {
    this.contextProvider = contextProvider;
    this.dateUtilsServicesProvider = dateUtilsServicesProvider;
  }

  @Override
  public ChatMessageMapper get() {
    return newInstance(contextProvider.get(), dateUtilsServicesProvider.get());
  }

  public static ChatMessageMapper_Factory create(Provider<Context> contextProvider,
      Provider<DateUtilsServices> dateUtilsServicesProvider) {
    return new ChatMessageMapper_Factory(contextProvider, dateUtilsServicesProvider);
  }

  public static ChatMessageMapper newInstance(Context context,
      DateUtilsServices dateUtilsServices) {
    return new ChatMessageMapper(context, dateUtilsServices);
  }
}
