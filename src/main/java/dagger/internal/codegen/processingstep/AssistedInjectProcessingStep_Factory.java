/*
 * Builds AssistedInjectProcessingStep objects from six providers. get() first calls the
 * two-argument constructor through newInstance with a messager and an InjectValidator. It then
 * passes the new object to the static inject methods of TypeCheckingProcessingStep_MembersInjector
 * for the messager, compiler options, superficial validator and monitoring modules, and returns
 * it. Each get() call builds a new object and calls every provider's get() exactly once.
 */
package dagger.internal.codegen.processingstep;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.codegen.binding.MonitoringModules;
import dagger.internal.codegen.compileroption.CompilerOptions;
import dagger.internal.codegen.validation.InjectValidator;
import dagger.spi.internal.shaded.androidx.room.compiler.processing.XMessager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AssistedInjectProcessingStep_Factory implements Factory<AssistedInjectProcessingStep> {
  private final Provider<XMessager> messagerProvider;

  private final Provider<InjectValidator> injectValidatorProvider;

  /**
   * This is a separate provider from messagerProvider: that one feeds the constructor and this one
   * feeds member injection. get() therefore asks for an XMessager twice, and both values are the
   * same object only if the providers return the same object.
   */
  private final Provider<XMessager> messagerProvider2;

  private final Provider<CompilerOptions> compilerOptionsProvider;

  private final Provider<SuperficialValidator> superficialValidatorProvider;

  private final Provider<MonitoringModules> monitoringModulesProvider;

  public AssistedInjectProcessingStep_Factory(Provider<XMessager> messagerProvider,
      Provider<InjectValidator> injectValidatorProvider, Provider<XMessager> messagerProvider2,
      Provider<CompilerOptions> compilerOptionsProvider,
      Provider<SuperficialValidator> superficialValidatorProvider,
      Provider<MonitoringModules> monitoringModulesProvider) {
    this.messagerProvider = messagerProvider;
    this.injectValidatorProvider = injectValidatorProvider;
    this.messagerProvider2 = messagerProvider2;
    this.compilerOptionsProvider = compilerOptionsProvider;
    this.superficialValidatorProvider = superficialValidatorProvider;
    this.monitoringModulesProvider = monitoringModulesProvider;
  }

  @Override
  public AssistedInjectProcessingStep get() {
    // The constructor takes only the messager and validator, and the other four values are set
    // after it returns. The object is not fully set up until the last inject call below has run.
    AssistedInjectProcessingStep instance = newInstance(messagerProvider.get(), injectValidatorProvider.get());
    TypeCheckingProcessingStep_MembersInjector.injectMessager(instance, messagerProvider2.get());
    TypeCheckingProcessingStep_MembersInjector.injectCompilerOptions(instance, compilerOptionsProvider.get());
    TypeCheckingProcessingStep_MembersInjector.injectSuperficialValidator(instance, superficialValidatorProvider.get());
    TypeCheckingProcessingStep_MembersInjector.injectMonitoringModules(instance, monitoringModulesProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none of them is called until get().
   */
  public static AssistedInjectProcessingStep_Factory create(
      Provider<XMessager> messagerProvider, Provider<InjectValidator> injectValidatorProvider,
      Provider<XMessager> messagerProvider2, Provider<CompilerOptions> compilerOptionsProvider,
      Provider<SuperficialValidator> superficialValidatorProvider,
      Provider<MonitoringModules> monitoringModulesProvider) {
    return new AssistedInjectProcessingStep_Factory(messagerProvider, injectValidatorProvider, messagerProvider2, compilerOptionsProvider, superficialValidatorProvider, monitoringModulesProvider);
  }

  /**
   * Runs the constructor alone and injects no members. A caller that uses this directly must set
   * the four members itself, for example with AssistedInjectProcessingStep_MembersInjector.
   */
  public static AssistedInjectProcessingStep newInstance(XMessager messager,
      InjectValidator injectValidator) {
    return new AssistedInjectProcessingStep(messager, injectValidator);
  }
}
