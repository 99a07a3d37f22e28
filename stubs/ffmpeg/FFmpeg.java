// Stand-in for ffmpeg.FFmpeg, the native FFmpeg wrapper module of this project (missing, and native). Its R class
// obtebex.library.ffmpeg.R is made by the build's aapt. exec takes an ffmpeg command line; with no encoder here it
// writes the output file (the last argument) as a copy of the input ("-i <file>") and returns 0, or returns 1
// when the command names no input or output or the copy fails (the app then treats the compression as failed).
package ffmpeg;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class FFmpeg {
    public int exec(String[] args) {
        String input = null;
        for (int i = 0; i + 1 < args.length; i++) {
            if ("-i".equals(args[i])) input = args[i + 1];
        }
        if (input == null || args.length < 3) return 1;
        String output = args[args.length - 1];
        if (output.equals(input)) return 1;
        try {
            Files.copy(Paths.get(input), Paths.get(output), StandardCopyOption.REPLACE_EXISTING);
            return 0;
        } catch (IOException | RuntimeException e) {
            return 1;
        }
    }
}
