/*
 * Builds AssistedProcessingStep objects from six providers. get() first calls the constructor
 * through newInstance with InjectionAnnotations and a messager. It then passes the new object to
 * the static inject methods of TypeCheckingProcessingStep_MembersInjector for the messager,
 * compiler options, superficial validator and monitoring modules, and returns it. Each get() call
 * builds a new object and calls every provider's get() exactly once.
 */
package dagger.internal.codegen.processingstep;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.codegen.binding.InjectionAnnotations;
import dagger.internal.codegen.binding.MonitoringModules;
import dagger.internal.codegen.compileroption.CompilerOptions;
import dagger.spi.internal.shaded.androidx.room.compiler.processing.XMessager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AssistedProcessingStep_Factory implements Factory<AssistedProcessingStep> {
  private final Provider<InjectionAnnotations> injectionAnnotationsProvider;

  private final Provider<XMessager> messagerProvider;

  /**
   * Feeds member injection, while messagerProvider feeds the constructor. get() asks for an
   * XMessager from both, and the two values are the same object only if the providers make them
   * so.
   */
  private final Provider<XMessager> messagerProvider2;

  private final Provider<CompilerOptions> compilerOptionsProvider;

  private final Provider<SuperficialValidator> superficialValidatorProvider;

  private final Provider<MonitoringModules> monitoringModulesProvider;

  public AssistedProcessingStep_Factory(Provider<InjectionAnnotations> injectionAnnotationsProvider,
      Provider<XMessager> messagerProvider, Provider<XMessager> messagerProvider2,
      Provider<CompilerOptions> compilerOptionsProvider,
      Provider<SuperficialValidator> superficialValidatorProvider,
      Provider<MonitoringModules> monitoringModulesProvider) {
    this.injectionAnnotationsProvider = injectionAnnotationsProvider;
    this.messagerProvider = messagerProvider;
    this.messagerProvider2 = messagerProvider2;
    this.compilerOptionsProvider = compilerOptionsProvider;
    this.superficialValidatorProvider = superficialValidatorProvider;
    this.monitoringModulesProvider = monitoringModulesProvider;
  }

  @Override
  public AssistedProcessingStep get() {
    // The constructor receives only the annotations helper and messager, and the remaining four
    // values are set after it returns. The object is complete only once the last inject call below
    // has run.
    AssistedProcessingStep instance = newInstance(injectionAnnotationsProvider.get(), messagerProvider.get());
    TypeCheckingProcessingStep_MembersInjector.injectMessager(instance, messagerProvider2.get());
    TypeCheckingProcessingStep_MembersInjector.injectCompilerOptions(instance, compilerOptionsProvider.get());
    TypeCheckingProcessingStep_MembersInjector.injectSuperficialValidator(instance, superficialValidatorProvider.get());
    TypeCheckingProcessingStep_MembersInjector.injectMonitoringModules(instance, monitoringModulesProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is fetched from them until get().
   */
  public static AssistedProcessingStep_Factory create(
      Provider<InjectionAnnotations> injectionAnnotationsProvider,
      Provider<XMessager> messagerProvider, Provider<XMessager> messagerProvider2,
      Provider<CompilerOptions> compilerOptionsProvider,
      Provider<SuperficialValidator> superficialValidatorProvider,
      Provider<MonitoringModules> monitoringModulesProvider) {
    return new AssistedProcessingStep_Factory(injectionAnnotationsProvider, messagerProvider, messagerProvider2, compilerOptionsProvider, superficialValidatorProvider, monitoringModulesProvider);
  }

  /**
   * Calls the constructor alone, with no member injection. A caller using it directly must set the
   * four members itself, for example through AssistedProcessingStep_MembersInjector.
   */
  public static AssistedProcessingStep newInstance(InjectionAnnotations injectionAnnotations,
      XMessager messager) {
    return new AssistedProcessingStep(injectionAnnotations, messager);
  }
}
