/*
 * Bottom sheet listing up to four upload choices (picture, video, camera and file) for a
 * WebFragment and reporting the tapped row's index. showForFragment registers the fragment as
 * cancel and upload listener, builds the content, then shows the sheet; onCreate sizes the window
 * to the display height minus the status bar. A row whose label resource is blank is hidden but
 * keeps its fixed index 0 to 3 as the action id.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdara.app.fragment.WebFragment;
import com.obdara.app.ke.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.download.AppUtils;
import com.xuexiang.xui.utils.StatusBarUtils;

public class UploadDialog extends BottomSheetDialog {
    private Context context;

    private UploadListener uploadListener;

    public UploadDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Called only from showForFragment, before show, so the content is in place when the dialog is
     * created.
     */
    private void setupDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.upload_dialog, null);
        setContentView(view);
        setTitle(context.getString(R.string.upload_dialog_title));

        RecyclerView recyclerView = view.findViewById(R.id.dialog_layout);
        TextView dialog_title = view.findViewById(R.id.dialog_title);
        dialog_title.setText(context.getString(R.string.upload_dialog_title));
        // 布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        UploadAdapter uploadAdapter = new UploadAdapter();
        // 绑定适配器
        recyclerView.setAdapter(uploadAdapter);


        //底部弹出框的设置
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int windowHeight = AppUtils.getDisplayHeight(context) -
                StatusBarUtils.getStatusBarHeight(getContext());

        // Only a difference of exactly zero falls back to MATCH_PARENT; 2400 minus a bar of 80
        // gives a 2320-high window.
        windowHeight = windowHeight == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : windowHeight;
        // Setting dialogView
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, windowHeight);
        // Decor padding is removed so the content reaches the window edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
    }

    public void setUploadListener(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    public void showForFragment(Fragment fragment) {
        // Both interfaces are required here, and the casts below further require a WebFragment;
        // any other class throws ClassCastException.
        if (!(fragment instanceof UploadListener) || !(fragment instanceof OnCancelListener)) {
            throw new IllegalArgumentException("Fragment must implements UploadDialogListener and OnCancelListener");
        }
        setOnCancelListener((WebFragment) fragment);
        setUploadListener((WebFragment) fragment);

        // Inflation uses the fragment's context, while the adapter reads strings and drawables
        // through the constructor's context.
        setupDialog(fragment.getContext());

        show();
    }

    class UploadAdapter extends RecyclerView.Adapter<UploadViewHolder> {

        /**
         * Holders are recycled, so visibility is reset to GONE on every bind before the matching
         * row is made visible again.
         */
        @Override
        public void onBindViewHolder(@NonNull UploadViewHolder holder, final int position) {

            // hide by default
            holder.itemLayout.setVisibility(View.GONE);

            // show the entry for this position if its label is set
            if (position == 0 && !TextUtils.isEmpty(context.getString(R.string.upload_dialog_picture).trim())) {
                holder.itemLayout.setVisibility(View.VISIBLE);
                holder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.albm));
                holder.operatorLabel.setText(context.getString(R.string.upload_dialog_picture));
            } else if (position == 1 && !TextUtils.isEmpty(context.getString(R.string.upload_dialog_video).trim())) {
                holder.itemLayout.setVisibility(View.VISIBLE);
                holder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.video));
                holder.operatorLabel.setText(context.getString(R.string.upload_dialog_video));
            } else if (position == 2 && !TextUtils.isEmpty(context.getString(R.string.upload_dialog_camera).trim())) {
                holder.itemLayout.setVisibility(View.VISIBLE);
                holder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.camera));
                holder.operatorLabel.setText(context.getString(R.string.upload_dialog_camera));
            } else if (position == 3 && !TextUtils.isEmpty(context.getString(R.string.upload_dialog_file).trim())) {
                holder.itemLayout.setVisibility(View.VISIBLE);
                holder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.file));
                holder.operatorLabel.setText(context.getString(R.string.upload_dialog_file));
            }


            // set the click listener for every item
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a listener a tap neither reports nor dismisses.
                    if (uploadListener != null) {
                        // The position is the action id: 0 picture, 1 video, 2 camera, 3 file.
                        uploadListener.onUploadClick(position);
                        dismiss();
                    }
                }
            });

        }

        @NonNull
        @Override
        public UploadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.upload_item, parent, false);
            return new UploadViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // Always four rows; blank labels hide rows instead of lowering the count.
            return 4;
        }
    }

    /**
     * Holds each row's icon, label and the layout whose visibility bind toggles.
     */
    class UploadViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView operatorLabel;
        LinearLayout itemLayout;

        public UploadViewHolder(@NonNull View itemView) {
            super(itemView);
            // 图标
            icon = itemView.findViewById(R.id.icon);
            // 标签
            operatorLabel = itemView.findViewById(R.id.operator);
            // item布局
            itemLayout = itemView.findViewById(R.id.item_view);
        }
    }


    /**
     * userActionId is the row position, 0 to 3, in the order picture, video, camera, file.
     */
    public interface UploadListener {
        /**
         * Used to inform fragment that the upload has been clicked
         */
        void onUploadClick(int userActionId);
    }
}
