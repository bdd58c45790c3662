package unnamed;

/** Stand-in for the Google Mobile Ads initialisation listener. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
