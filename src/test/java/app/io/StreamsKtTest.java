/*
 * Checks the okio file helpers in StreamsKt. A sink opened with false truncates the file, the
 * appending sink adds to the end, and a buffered source reads the whole file back. A second test
 * pins down which AssertionError counts as the Android getsockname error.
 */
package app.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.junit.Test;

import okio.BufferedSink;
import okio.BufferedSource;

public class StreamsKtTest {
    @Test
    public void sinksAppendOrTruncateAndASourceReadsItBack() throws Exception {
        File file = File.createTempFile("streams", ".txt");
        try {
            write(StreamsKt.buffer(StreamsKt.sink(file, false)), "ab");
            write(StreamsKt.buffer(StreamsKt.appendingSink(file)), "cd");
            assertEquals("abcd", read(file));
            write(StreamsKt.buffer(StreamsKt.sink(file, false)), "x");
            assertEquals("x", read(file));
        } finally {
            file.delete();
        }
    }

    @Test
    public void onlyAGetsocknameFailureWithACauseIsTheAndroidError() {
        // Only the message together with a cause matches. Without a cause, or with a null message,
        // the check is false.
        assertTrue(StreamsKt.isAndroidGetsocknameError(new AssertionError("getsockname failed", new IOException())));
        assertFalse(StreamsKt.isAndroidGetsocknameError(new AssertionError("getsockname failed")));
        assertFalse(StreamsKt.isAndroidGetsocknameError(new AssertionError(null, new IOException())));
    }

    private static void write(BufferedSink sink, String text) throws IOException {
        sink.writeUtf8(text);
        // Closing flushes the buffer to the file before the next write or read.
        sink.close();
    }

    private static String read(File file) throws IOException {
        try (BufferedSource source = StreamsKt.buffer(StreamsKt.source(new FileInputStream(file)))) {
            return source.readUtf8();
        }
    }
}
