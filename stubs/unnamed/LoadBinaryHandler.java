package unnamed;

/** Stand-in for the ffmpeg wrapper's binary-load callbacks; each is called on the main thread. */
public abstract class LoadBinaryHandler {
    public void onSuccess() {
    }

    public void onFailure() {
    }

    public void onFinish() {
    }
}
