/*
 * One dialog serves as a two-button message, a load-error prompt, a version-update prompt with
 * scrollable notes, or a forced update with a single button. The constructor inflates the layout
 * and wires the listeners. Each show method then swaps texts and panel visibility before showing.
 * The right listener drives both the right button and the force-update button. The window width is
 * set to five sixths of the display in onCreate and again on every show.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdara.app.ke.R;

import app.download.AppUtils;

public class MessageDialog extends Dialog implements DialogInterface.OnShowListener {
	private TextView messageView;
	private Context context;
	/**
	 * Default labels, replaced only by non-empty constructor or show-method arguments.
	 */
	private String leftText = "取消", rightText = "确定";
	private TextView leftButton;
	private TextView rightButton;
	private String message;
	private LinearLayout contentPanel;
	private TextView contentView;
	private RelativeLayout normalPanel;
	private TextView forceUpdateButton;
	private View.OnClickListener leftClickListener;
	private View.OnClickListener rightClickListener;

	public MessageDialog(Context context, String message,
			View.OnClickListener leftClickListener, View.OnClickListener rightClickListener) {
		this(context, message, null, null, leftClickListener,rightClickListener);
	}

	public MessageDialog(Context context, String message, String leftText,
			String rightText, View.OnClickListener leftClickListener, View.OnClickListener rightClickListener) {
		super(context, R.style.mystyle);
		this.context = context;
		this.leftClickListener = leftClickListener;
		this.rightClickListener = rightClickListener;
		this.message = message;
		if (!TextUtils.isEmpty(leftText)) {
			this.leftText = leftText;
		}
		if (!TextUtils.isEmpty(rightText)) {
			this.rightText = rightText;
		}
		initViews();
		setOnShowListener(this);
	}

	private void initViews() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.alert_dialog, null);
		messageView = view.findViewById(R.id.text);
		messageView.setText(message);
		leftButton = view.findViewById(R.id.tv_left);
		leftButton.setText(leftText);
		rightButton = view.findViewById(R.id.tv_right);
		rightButton.setText(rightText);
		// This full-screen layout is overridden by the five-sixths width once onCreate runs.
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		setContentView(view);
		// Without a left listener the left button just dismisses. A missing right listener leaves
		// the right button with no click action.
		if (leftClickListener == null) {
			leftButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
		} else {
			leftButton.setOnClickListener(leftClickListener);
		}
		if (rightClickListener != null) {
			rightButton.setOnClickListener(rightClickListener);
		}
		contentPanel = view.findViewById(R.id.layout2);
		contentView = view.findViewById(R.id.tvContent);
		// Lets the update notes scroll inside the text view when they are taller than it.
		contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
		normalPanel = view.findViewById(R.id.rlNormalPanle);
		forceUpdateButton = view.findViewById(R.id.btnForceUpdate);
		if (rightClickListener != null) {
			forceUpdateButton.setOnClickListener(rightClickListener);
		}
	}

	/**
	 * 调整dailog大小
	 */
	public void adjustDialogWidth() {
		WindowManager.LayoutParams params = getWindow().getAttributes();
		int width = AppUtils.getDisplayWidth(getContext());
		params.width = width / 6 * 5;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		getWindow().setAttributes(params);
	}

	public void showLoadError(String loadErrorMsg, String leftText,
			String rightText) {
		if (!TextUtils.isEmpty(loadErrorMsg)) {
			message = loadErrorMsg;
		} else {
			message = "数据加载失败";
		}
		// An empty left label keeps the current one, while an empty right label becomes the reload
		// label.
		if (!TextUtils.isEmpty(leftText)) {
			this.leftText = leftText;
		}
		if (!TextUtils.isEmpty(rightText)) {
			this.rightText = rightText;
		} else {
			this.rightText = "重新加载";
		}
		messageView.setText(message);
		// The message goes to both the body text and the title view.
		TextView tvTitle = findViewById(R.id.tvTitle);
		tvTitle.setText(message);
		rightButton.setText(this.rightText);
		leftButton.setText(this.leftText);
		// context must be an Activity or this cast throws. The dialog is not shown over an
		// activity that is finishing.
		if (!((Activity) context).isFinishing()) {
			super.show();
		}
	}

	/**
	 * 显示版本更新界面
	 * 
	 * @param title
	 *            标题
	 * @param leftText
	 *            “稍后再说”
	 * @param rightText
	 *            “马上更新”
	 * @param content
	 *            版本更新内容
	 */
	public void showUpdate(String title, String leftText, String rightText,
			String content) {
		if (!TextUtils.isEmpty(title)) {
			message = title;
		} else {
			message = "发现最新版本";
		}
		if (!TextUtils.isEmpty(leftText)) {
			this.leftText = leftText;
		} else {
			this.leftText = "稍后再说";
		}
		if (!TextUtils.isEmpty(rightText)) {
			this.rightText = rightText;
		} else {
			this.rightText = "马上更新";
		}
		// Hides the plain message line so that the title and the scrolling content panel carry the
		// update text.
		messageView.setVisibility(View.GONE);
		TextView tvTitle = findViewById(R.id.tvTitle);
		tvTitle.setText(message);
		rightButton.setText(this.rightText);
		leftButton.setText(this.leftText);
		contentView.setText(content);
		contentPanel.setVisibility(View.VISIBLE);
		if (!((Activity) context).isFinishing()) {
			super.show();
		}
	}

	public void showForceUpdate(String content) {
		messageView.setVisibility(View.GONE);
		// Hides the normal button panel and shows the force-update button, which is wired to the
		// right listener, in its place.
		normalPanel.setVisibility(View.GONE);
		contentPanel.setVisibility(View.VISIBLE);
		forceUpdateButton.setVisibility(View.VISIBLE);
		contentView.setText(content);
		super.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		int width = AppUtils.getDisplayWidth(getContext());
		// Division happens first on integers: a 1080-pixel display gives 1080 / 6 * 5 = 900, and
		// 1081 also gives 900.
		params.width = width / 6 * 5;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		getWindow().setAttributes(params);
	}

	@Override
	public void onShow(DialogInterface dialog) {
		// Reapplies the same width and wrap-content height each time the dialog appears.
		adjustDialogWidth();
	}
}
