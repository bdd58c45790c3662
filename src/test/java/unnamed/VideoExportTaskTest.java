/*
 * Checks parseProgress, which reads the last time= value in ffmpeg-style log text as a whole
 * percentage of 30 seconds and repeats the previous result when the text has no usable time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoExportTaskTest {
    @Test
    public void progressIsTheLastTimeAsAShareOfThirtySecondsAndHoldsWithoutOne() {
        VideoExportTask task = new VideoExportTask(RuntimeEnvironment.getApplication(), "10");
        // 12.5 s of 30 s is 41.67 percent, reported as 41.
        assertEquals(41, task.parseProgress("frame=  125 fps=25 size=256kB time=00:00:12.50 bitrate=167.8kbits/s"));
        assertEquals(41, task.parseProgress("Press [q] to stop, [?] for help"));
        // The last time= value is the one that counts: 15 s of 30 s gives 50.
        assertEquals(50, task.parseProgress("time=00:00:03.00 bitrate=1k\nframe=150 time=00:00:15.00 bitrate=2k"));
        assertEquals(50, task.parseProgress(""));
        // time=N/A keeps the previous 50.
        assertEquals(50, task.parseProgress("size=0kB time=N/A bitrate=N/A"));
        assertEquals(20, task.parseProgress("size=1kB time=00:00:06.00"));
        // A full minute gives 200, because the result is not capped at 100.
        assertEquals(200, task.parseProgress("size=1kB time=00:01:00.00"));
    }
}
