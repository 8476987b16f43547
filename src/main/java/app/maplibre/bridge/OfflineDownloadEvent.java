/*
 * Holds one snapshot of an offline download: its status, progress counts and sizes, and error
 * fields, all kept as given. Two constructors fill it. One stores all eight values directly. The
 * other takes a bit mask that blanks chosen optional values and always sets errorDetails to null.
 * Equality and hashing cover all eight fields, so events that differ only in errorDetails are not
 * equal.
 */
package app.maplibre.bridge;

import app.util.Equality;

/**
 * Outcome of an offline region download.
 */
public final class OfflineDownloadEvent {

    public final OfflineDownloadStatus status; // phase of the download
    public final Double progress; // completion of the download
    public final Long completedResourceCount; // resources downloaded so far
    public final Long requiredResourceCount; // total resources the region needs
    public final Long completedResourceSize; // size downloaded so far
    public final String errorCode; // error code when the download fails
    public final String errorMessage; // error detail when the download fails
    public final Object errorDetails; // error payload, when available

    // Each set bit in defaults leaves the matching optional value null; errorDetails is always null here.
    public OfflineDownloadEvent(final OfflineDownloadStatus status, final Double progress, final Long completedResourceCount, final Long requiredResourceCount, final Long completedResourceSize, final String errorCode, final String errorMessage, final int defaults) {
        // Bit map: 0x2 progress, 0x4 completedResourceCount, 0x8 requiredResourceCount, 0x10
        // completedResourceSize, 0x20 errorCode, 0x40 errorMessage. Status is never masked, so 0x1
        // has no effect. Example: defaults 0x60 keeps status and the three counts and sizes as
        // passed, but nulls errorCode and errorMessage, whatever was supplied for them.
        this(status, (defaults & 2) != 0 ? null : progress, (defaults & 4) != 0 ? null : completedResourceCount,
                (defaults & 8) != 0 ? null : requiredResourceCount, (defaults & 0x10) != 0 ? null : completedResourceSize,
                (defaults & 0x20) != 0 ? null : errorCode, (defaults & 0x40) != 0 ? null : errorMessage, null);
    }

    @Override
    public final boolean equals(final Object other) {
        // Requires the exact class, so no other type is ever equal, and null is rejected before
        // getClass is called.
        if ((other != null) && other.getClass().equals(OfflineDownloadEvent.class)) {
            // The same instance skips the field checks and falls through to true. Otherwise each
            // of the eight fields must match through Equality, and the first mismatch returns
            // false.
            if (this != other) {
                final OfflineDownloadEvent event = (OfflineDownloadEvent) other;
                if (!Equality.areEqual(status, event.status) || !Equality.areEqual(progress, event.progress)
                        || !Equality.areEqual(completedResourceCount, event.completedResourceCount)
                        || !Equality.areEqual(requiredResourceCount, event.requiredResourceCount)
                        || !Equality.areEqual(completedResourceSize, event.completedResourceSize)
                        || !Equality.areEqual(errorCode, event.errorCode)
                        || !Equality.areEqual(errorMessage, event.errorMessage)
                        || !Equality.areEqual(errorDetails, event.errorDetails)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from the class hash and folds each field in the same order as equals, adding its
        // hash and multiplying by 31. Each field's hash therefore lands at a distinct power of 31,
        // and overflow simply wraps in int.
        int result = OfflineDownloadEvent.class.hashCode() * 31;
        result = (Equality.hash(status) + result) * 31;
        result = (Equality.hash(progress) + result) * 31;
        result = (Equality.hash(completedResourceCount) + result) * 31;
        result = (Equality.hash(requiredResourceCount) + result) * 31;
        result = (Equality.hash(completedResourceSize) + result) * 31;
        result = (Equality.hash(errorCode) + result) * 31;
        result = (Equality.hash(errorMessage) + result) * 31;
        return Equality.hash(errorDetails) + result;
    }

    @Override
    public final String toString() {
        return "PgOfflineDownloadEvent(status=" + status + ", progress=" + progress + ", completedResourceCount=" + completedResourceCount
                + ", requiredResourceCount=" + requiredResourceCount + ", completedResourceSize=" + completedResourceSize + ", errorCode=" + errorCode
                + ", errorMessage=" + errorMessage + ", errorDetails=" + errorDetails + ")";
    }

    /**
     * Canonical constructor: it stores every value with no checks, and it is the only way to give
     * errorDetails a non-null value.
     */
    public OfflineDownloadEvent(final OfflineDownloadStatus status, final Double progress, final Long completedResourceCount, final Long requiredResourceCount, final Long completedResourceSize, final String errorCode, final String errorMessage, final Object errorDetails) {
        this.status = status;
        this.progress = progress;
        this.completedResourceCount = completedResourceCount;
        this.requiredResourceCount = requiredResourceCount;
        this.completedResourceSize = completedResourceSize;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetails = errorDetails;
    }
}
