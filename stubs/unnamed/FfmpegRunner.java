package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Android ffmpeg wrapper: hands the same arguments on to the machine's ffmpeg binary on a
 * background thread, reports each output line as progress and the exit status as success or failure, on the main
 * thread.
 */
public class FfmpegRunner {
    private static FfmpegRunner instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Thread running;

    public static synchronized FfmpegRunner getInstance(Context context) {
        if (instance == null) {
            instance = new FfmpegRunner();
        }
        return instance;
    }

    /**
     * This only looks for an ffmpeg binary on the PATH and never throws. The real wrapper installs
     * its own binary and throws DeviceNotSupportedException on an unsupported device.
     */
    public void loadBinary(LoadBinaryHandler handler) throws DeviceNotSupportedException {
        boolean found = findBinary() != null;
        mainHandler.post(() -> {
            if (found) {
                handler.onSuccess();
            } else {
                handler.onFailure();
            }
            handler.onFinish();
        });
    }

    public synchronized void execute(String[] cmd, ExecuteHandler handler) throws CommandRunningException {
        if (isFFmpegCommandRunning()) {
            throw new CommandRunningException("FFmpeg command is already running");
        }
        List<String> command = new ArrayList<>();
        command.add(findBinary() == null ? "ffmpeg" : findBinary());
        for (String arg : cmd) {
            command.add(arg);
        }
        mainHandler.post(handler::onStart);
        running = new Thread(() -> {
            StringBuilder output = new StringBuilder();
            int exit;
            try {
                Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        String progress = line;
                        output.append(line).append('\n');
                        mainHandler.post(() -> handler.onProgress(progress));
                    }
                }
                exit = process.waitFor();
            } catch (Exception e) {
                output.append(e);
                exit = -1;
            }
            boolean success = exit == 0;
            String result = output.toString();
            mainHandler.post(() -> {
                if (success) {
                    handler.onSuccess(result);
                } else {
                    handler.onFailure(result);
                }
                handler.onFinish();
            });
            synchronized (FfmpegRunner.this) {
                running = null;
            }
        });
        running.start();
    }

    public synchronized boolean isFFmpegCommandRunning() {
        return running != null;
    }

    private static String findBinary() {
        String path = System.getenv("PATH");
        for (String dir : (path == null ? "/usr/bin" : path).split(File.pathSeparator)) {
            File file = new File(dir, "ffmpeg");
            if (file.canExecute()) {
                return file.getAbsolutePath();
            }
        }
        return null;
    }
}
