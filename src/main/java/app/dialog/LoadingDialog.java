/*
 * Shows a light panel with a fixed cleaning message and a GIF. The GIF's mipmap is looked up by
 * the name AppConfig gives in clearLoadAnimation, and touching outside the panel dismisses it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdara.app.ke.R;

import app.download.ResourceIds;
import q0.AppConfig;
import com.bumptech.glide.Glide;

public class LoadingDialog extends Dialog {
	public LoadingDialog(Context context) {
		super(context, android.R.style.Theme_Light_Panel);
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.loading_layout, null);
		ImageView imageView = view.findViewById(R.id.ivLoading);
		TextView textView = view.findViewById(R.id.load_text);
		textView.setText("正在清理，请稍后...");
        String clearLoadAnimation = AppConfig.getInstance(context).clearLoadAnimation;
        Glide.with(context).asGif().load(ResourceIds.getMipmapId(context, clearLoadAnimation))
                .into(imageView);
		setCanceledOnTouchOutside(true);
		setContentView(view);
	}

	@Override
	public void dismiss() {
		// Calling dismiss on a dialog that is not showing is a no-op, so callers can dismiss it
		// more than once.
		if (isShowing()) {
			super.dismiss();
		}
	}
}
