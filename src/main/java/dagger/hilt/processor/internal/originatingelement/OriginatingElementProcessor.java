/*
 * Registers itself as an annotation Processor service for javac, and each call returns a new
 * originating-element processing step built from the X processing environment.
 */
package dagger.hilt.processor.internal.originatingelement;

import com.google.auto.service.AutoService;

import dagger.hilt.processor.internal.JavacBaseProcessingStepProcessor;

import javax.annotation.processing.Processor;

/** Javac processor that runs the originating element processing step. */
@AutoService(Processor.class)
public final class OriginatingElementProcessor extends JavacBaseProcessingStepProcessor {
  @Override
  public OriginatingElementProcessingStep processingStep() {
    return new OriginatingElementProcessingStep(getXProcessingEnv());
  }
}
