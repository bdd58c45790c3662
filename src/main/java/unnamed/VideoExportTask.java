/*
 * Renders a video in the background by running ffmpeg over numbered JPEG frames and an audio
 * track, and reports progress and completion to the preview activity. The constructor fixes the
 * working directory and starts loading the ffmpeg binary. doInBackground builds the output path,
 * publishes it in ColorPalette and starts the command. The execute callbacks pass each progress
 * line through parseProgress, which keeps lastProgress between calls. On success they set
 * ColorPalette.isExportDone and pass the output path on.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities.Guj_Video_Preview_Activity;
import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoExportTask extends AsyncTask<Integer, Integer, List<String>> {
    public Context context;
    /**
     * Last percentage computed. Lines without a usable time get this value back, so the reported
     * progress doesn't drop to zero.
     */
    public int lastProgress = 0;
    public String timePattern = "\\btime=\\b\\d\\d:\\d\\d:\\d\\d.\\d\\d";
    public String outputPath;
    public String workDir;
    public FfmpegRunner ffmpeg;
    /**
     * Passed to "-r" before the image input, so it sets the rate at which the frame images are
     * read.
     */
    public String frameRate;

    public VideoExportTask(Context context, String frameRate) {
        this.context = context;
        this.frameRate = frameRate;
        // External storage root plus "/" plus the app name string.
        this.workDir = Environment.getExternalStorageDirectory() + "/" + context.getResources().getString(R.string.app_name);

        ffmpeg = FfmpegRunner.getInstance(this.context);
        // Loading starts here, before doInBackground can call execute.
        loadLibrary();
    }

    @Override
    public void onPreExecute() {
        Log.e("Create", "Start");
        super.onPreExecute();
    }

    @Override
    public List<String> doInBackground(Integer... integers) {
        // Nested folder: a directory named app_name inside workDir, which itself ends in app_name.
        File folder = new File(workDir, (context.getResources().getString(R.string.app_name)));
        if (!folder.exists()) {
            // mkdir creates only this last level, so workDir itself must already exist.
            folder.mkdir();
        }

        // Output goes to workDir/app_name/currentVideoPath.mp4, and the same path is published in
        // ColorPalette.
        outputPath = new File(folder, Guj_Video_Preview_Activity.currentVideoPath + ".mp4").getAbsolutePath();
        ColorPalette.outputPath = outputPath;
        // "-y" overwrites an existing output. The anim%d.jpg frames from the temp folder are read
        // at frameRate and joined with ColorPalette.songPath. "-t 30" caps the output at 30
        // seconds, the same 30 that parseProgress divides by.
        runFfmpeg(new String[]{
                "-y",
                "-r", frameRate,
                "-i", workDir + "/" + context.getString(R.string.temp_folder) + "/temp/anim%d.jpg",
                "-i", ColorPalette.songPath,
                "-t","30",
                "-vcodec", "libx264",
                "-pix_fmt", "yuv420p",
                "-preset", "ultrafast",
                outputPath
        });
        return null;
    }

    // Converts the last "time=hh:mm:ss.xx" in an ffmpeg log line into a percentage of the 30 second video
    public int parseProgress(String log) {
        Pattern pattern = Pattern.compile(timePattern);
        Matcher matcher = pattern.matcher(log);
        // An empty log, or one without "time=", skips parsing and returns lastProgress unchanged.
        // If "time=" appears but the pattern doesn't match, lastProgress is returned too.
        if (!TextUtils.isEmpty(log) && log.contains("time=")) {
            String time;
            int currentProgress = lastProgress;
            // Only the last match in the line counts. For example, "time=00:00:12.30" gives 0*3600
            // + 0*60 + 12.3 = 12.3 seconds, and 12.3*100/30 gives 41.
            while (matcher.find()) {
                time = matcher.group();
                time = time.substring(time.lastIndexOf('=') + 1);
                String[] split = time.split(":");
                float totalSecond = Float.valueOf(split[0]) * 60 * 60 + Float.valueOf(split[1])
                        * 60 + Float.valueOf(split[2]);
                Log.e("time", "totalSecond:" + totalSecond);
                currentProgress = (int) (totalSecond * 100 / 30);
            }
            // Stored so that later lines without a time report this same value.
            lastProgress = currentProgress;
            return currentProgress;
        }

        Log.e("time", "not contain time " + log);
        return lastProgress;
    }


    public void runFfmpeg(String[] cmd) {
        try {
            // The callbacks cast context to Guj_Video_Preview_Activity, so the task has to be
            // built with that activity as its context.
            ffmpeg.execute(cmd, new ExecuteHandler() {
                @Override
                public void onStart() {


                    Log.e(" FFMPEG onStart :", "data");
                }

                @Override
                public void onFailure(String s) {

                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onProgress(String message) {
                    Log.e(" FFMPEG onProgress :", message);
                    ((Guj_Video_Preview_Activity) context).updateRenderProgress(parseProgress(message));
                }

                @Override
                public void onSuccess(String message) {

                    // The flag is set before onExportComplete, so the activity already sees the
                    // export as done inside that call.
                    ColorPalette.isExportDone = true;
                    ((Guj_Video_Preview_Activity) context).onExportComplete(outputPath);

                }
            });
        } catch (CommandRunningException ignored) { }



    }

    public void loadLibrary() {
        try {
            ffmpeg.loadBinary(new LoadBinaryHandler() {
                @Override
                public void onSuccess() {
                    super.onSuccess();

                    Log.e("Sucess to Load Libarary", "sdsf");
                }

                @Override
                public void onFailure() {
                    Log.e("Fail to Load Libarary", "sdsf");
                }
            });
        } catch (DeviceNotSupportedException e) {
            // Only logged, so construction still completes when the device is not supported.
            Log.e("Fail to Load Libarary", "" + e);
        }
    }
}
