/*
 * Assembles the UploadAttachment use case from a FileRepository and a ClaimRepository. create
 * stores one provider for each, and every get() resolves both and hands them to newInstance, which
 * calls the constructor. The factory is unscoped, so each get() yields a new UploadAttachment.
 */
package com.norravia.delivery.report.domain.usecase;

import com.norravia.delivery.report.domain.ClaimRepository;
import com.norravia.delivery.report.domain.FileRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UploadAttachment_Factory implements Factory<UploadAttachment> {
  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<ClaimRepository> claimRepositoryProvider;

  public UploadAttachment_Factory(Provider<FileRepository> fileRepositoryProvider,
      Provider<ClaimRepository> claimRepositoryProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.claimRepositoryProvider = claimRepositoryProvider;
  }

  @Override
  public UploadAttachment get() {
    // Both repositories are resolved on each call, file first and claim second, matching the
    // constructor's parameter order.
    return newInstance(fileRepositoryProvider.get(), claimRepositoryProvider.get());
  }

  public static UploadAttachment_Factory create(Provider<FileRepository> fileRepositoryProvider,
      Provider<ClaimRepository> claimRepositoryProvider) {
    return new UploadAttachment_Factory(fileRepositoryProvider, claimRepositoryProvider);
  }

  /**
   * Static entry point that takes already-resolved repositories; get() goes through it, so
   * building by provider and building directly create the object the same way.
   */
  public static UploadAttachment newInstance(FileRepository fileRepository,
      ClaimRepository claimRepository) {
    return new UploadAttachment(fileRepository, claimRepository);
  }
}
