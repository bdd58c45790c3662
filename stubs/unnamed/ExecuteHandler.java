package unnamed;

/** Stand-in for the ffmpeg wrapper's command callbacks; each is called on the main thread. */
public abstract class ExecuteHandler {
    public void onStart() {
    }

    public void onProgress(String message) {
    }

    public void onSuccess(String message) {
    }

    public void onFailure(String message) {
    }

    public void onFinish() {
    }
}
