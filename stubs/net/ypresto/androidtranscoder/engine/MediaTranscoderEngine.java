// Stand-in for android-transcoder's net.ypresto.androidtranscoder.engine.MediaTranscoderEngine (not served; the
// real one re-encodes with Android's MediaCodec, which the JVM does not have). transcodeVideo writes the output
// file as a copy of the input, unchanged (the format strategy is not applied), and returns when it is written;
// a read or write failure is thrown as IOException, like the real engine's failures.
package net.ypresto.androidtranscoder.engine;

import net.ypresto.androidtranscoder.format.MediaFormatStrategy;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MediaTranscoderEngine {
    private FileDescriptor input;

    public void setDataSource(FileDescriptor fileDescriptor) {
        input = fileDescriptor;
    }

    public void transcodeVideo(String outputPath, MediaFormatStrategy formatStrategy) throws IOException, InterruptedException {
        if (input == null) throw new IllegalStateException("Data source is not set.");
        // The descriptor belongs to the caller's stream, so it is read but not closed here.
        InputStream in = new FileInputStream(input);
        try (OutputStream out = new FileOutputStream(outputPath)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                if (Thread.interrupted()) throw new InterruptedException();
                out.write(buffer, 0, n);
            }
        }
    }
}
