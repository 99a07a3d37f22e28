/*
 * Records audio as numbered segment files next to a target path and joins them into that path when
 * recording ends. start opens a new MediaRecorder that writes to the next segment and pause closes
 * it, so start/pause can alternate to build up several segments. stop merges the segments by
 * keeping the first one whole and appending each later one without its header, while cancel
 * deletes every file. The length and time properties read the merged file if it exists and
 * otherwise add up the segments. An optional Timer created in create calls the listener while a
 * recorder is open.
 */
package creation.app

import android.media.MediaPlayer
import android.media.MediaRecorder
import creation.utils.Timer
import creation.utils.Utils
import java.io.RandomAccessFile

class AudioRecorder{
    companion object {
        fun create(path: String, mode: Int, onAudioRecorder: ((AudioRecorder) -> Unit)?): AudioRecorder {
            val recorder = AudioRecorder()
            // Any earlier file at the target path is removed, so a new recorder never reports its
            // size or duration.
            Utils.deleteFiles(path)
            recorder.path = path
            recorder.Mode = mode
            recorder.onAudioRecorder = onAudioRecorder
            // Modes other than the three constants leave OutputFormat and AudioEncoder at 0.
            when(mode) {
                Mode_AMR_NB -> { recorder.OutputFormat = android.media.MediaRecorder.OutputFormat.AMR_NB; recorder.AudioEncoder = android.media.MediaRecorder.AudioEncoder.AMR_NB }
                Mode_AMR_WB -> { recorder.OutputFormat = android.media.MediaRecorder.OutputFormat.AMR_WB; recorder.AudioEncoder = android.media.MediaRecorder.AudioEncoder.AMR_WB }
                Mode_AAC -> { recorder.OutputFormat = android.media.MediaRecorder.OutputFormat.DEFAULT; recorder.AudioEncoder = android.media.MediaRecorder.AudioEncoder.AAC }
            }
            if(recorder.onAudioRecorder != null) {
                // Holds the recorder state from the previous tick, so the listener fires on each
                // tick while recording and on one more tick after pause or stop.
                var mRecorder = false
                val timer = Timer {
                    if(mRecorder) recorder.onAudioRecorder?.invoke(recorder)
                    mRecorder = recorder.MediaRecorder != null
                }; recorder.AudioRecorderTimerTask = timer
                timer.start(100, 100)
            }
            return recorder
        }

        val Mode_AMR_NB = 0
        val Mode_AMR_WB = 1
        val Mode_AAC = 2
    }
    private var Mode = 0
    private var OutputFormat = 0
    private var AudioEncoder = 0

    var path: String? = null
    private var MediaRecorder: MediaRecorder? = null
    val length: Long get() {
        // Once stop has merged the segments, the single file's size is the answer.
        return  if (Utils.isExist(path!!))
            Utils.getFilesSize(path!!)
        else {
            var length: Long = 0
            if(1 <= Position) for (i in 1..Position) {
                val dPath = path + "." + i
                if (Utils.isExist(dPath))
                    length += Utils.getFilesSize(dPath)
            }
            // Every segment after the first loses its header during the merge. With three AMR_NB
            // segments, 2 * 6 = 12 bytes are subtracted.
            length - if(Position > 1) (Position - 1) * headLength else 0
        }
    }
    /**
     * The number of bytes skipped at the start of each later segment in stop. AMR_NB and AMR_WB
     * files begin with 6-byte and 9-byte magic headers.
     */
    private val headLength: Long get() {
        return when(Mode) {
            Mode_AMR_NB -> 6
            Mode_AMR_WB -> 9
            Mode_AAC -> 204
            else -> 0
        }
    }
    private var Position = 0
    var onAudioRecorder: ((AudioRecorder) -> Unit)? = null
    val maxAmplitude: Int get() {
        // Reads 0 whenever no segment is being recorded.
        return if(MediaRecorder == null) 0 else MediaRecorder?.maxAmplitude ?: 0
    }
    val recorderTime: Long get() {
        // RecorderTime covers the closed segments, and the open segment adds the time elapsed
        // since StartTime.
        return if(MediaRecorder == null) RecorderTime
        else System.currentTimeMillis() - StartTime + RecorderTime
    }
    /**
     * These JvmNames give Java callers functions that do not clash with the property getters the
     * compiler generates under the same names.
     */
    @JvmName("recorderTimeOf")
    fun getRecorderTime(): Long = recorderTime
    @JvmName("lengthOf")
    fun getLength(): Long = length
    @JvmName("maxAmplitudeOf")
    fun getMaxAmplitude(): Int = maxAmplitude
    private var RecorderTime: Long = 0
    private var StartTime: Long = 0
    /**
     * Measures real playback durations by preparing each file with MediaPlayer. A file that fails
     * to prepare counts as 0.
     */
    private val fileRecorderTime: Long get() {
        return if (Utils.isExist(path!!))
             getDuration(path!!)
        else {
            var time: Long = 0
            if(1 <= Position) for (i in 1..Position) {
                val dPath = path + "." + i
                if (Utils.isExist(dPath))
                    time += getDuration(dPath)
            }
            time
        }
    }

    private var AudioRecorderTimerTask: Timer? = null

    private fun getDuration(path: String): Long {
        val mPlayer = MediaPlayer()
        return try {
            mPlayer.setDataSource(path)
            mPlayer.prepare()
            val duration = mPlayer.duration.toLong()
            mPlayer.release()
            duration
        }catch (e : Exception) {
            e.printStackTrace()
            mPlayer.release()
            0
        }
    }

    fun start(): Boolean {
        // Returns false while a segment is already open.
        if(MediaRecorder != null) return false
        Utils.deleteFiles(path!!)
        // The merged file was deleted first, so this sums the existing segments and recorderTime
        // continues from where the last pause left off.
        RecorderTime = fileRecorderTime
        MediaRecorder = MediaRecorder()
        MediaRecorder?.setAudioSource(android.media.MediaRecorder.AudioSource.DEFAULT)
        MediaRecorder?.setOutputFormat(OutputFormat)
        // Position is pre-incremented, so the first segment is path.1.
        MediaRecorder?.setOutputFile(path + ".${++Position}")
        MediaRecorder?.setAudioEncoder(AudioEncoder)
        return try {
            MediaRecorder?.prepare()
            MediaRecorder?.start()
            StartTime = System.currentTimeMillis()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            MediaRecorder?.release()
            MediaRecorder = null
            false
        }
    }
    fun pause() {
        MediaRecorder ?: return
        try {
            // MediaRecorder.stop throws RuntimeException when no valid data was recorded. The
            // recorder is released either way.
            MediaRecorder?.stop()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        MediaRecorder?.release()
        MediaRecorder = null
        // The elapsed time is taken again from the written files rather than from the wall clock.
        RecorderTime = fileRecorderTime
    }
    fun stop() {
        // Does nothing if no segment was ever started.
        if(Position == 0) return
        pause()
        val firstPath = path + ".1"
        // A single segment has nothing to join and is only renamed.
        if(Position == 1) {
            Utils.renameFiles(firstPath, path!!)
            Position = 0
            return
        }
        var outputFile: RandomAccessFile? = null
        var inputFile: RandomAccessFile? = null
        try {
            outputFile = RandomAccessFile(firstPath, "rw")
            outputFile.seek(outputFile.length())
            // Copies in 256 KB chunks.
            val data = ByteArray(256 * 1024)
            var count: Int
            // Append every later segment to the first one, skipping its header
            for (i in 2..Position) {
                val iPath = path + ".$i"
                inputFile = RandomAccessFile(iPath, "r")
                inputFile.seek(headLength)
                while (true) {
                    count = inputFile.read(data, 0, data.size)
                    if (count == -1) break
                    outputFile.write(data, 0, count)
                }
                inputFile.close()
                Utils.deleteFiles(iPath)
            }
            // Position is reset only after every segment has been appended and deleted.
            Position = 0
            outputFile.close()
            Utils.renameFiles(firstPath, path!!)
        }catch (e: Exception) {
            e.printStackTrace()
            inputFile?.close()
            outputFile?.close()
        }
    }
    fun cancel() {
        if(MediaRecorder != null) try {
            MediaRecorder?.stop()
            MediaRecorder?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Utils.deleteFiles(path!!)
        if(1<=Position) for (i in 1..Position) {
            val fp = path + ".$i"
            Utils.deleteFiles(fp)
        }
        Position = 0
        RecorderTime = 0
        MediaRecorder = null
        // The listener is called once, so the UI can show the cleared state.
        onAudioRecorder?.invoke(this)
    }
    fun release() {
        // Ends only the polling timer. The segment files and any open recorder are left alone.
        AudioRecorderTimerTask?.cancel()
    }
}
