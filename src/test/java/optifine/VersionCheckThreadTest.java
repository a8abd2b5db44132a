/*
 * Runs VersionCheckThread on its own thread with System.out captured and checks that it ends
 * within ten seconds, throws nothing uncaught and logs with the [OptiFine] prefix.
 */
package optifine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

public class VersionCheckThreadTest {
    /** Started as the game does; with its URL blank (a hidden value) the check can only log through Config.dbg and end. */
    @Test
    public void versionCheckRunsToItsEndOnItsOwnThread() throws Exception {
        // The handler runs on the checked thread, so exceptions go into a thread-safe list that
        // the test thread reads after join.
        List<Throwable> uncaught = new CopyOnWriteArrayList<Throwable>();
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(log, true));
        try {
            VersionCheckThread thread = new VersionCheckThread();
            thread.setUncaughtExceptionHandler((t, e) -> uncaught.add(e));
            thread.start();
            // join waits at most 10 s; isAlive then tells whether the thread really ended or the
            // wait timed out.
            thread.join(10000L);
            assertFalse(thread.isAlive());
        } finally {
            System.setOut(out);
        }
        assertTrue(uncaught.toString(), uncaught.isEmpty());
        assertTrue(log.toString().startsWith("[OptiFine] "));
    }
}
