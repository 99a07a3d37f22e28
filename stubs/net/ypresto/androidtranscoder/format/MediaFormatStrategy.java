// Stand-in for android-transcoder's net.ypresto.androidtranscoder.format.MediaFormatStrategy (not served): the
// output formats of a transcode; null from createAudioOutputFormat keeps the audio as it is.
package net.ypresto.androidtranscoder.format;

import android.media.MediaFormat;

public interface MediaFormatStrategy {
    MediaFormat createVideoOutputFormat(MediaFormat inputFormat);

    MediaFormat createAudioOutputFormat(MediaFormat inputFormat);
}
