/*
 * Holds six composable lambdas, each created once and kept in a static field, that build two
 * sample renderings of InputSectionLayout. They form two chains: lambda_3 puts lambda_2 inside a
 * Surface, and lambda_2 calls InputSectionLayout with "Title", "Description" and lambda_1 as
 * content. lambda_6, lambda_5 and lambda_4 repeat this chain with a null description. Every body
 * has the same shape: it skips when the change bits allow it and the composer is skipping, and
 * otherwise makes its single UI call inside an optional trace start and end pair. The getters hand
 * back the static fields, so all callers share one instance of each lambda.
 */
package com.norravia.delivery.sectionflow.input;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material.SurfaceKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* Composable lambdas backing the previews in InputSectionLayout.kt */
public final class ComposableSingletons$InputSectionLayoutKt {
    /**
     * The sole instance, since the constructor is private; lambda bodies reach their sibling
     * lambdas through it.
     */
    public static final ComposableSingletons$InputSectionLayoutKt INSTANCE = new ComposableSingletons$InputSectionLayoutKt();

    /* Sample content shown inside the section (with description) */
    public static Function3<ColumnScope, Composer, Integer, Unit> lambda_1 = (Function3<ColumnScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(1958898268, false,
            (Function3<ColumnScope, Composer, Integer, Unit>) (scope, composer, changed) -> {
                // Skip check on the change flags: with changed = 16, 16 & 0x51 = 16, so the body
                // is skipped if the composer is also skipping; with changed = 17, 17 & 0x51 = 17
                // and the text is emitted again.
                if ((changed & 0x51) == 16 && composer.getSkipping()) {
                    // Jumps to the end of the current group and leaves that group's earlier output
                    // in place.
                    composer.skipToGroupEnd();
                } else {
                    // Tracing happens only while a trace is in progress; this start and the end
                    // after the text use the same check, so they stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        // The key is the same one given to composableLambdaInstance for this
                        // lambda.
                        ComposerKt.traceEventStart(1958898268, changed, -1,
                                "com.norravia.delivery.sectionflow.input.ComposableSingletons$InputSectionLayoutKt.lambda-1.<anonymous> (InputSectionLayout.kt:96)");
                    }
                    // Fixed placeholder text, with every other styling argument left null, zero or
                    // false.
                    TextKt.Text__4IGK_g("your content here", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            });

    /* Section layout with title and description */
    public static Function2<Composer, Integer, Unit> lambda_2 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1639799806, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                // Skip check with mask 0xb: changed = 2 gives 2 & 0xb = 2, which allows a skip
                // when the composer is skipping; changed = 3 gives 3 and forces the layout call.
                if ((changed & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1639799806, changed, -1,
                                "com.norravia.delivery.sectionflow.input.ComposableSingletons$InputSectionLayoutKt.lambda-2.<anonymous> (InputSectionLayout.kt:95)");
                    }
                    // Builds the section with both title and description, passes null for the next
                    // two parameters, and uses lambda_1 as its column content. The getter is read
                    // when this body runs, after every static field is set, so field order does
                    // not matter here.
                    InputSectionLayoutKt.InputSectionLayout("Title", "Description", null, null,
                            ComposableSingletons$InputSectionLayoutKt.INSTANCE.getLambda_1$section_flow_release(), composer,
                            24630, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            });

    /* Surface wrapping the section layout with description */
    public static Function2<Composer, Integer, Unit> lambda_3 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(388284870, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                if ((changed & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(388284870, changed, -1,
                                "com.norravia.delivery.sectionflow.input.ComposableSingletons$InputSectionLayoutKt.lambda-3.<anonymous> (InputSectionLayout.kt:94)");
                    }
                    // Wraps lambda_2 in a Surface with every other argument null or zero, so the
                    // whole section sits inside one Surface.
                    SurfaceKt.Surface_F_jzlyU(null, null, 0L, 0L, null, 0.0F,
                            ComposableSingletons$InputSectionLayoutKt.INSTANCE.getLambda_2$section_flow_release(), composer,
                            1572864, 63);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            });

    /* Sample content shown inside the section (without description) */
    public static Function3<ColumnScope, Composer, Integer, Unit> lambda_4 = (Function3<ColumnScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(798549025, false,
            (Function3<ColumnScope, Composer, Integer, Unit>) (scope, composer, changed) -> {
                // Same skip rule as lambda_1; this body feeds the title-only chain.
                if ((changed & 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(798549025, changed, -1,
                                "com.norravia.delivery.sectionflow.input.ComposableSingletons$InputSectionLayoutKt.lambda-4.<anonymous> (InputSectionLayout.kt:108)");
                    }
                    // Same placeholder text as lambda_1, kept as a separate lambda so the
                    // title-only layout has its own content instance.
                    TextKt.Text__4IGK_g("your content here", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            });

    /* Section layout with title only */
    public static Function2<Composer, Integer, Unit> lambda_5 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(2041385415, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                if ((changed & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2041385415, changed, -1,
                                "com.norravia.delivery.sectionflow.input.ComposableSingletons$InputSectionLayoutKt.lambda-5.<anonymous> (InputSectionLayout.kt:107)");
                    }
                    // The null description is the only difference from lambda_2; the content comes
                    // from lambda_4.
                    InputSectionLayoutKt.InputSectionLayout("Title", null, null, null,
                            ComposableSingletons$InputSectionLayoutKt.INSTANCE.getLambda_4$section_flow_release(), composer,
                            24630, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            });

    /* Surface wrapping the title-only section layout */
    public static Function2<Composer, Integer, Unit> lambda_6 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-289200245, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                if ((changed & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-289200245, changed, -1,
                                "com.norravia.delivery.sectionflow.input.ComposableSingletons$InputSectionLayoutKt.lambda-6.<anonymous> (InputSectionLayout.kt:106)");
                    }
                    // Same Surface wrapping as lambda_3, here around the title-only layout from
                    // lambda_5.
                    SurfaceKt.Surface_F_jzlyU(null, null, 0L, 0L, null, 0.0F,
                            ComposableSingletons$InputSectionLayoutKt.INSTANCE.getLambda_5$section_flow_release(), composer,
                            1572864, 63);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            });

    /**
     * Private so that INSTANCE stays the only object of this type.
     */
    private ComposableSingletons$InputSectionLayoutKt() {
    }

    /**
     * Each getter returns its static field unchanged, so repeated calls yield the same lambda
     * object.
     */
    public final Function3<ColumnScope, Composer, Integer, Unit> getLambda_1$section_flow_release() {
        return lambda_1;
    }

    public final Function2<Composer, Integer, Unit> getLambda_2$section_flow_release() {
        return lambda_2;
    }

    public final Function2<Composer, Integer, Unit> getLambda_3$section_flow_release() {
        return lambda_3;
    }

    public final Function3<ColumnScope, Composer, Integer, Unit> getLambda_4$section_flow_release() {
        return lambda_4;
    }

    public final Function2<Composer, Integer, Unit> getLambda_5$section_flow_release() {
        return lambda_5;
    }

    public final Function2<Composer, Integer, Unit> getLambda_6$section_flow_release() {
        return lambda_6;
    }
}
