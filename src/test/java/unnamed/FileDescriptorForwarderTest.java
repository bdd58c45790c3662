/*
 * Checks that FileDescriptorForwarder completes its ResultFuture with the descriptor given to
 * onFileDescriptorReady, using the read end of a real pipe.
 */
package unnamed;

import static org.junit.Assert.assertSame;

import android.os.ParcelFileDescriptor;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileDescriptorForwarderTest {
    @Test
    public void completesTheFutureWithTheDescriptor() throws Exception {
        ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
        ResultFuture future = new ResultFuture();

        // Only the future is exercised, so the first argument is null.
        new FileDescriptorForwarder(null, future).onFileDescriptorReady(pipe[0]);

        // The one-second limit turns a future that never completes into a timeout instead of a
        // hang.
        assertSame(pipe[0], future.get(1, TimeUnit.SECONDS));
        pipe[0].close();
        pipe[1].close();
    }
}
