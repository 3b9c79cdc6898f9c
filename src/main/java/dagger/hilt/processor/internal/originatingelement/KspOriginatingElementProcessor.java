/*
 * Connects the originating-element processing step to KSP. The nested provider builds the
 * processor from the symbol processor environment. Each call to processingStep returns a new step
 * bound to the X processing environment.
 */
package dagger.hilt.processor.internal.originatingelement;

import com.google.auto.service.AutoService;
import com.google.devtools.ksp.processing.SymbolProcessor;
import com.google.devtools.ksp.processing.SymbolProcessorEnvironment;
import com.google.devtools.ksp.processing.SymbolProcessorProvider;

import dagger.hilt.processor.internal.BaseProcessingStep;
import dagger.hilt.processor.internal.KspBaseProcessingStepProcessor;

/** KSP processor that runs the originating element processing step. */
public final class KspOriginatingElementProcessor extends KspBaseProcessingStepProcessor {
  @Override
  public BaseProcessingStep processingStep() {
    return new OriginatingElementProcessingStep(getXProcessingEnv());
  }

  /**
   * AutoService registers this class as a SymbolProcessorProvider service so KSP can find it.
   * Because the constructor is private, this provider is the only way to build the processor.
   */
  @AutoService(SymbolProcessorProvider.class)
  public static final class Provider implements SymbolProcessorProvider {
    @Override
    public SymbolProcessor create(SymbolProcessorEnvironment environment) {
      return new KspOriginatingElementProcessor(environment);
    }
  }

  private KspOriginatingElementProcessor(SymbolProcessorEnvironment environment) {
    super(environment);
  }
}
