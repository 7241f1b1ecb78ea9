/*
 * Shows a full-width ad dialog that cannot be cancelled, built from the shared
 * AppConstants.hongbaoMode. A wtype of "2" plays a video; any other value shows a Glide-loaded
 * image with a per-second countdown on the close button. Tapping the image or the video opens
 * WebActivity with the ad's link. The close button dismisses only once countdownFinished is true,
 * which the image countdown sets when it runs out and the video sets when onProgress reports 0.
 * dismiss removes any pending countdown tick.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obdara.app.activity.WebActivity;
import com.obdara.app.ke.R;
import com.obdara.app.modes.HongbaoMode;
import com.obdara.app.video.TexureviewVideo;
import constants.AppConstants;
import video.VideoPlayerListener;
import com.bumptech.glide.Glide;

public class AdDialog extends Dialog implements VideoPlayerListener {

    private ImageView adImage;
    private TexureviewVideo adVideo;
    /**
     * Gate for the close button, set by the countdown's last tick or by onProgress(0).
     */
    private boolean countdownFinished = false;
    private Context context;
    /**
     * Created with the no-argument constructor, so it binds to the looper of the thread that
     * builds the dialog, and that thread must have one.
     */
    Handler handler = new Handler();
    private TextView closeButton;
    /**
     * Each tick shows the remaining seconds, then reposts itself a second later. With a wtime of 3
     * the label reads 3秒, 2秒, 1秒, and the close label appears about three seconds after the first
     * post. A wtime of 0 or less closes on the first tick.
     */
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (remainingSeconds > 0) {
                closeButton.setText(remainingSeconds + "秒");
                remainingSeconds--;
                handler.postDelayed(this, 1000);
            } else {
                countdownFinished = true;
                closeButton.setText("关闭");
            }
        }
    };
    private int remainingSeconds;

    public AdDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        final HongbaoMode adMode = AppConstants.hongbaoMode;
        View contentView = LayoutInflater.from(context).inflate(R.layout.ad_dialog_view, null);
        setContentView(contentView);
        adImage = contentView.findViewById(R.id.ad_image);
        adVideo = contentView.findViewById(R.id.ad_video);
        closeButton = contentView.findViewById(R.id.ad_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countdownFinished) {
                    dismiss();
                }
            }
        });
        // Calls equals on wtype, so a null wtype throws here. The video branch never makes the
        // close button visible; only onProgress does.
        if (adMode.getWtype().equals("2")) {
            adVideo.setVisibility(View.VISIBLE);
            adVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openWebPage(adMode.getAppid(), adMode.getWurl());
                }
            });
            adVideo.setUrl(adMode.getWscurl());
            adVideo.setListener(this);
            adVideo.play();
        } else {
            closeButton.setVisibility(View.VISIBLE);
            remainingSeconds = AppConstants.hongbaoMode.getWtime();
            Glide.with(context).load(adMode.getWscurl()).into(adImage);
            adImage.setVisibility(View.VISIBLE);
            adImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openWebPage(adMode.getAppid(), adMode.getWurl());
                }
            });
            handler.post(countdownRunnable);
        }
        // Back presses and outside taps do not close the dialog, so the user's way out is the
        // close button once the countdown ends.
        setCancelable(false);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // An empty source URL gets a fixed height of 800 pixels instead of wrapping its content.
        if (TextUtils.isEmpty(adMode.getWscurl())) {
            lp.height = 800;
        } else {
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        getWindow().setAttributes(lp);
    }

    private void openWebPage(String appid, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("titleText", "");
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void dismiss() {
        // Dropping the pending tick stops the countdown from writing to the close button after the
        // dialog is gone.
        if (handler != null) {
            handler.removeCallbacks(countdownRunnable);
        }
        super.dismiss();
    }

    @Override
    public void initError() {

    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Starts playback again once the player reports that it is prepared.
        adVideo.play();
    }

    @Override
    public void onError(MediaPlayer mediaPlayer, int what, int extra) {

    }

    @Override
    public void onProgress(int progress) {
        // Only a progress value of exactly 0 reveals and enables the close button; every other
        // value is ignored.
        if (progress == 0) {
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setText("关闭");
            countdownFinished = true;
        }
    }
}
