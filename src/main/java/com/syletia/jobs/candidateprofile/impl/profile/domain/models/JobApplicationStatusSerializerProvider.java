/*
 * Supplies the kotlinx.serialization serializer for JobApplicationStatus as a Function0, building
 * a simple enum serializer from the enum's fully qualified serial name and its values.
 */
package com.syletia.jobs.candidateprofile.impl.profile.domain.models;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

// Creates the serializer of JobApplicationStatus
final class JobApplicationStatusSerializerProvider implements Function0<KSerializer<JobApplicationStatus>> {
    /**
     * Single shared instance; the provider holds no state.
     */
    public static final JobApplicationStatusSerializerProvider INSTANCE = new JobApplicationStatusSerializerProvider();

    @Override
    public KSerializer<JobApplicationStatus> invoke() {
        // Each invoke builds a new serializer, with entries taken in values() order.
        return EnumsKt.createSimpleEnumSerializer(
                "com.syletia.jobs.candidateprofile.impl.profile.domain.models.JobApplicationStatus",
                JobApplicationStatus.values());
    }
}
