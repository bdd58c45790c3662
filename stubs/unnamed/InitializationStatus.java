package unnamed;

import java.util.Map;

/** Stand-in for the Google Mobile Ads initialisation status. */
public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
