package unnamed;

/** Stand-in for the Google Mobile Ads full-screen content callback. */
public abstract class FullScreenContentCallback {
    /**
     * The real callback also has onAdImpression and onAdClicked.
     */
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
