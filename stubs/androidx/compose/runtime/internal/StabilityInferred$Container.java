package androidx.compose.runtime.internal;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/*
 * Stand-in for a class the Kotlin compiler names but nobody ships: where a source file already
 * carries @StabilityInferred and the Compose compiler adds its own, Kotlin stores the two in
 * StabilityInferred$Container. Dagger reads the annotations of each class it injects and stops at
 * a type it cannot resolve; this gives the container a class file.
 */
@Retention(RetentionPolicy.CLASS)
public @interface StabilityInferred$Container {
  StabilityInferred[] value();
}
