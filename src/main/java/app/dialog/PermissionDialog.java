/*
 * Full-width panel pinned to the top of the screen that shows a permission's name and explanation;
 * show does nothing unless the app config enables detailed permission notes.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.obdara.app.ke.R;

import q0.AppConfig;

public class PermissionDialog extends Dialog {

    private Context context;

    public PermissionDialog(Context mContext,String permissionName,String permissionDetails) {
        super(mContext, android.R.style.Theme_Light_Panel);

        this.context = mContext;

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_permission_detailed, null);

        TextView title = contentView.findViewById(R.id.title);
        TextView detailed = contentView.findViewById(R.id.detailed);

        // Empty or null text keeps whatever the layout's own title text is.
        if (!TextUtils.isEmpty(permissionName)){
            title.setText(permissionName);
        }

        if (!TextUtils.isEmpty(permissionDetails)){
            detailed.setText(permissionDetails);
        }

        Window win = getWindow();
        win.setGravity(Gravity.TOP);
        // The attributes are changed on the returned object and only applied by setAttributes
        // below.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        win.setAttributes(params);

        // Touching outside the panel dismisses it.
        this.setCanceledOnTouchOutside(true);
        this.setContentView(contentView);

    }

    @Override
    public void show() {
        // The flag is read on each call, so callers can call show unconditionally and the config
        // decides.
        if (AppConfig.getInstance(context).isPermissionDetailed){
            super.show();
        }
    }
}
