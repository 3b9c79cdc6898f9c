/*
 * Defines the delivery status values as string constants, together with a Status marker annotation
 * that is kept only in source.
 */
package pl.velvolin.data.delivery;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface DeliveryStatus {
    String NON_PROCESSED = "non_processed";
    String NON_PROCESSED_OUTDATED = "non_processed_outdated";
    String IN_IMPORT_OFFICE = "in_import_office";
    String IN_COURIER = "in_courier";
    String IN_OFFICE = "in_office";
    String DELIVERED = "delivered";
    String REFUSED = "refused";

    /**
     * SOURCE retention discards this memberless annotation at compile time, so it has no effect at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Status {
    }
}
