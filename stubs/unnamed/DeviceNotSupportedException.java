package unnamed;

/** Stand-in for the ffmpeg wrapper's exception for a device its binary can't run on. */
public class DeviceNotSupportedException extends Exception {
    public DeviceNotSupportedException(String message) {
        super(message);
    }
}
