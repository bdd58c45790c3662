package unnamed;

/** Stand-in for the Google Mobile Ads adapter status. */
public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
