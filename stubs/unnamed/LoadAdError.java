package unnamed;

/** Stand-in for the Google Mobile Ads load error; NO_FILL is the only answer the stand-in gives. */
public class LoadAdError extends AdError {
    public static final LoadAdError NO_FILL = new LoadAdError(3, "No fill.");

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
