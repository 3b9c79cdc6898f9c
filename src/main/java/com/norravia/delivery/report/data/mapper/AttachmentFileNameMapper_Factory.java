/*
 * Supplies AttachmentFileNameMapper objects, each built around one String, the unified delivery
 * URL, which is read from its provider each time get() runs.
 */
package com.norravia.delivery.report.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class AttachmentFileNameMapper_Factory implements Factory<AttachmentFileNameMapper> {
  /**
   * The javax.inject.Named entry in QualifierMetadata marks this String as a qualified binding, so
   * the graph matches it by that name and not by the bare String type.
   */
  private final Provider<String> unifiedDeliveryUrlProvider;

  public AttachmentFileNameMapper_Factory(Provider<String> unifiedDeliveryUrlProvider) {
    this.unifiedDeliveryUrlProvider = unifiedDeliveryUrlProvider;
  }

  @Override
  public AttachmentFileNameMapper get() {
    return newInstance(unifiedDeliveryUrlProvider.get());
  }

  public static AttachmentFileNameMapper_Factory create(
      Provider<String> unifiedDeliveryUrlProvider) {
    return new AttachmentFileNameMapper_Factory(unifiedDeliveryUrlProvider);
  }

  public static AttachmentFileNameMapper newInstance(String unifiedDeliveryUrl) {
    return new AttachmentFileNameMapper(unifiedDeliveryUrl);
  }
}
