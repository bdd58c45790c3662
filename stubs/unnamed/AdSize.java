package unnamed;

/** Stand-in for the Google Mobile Ads banner size. */
public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}
