/*
 * Plays one video URL on a TextureView through a single MediaPlayer, created by the first play()
 * and kept until release. That first play() only prepares; onPrepared marks the player ready and
 * tells the listener, and a later play() starts playback and a once-a-second countdown on the main
 * thread. The surface is attached in play() if the texture already exists, or later in
 * onSurfaceTextureAvailable. Detaching the view releases everything, after which play() starts
 * over.
 */
package com.obdara.app.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

import video.VideoPlayerListener;

/**
 * Plays the video at its URL on a TextureView. The listener hears when it is prepared, the
 * seconds left every second while it plays (0 at the end), completion and errors.
 */
public class TexureviewVideo extends TextureView implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    /**
     * Main-looper handler, so progressTask and its listener calls run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private String url;
    private VideoPlayerListener listener;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // prepared is checked first: release clears it together with mediaPlayer, so isPlaying
            // is never reached on null; a pause ends the loop because no next tick is posted.
            if (prepared && mediaPlayer.isPlaying()) {
                int left = mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition();
                if (listener != null && left > 0) {
                    // Rounds the remaining milliseconds up to seconds: 1500 ms gives (1500 + 999)
                    // / 1000 = 2 and 1000 ms gives 1, so the 0 is left for onCompletion to send.
                    listener.onProgress((left + 999) / 1000);
                }
                handler.postDelayed(this, 1000);
            }
        }
    };

    public TexureviewVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setListener(VideoPlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Starts a prepared video; otherwise starts preparing it, and onPrepared follows.
     */
    public void play() {
        if (prepared) {
            mediaPlayer.start();
            handler.post(progressTask);
            return;
        }
        // A player exists but is still preparing, so a second call does nothing rather than make
        // another player; playback needs a call after onPrepared.
        if (mediaPlayer != null) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        try {
            mediaPlayer.setDataSource(url);
            if (isAvailable()) {
                mediaPlayer.setSurface(new Surface(getSurfaceTexture()));
            }
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            // Drops the half-built player so a later play() can try again from scratch.
            release();
            if (listener != null) {
                listener.initError();
            }
        }
    }

    private void release() {
        handler.removeCallbacks(progressTask);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        if (listener != null) {
            listener.onPrepared(mp);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        handler.removeCallbacks(progressTask);
        if (listener != null) {
            listener.onCompletion(mp);
            listener.onProgress(0);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (listener != null) {
            listener.onError(mp, what, extra);
        }
        // Returning true marks the error handled, so MediaPlayer does not also call onCompletion.
        return true;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(new Surface(surface));
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the countdown and releases the player before the view detaches.
        release();
        super.onDetachedFromWindow();
    }
}
