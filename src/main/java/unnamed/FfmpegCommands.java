/*
 * Builds an ffmpeg argument list with the video as input 0. Each non-null layer bitmap is written
 * to a temporary PNG and added as the next input. Each layer is scaled to the running result with
 * scale2ref and overlaid at the top-left corner, and the output labels are chained so that each
 * overlay builds on the previous one.
 */
package unnamed;

import android.graphics.Bitmap;

import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities.Guj_EditVideo_Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The edit-video screen's ffmpeg command: lays the chosen frame (Guj_EditVideo_Activity.croppedFrame) and then the
 * sticker layer (exportBitmap), each scaled to the video's size, over the video, and keeps its sound.
 */
public class FfmpegCommands {
    public static String[] buildCommand(String inVideo, String outVideo) {
        List<String> cmd = new ArrayList<>(Arrays.asList("-y", "-i", inVideo));
        StringBuilder filter = new StringBuilder();
        String last = "0:v";
        int input = 1;
        // Order matters: the frame goes on first, so the stickers are drawn over it.
        for (Bitmap layer : new Bitmap[]{Guj_EditVideo_Activity.croppedFrame, Guj_EditVideo_Activity.exportBitmap}) {
            String png = writePng(layer);
            // A missing or unwritable layer is skipped without using up an input number, so the
            // indices stay consecutive.
            if (png == null) {
                continue;
            }
            cmd.addAll(Arrays.asList("-i", png));
            // For input 1 over 0:v this gives [1:v][0:v]scale2ref[l1][b1];[b1][l1]overlay=0:0[o1];
            filter.append(String.format("[%d:v][%s]scale2ref[l%d][b%d];[b%d][l%d]overlay=0:0[o%d];",
                    input, last, input, input, input, input, input));
            last = "o" + input;
            input++;
        }
        if (filter.length() > 0) {
            // Drops the trailing ';' left by the last step.
            filter.setLength(filter.length() - 1);
            cmd.addAll(Arrays.asList("-filter_complex", filter.toString(), "-map", "[" + last + "]"));
        } else {
            // With no layers the picture is mapped straight through, but it is still re-encoded.
            cmd.addAll(Arrays.asList("-map", "0:v"));
        }
        // 0:a? maps the audio only if there is any, and the audio is copied, not re-encoded.
        cmd.addAll(Arrays.asList("-map", "0:a?", "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p",
                "-c:a", "copy", outVideo));
        return cmd.toArray(new String[0]);
    }

    private static String writePng(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        try {
            File file = File.createTempFile("layer", ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
