/*
 * Fills the jobAdFragmentHelper field of an existing SingleAdLoadableFragment. create wraps a
 * provider of JobAdFragmentHelper. injectMembers then pulls one helper from it and passes it to
 * the static injectJobAdFragmentHelper, which writes the field directly.
 */
package pl.velvolin.fragments.myaccount;

import com.syletia.jobs.ad.helpers.JobAdFragmentHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SingleAdLoadableFragment_MembersInjector implements MembersInjector<SingleAdLoadableFragment> {
  // Kept as a Provider rather than a value, so each injectMembers call fetches a helper at that
  // moment; whether it is shared depends on the provider's scope.
  private final Provider<JobAdFragmentHelper> jobAdFragmentHelperProvider;

  public SingleAdLoadableFragment_MembersInjector(
      Provider<JobAdFragmentHelper> jobAdFragmentHelperProvider) {
    this.jobAdFragmentHelperProvider = jobAdFragmentHelperProvider;
  }

  public static MembersInjector<SingleAdLoadableFragment> create(
      Provider<JobAdFragmentHelper> jobAdFragmentHelperProvider) {
    return new SingleAdLoadableFragment_MembersInjector(jobAdFragmentHelperProvider);
  }

  @Override
  public void injectMembers(SingleAdLoadableFragment instance) {
    // Calling this again on the same fragment overwrites the field with a fresh result from the
    // provider.
    injectJobAdFragmentHelper(instance, jobAdFragmentHelperProvider.get());
  }

  @InjectedFieldSignature("pl.velvolin.fragments.myaccount.SingleAdLoadableFragment.jobAdFragmentHelper")
  public static void injectJobAdFragmentHelper(SingleAdLoadableFragment instance,
      JobAdFragmentHelper jobAdFragmentHelper) {
    // A direct field write, so the field must not be private; the value is stored as given, null
    // included.
    instance.jobAdFragmentHelper = jobAdFragmentHelper;
  }
}
