package unnamed;

/** Stand-in for the ffmpeg wrapper's exception when a command is started while another runs. */
public class CommandRunningException extends Exception {
    public CommandRunningException(String message) {
        super(message);
    }
}
