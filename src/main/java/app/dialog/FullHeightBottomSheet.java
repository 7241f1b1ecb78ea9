/*
 * Bottom-sheet dialog that, on creation, sizes its window to the display height minus the
 * status-bar height and anchors it to the bottom.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.download.AppUtils;
import com.xuexiang.xui.utils.StatusBarUtils;

public class FullHeightBottomSheet extends BottomSheetDialog {
    private Context context;

    public FullHeightBottomSheet(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The display height comes from the context kept at construction, the status-bar height
        // from the dialog's own context.
        int windowHeight = AppUtils.getDisplayHeight(context) -
                StatusBarUtils.getStatusBarHeight(getContext());

        // Only a difference of exactly zero falls back to MATCH_PARENT; with a display of 2400 and
        // a bar of 80 the window is 2320 high.
        windowHeight = windowHeight == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : windowHeight;
        // Setting dialogView
        Window window = getWindow();
        // Done after super.onCreate, once the window has been set up by the superclass.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, windowHeight);
        window.setGravity(Gravity.BOTTOM);
    }
}
