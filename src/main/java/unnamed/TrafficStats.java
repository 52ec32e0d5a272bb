/*
 * Holds one immutable sample of session traffic and formats byte counts in binary units.
 */
package unnamed;

/** Traffic of the running VPN session: its length and the bytes the core counted each way. */
public class TrafficStats {
    public final long durationSeconds;
    public final long downloadedBytes;
    public final long uploadedBytes;

    public TrafficStats(long durationSeconds, long downloadedBytes, long uploadedBytes) {
        this.durationSeconds = durationSeconds;
        this.downloadedBytes = downloadedBytes;
        this.uploadedBytes = uploadedBytes;
    }

    /** A byte count for the page: 512 Б, 1.5 КБ, 2.0 МБ, 1.25 ГБ. */
    public static String formatBytes(long bytes) {
        // Counts below 1024, negatives included, print as whole bytes.
        if (bytes < 1024L) {
            return bytes + " Б";
        }
        if (bytes < 1048576L) {
            // Steps are powers of 1024: 1536 bytes gives 1536 / 1024 = 1.5, shown as 1.5 КБ;
            // String.format uses the default locale, so the decimal mark follows it.
            return String.format("%.1f КБ", bytes / 1024.0);
        }
        if (bytes < 1073741824L) {
            return String.format("%.1f МБ", bytes / 1048576.0);
        }
        return String.format("%.2f ГБ", bytes / 1073741824.0);
    }
}
