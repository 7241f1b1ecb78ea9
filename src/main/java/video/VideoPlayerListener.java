package video;

import android.media.MediaPlayer;

/**
 * Hears what a video player does.
 */
public interface VideoPlayerListener {
    void initError();

    void onCompletion(MediaPlayer mp);

    void onPrepared(MediaPlayer mp);

    /**
     * Same arguments as MediaPlayer.OnErrorListener.onError.
     */
    void onError(MediaPlayer mp, int what, int extra);

    void onProgress(int progress);
}
