/*
 * Full-screen, transparent, non-cancelable alert with a title, a message, a site line, a company
 * line and a single button. The views are inflated in the constructor; showWithContent fills them
 * all and shows the dialog. Without a click listener the button only hides the dialog, so the same
 * instance can be shown again.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obdara.app.ke.R;

public class SingleAlertDialog extends Dialog {

    private TextView contentView;
    private TextView titleView;
    private TextView siteView;
    private TextView companyView;

    private TextView okButton;
    /**
     * Default label, used until showWithContent sets its commit text.
     */
    private String okText = "确定";

    private String message;
    private Context context;
    private View.OnClickListener clickListener;

    public SingleAlertDialog(@NonNull Context context, String msg,
                             View.OnClickListener listener) {
        super(context, R.style.Transparent);
        this.context = context;
        this.clickListener = listener;
        this.message = msg;

        initViews();
    }

    private void initViews() {
        View v = LayoutInflater.from(context).inflate(R.layout.single_alert_dialog,
                null);
        contentView = v.findViewById(R.id.tvContent);

        okButton = v.findViewById(R.id.tv_ok);
        okButton.setText(okText);
        // The window is stretched to the full screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(v);
        // Back and outside taps do not close it; only the button does.
        setCancelable(false);
        if (clickListener == null) {
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // hide keeps the dialog and its views, so a later showWithContent can reuse
                    // them.
                    hide();
                }
            });
        } else {
            okButton.setOnClickListener(clickListener);
        }

        // Looked up here because showWithContent writes to them and needs them non-null.
        titleView = v.findViewById(R.id.tvTitle);
        siteView = v.findViewById(R.id.tvSite);
        companyView = v.findViewById(R.id.tvCompany);
    }

    public void showWithContent(String title, String msg, String site, String company,
                                String commit) {
        // The message field receives the title, not msg; msg only goes to the content view.
        message = title;
        okText  = commit;

        titleView.setText(title);
        contentView.setText(msg);
        siteView.setText(site);
        companyView.setText(company);
        okButton.setText(commit);
        super.show();
    }
}
