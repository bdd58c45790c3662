package unnamed;

/** Settings of the photo picker. */
public class AppConfig {
    /** How many photos a video takes. */
    public static int maxImages;
}
