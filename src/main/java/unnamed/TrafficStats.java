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
}
