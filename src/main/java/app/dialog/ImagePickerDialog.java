/*
 * Bottom sheet that shows device images newest first in a four-column grid and reports a tapped
 * image, a close, or a request to manage permission to a listener. When the sheet starts it
 * observes an Integer in an activity-scoped ImageViewModel and loads image URIs from MediaStore on
 * a background thread. The URIs are copied into the adapter's list on the main thread, then
 * ResetLoadingTask clears the loading flag and refreshes the grid. Later view-model values of 1
 * trigger a reload, other values close the sheet, and values arriving within a second of the last
 * accepted one are dropped.
 */
package app.dialog;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdara.app.activity.MainActivity;
import com.obdara.app.eventbus.ImageViewModel;
import com.obdara.app.ke.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import app.download.AppUtils;
import app.download.MainThreadHandler;
import app.home.view.ImageGridAdapter;

public class ImagePickerDialog extends BottomSheetDialog {

    private ImagePickerListener listener;
    private RecyclerView recyclerView;

    /**
     * The same list instance is handed to ImageGridAdapter, so it is replaced in place on the main
     * thread, not reassigned.
     */
    private List<Uri> imageUris = new ArrayList<>();

    /**
     * Time of the last accepted view-model value; it starts at 0, so the first value always
     * passes.
     */
    private long lastClickTime = 0;

    private LifecycleOwner lifecycleOwner;
    private ImageViewModel viewModel;

    public ImagePickerDialog(@NonNull Context context,LifecycleOwner lifecycleOwner) {
        super(context);
        this.lifecycleOwner = lifecycleOwner;
        // The context has to be a MainActivity or the cast throws ClassCastException; scoping the
        // view model to that activity lets other code there post to the same LiveData.
        this.viewModel = new ViewModelProvider((MainActivity)context).get(ImageViewModel.class);
    }
    /**
     * Package-private so ResetLoadingTask can clear the flag and refresh this adapter.
     */
    boolean loading = false;
    ImageGridAdapter imageAdapter;
    private boolean ignoreImageList;
    /**
     * Kept in a field so onStop can remove the very instance onStart registered.
     */
    private final Observer<Integer> imageListObserver = value -> {
        if (!ignoreImageList) {
            onImageListChanged(value);
        }
    };

    private void loadImages() {
        // The images are gathered off the main thread; the list bound to the adapter changes only
        // on the main thread, just before the reset task notifies it.
        final List<Uri> loaded = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media._ID};
        // DATE_ADDED descending puts the newest images first in the grid.
        String sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC";
        Cursor cursor = getContext().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                sortOrder
        );
        if (cursor != null) {
            while (cursor.moveToNext()) {
                long imageId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                Uri contentUri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
                loaded.add(contentUri);
            }
            // When the query returns null, loaded stays empty and the grid is cleared.
            cursor.close();
        }
        // Posted ahead of ResetLoadingTask so the adapter is notified only after the list has been
        // replaced.
        MainThreadHandler.getInstance().post(() -> {
            imageUris.clear();
            imageUris.addAll(loaded);
        });
        MainThreadHandler.getInstance().post(new ResetLoadingTask(this));
    }

    private void onManageClick(View view) {
        if (listener != null) {
            listener.onManagePermission();
        }
    }

    private void onCloseClick(View view) {
        if (listener != null) {
            listener.onClose();
        }
        dismiss(); // Обязательно закрываем диалог
    }

    private void onImageClick(int position) {
        if (listener != null) {
            // The position indexes imageUris, the same list the grid displays.
            listener.onImageSelected(position, imageUris.get(position));
        }
        dismiss(); // Закрываем диалог после выбора
    }

    /**
     * Throttles view-model values: one accepted at 1000 ms drops another at 1500 ms and accepts
     * one at 2100 ms. A value of 1 that arrives while a load is running takes the close branch as
     * well.
     */
    private void onImageListChanged(Integer value) {
        long clickTime = System.currentTimeMillis();
        if (clickTime - lastClickTime < 1000) {
            return;
        } else {
            lastClickTime = clickTime;
        }

        if (value == 1 && !loading) {
            startLoadingImages();
        } else {
            if (listener != null) {
                listener.onClose();
            }
            dismiss(); // Закрываем диалог
        }
    }

    /**
     * Must run after setContentView so the sheet view exists; it opens expanded, cannot be
     * dragged, and skips the collapsed state.
     */
    private void setupBottomSheet() {
        // Настройка BottomSheet
        View bottomSheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);

            // Установка полной высоты
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            behavior.setDraggable(false);

            behavior.setSkipCollapsed(true);
        }
    }

    private void startLoadingImages() {
        // loading stops duplicate loads; it is set here on the main thread and cleared there by
        // ResetLoadingTask.
        loading = true;
        // Each load starts a new thread, because the MediaStore query and cursor walk in
        // loadImages run on the calling thread.
        new Thread(() -> loadImages()).start();
    }

    private void initViews() {
        findViewById(R.id.btn_manage).setOnClickListener(this::onManageClick);
        recyclerView = findViewById(R.id.recycler_view);
        findViewById(R.id.btn_close).setOnClickListener(this::onCloseClick);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The adapter reads imageUris directly, so it sees the list once it has been refilled and
        // notified.
        imageAdapter = new ImageGridAdapter(getContext(), imageUris, this::onImageClick);
        recyclerView.setAdapter(imageAdapter);
    }

    public void setListener(ImagePickerListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_selected_image_dialog);

        int displayHeight = AppUtils.getFullScreenHeight(getContext());
        Window window = getWindow();
        // Integer division happens first: a height of 2400 gives 600 * 3 = 1800, and 2401 gives
        // the same.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, displayHeight / 4 * 3); // Высота 3/4 экрана
        window.setGravity(Gravity.BOTTOM);

        // Настройка BottomSheet
        setupBottomSheet();

        initViews();
        // Back and outside taps do not close the sheet; only the close button, an image tap or a
        // view-model value other than 1 does.
        setCancelable(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only updates made while the dialog shows count: the value the view model already held
        // is handed over during observe and ignored.
        ignoreImageList = true;
        // If lifecycleOwner is not yet started, the held value is delivered later, after the flag
        // is reset, and is not ignored.
        viewModel.getImageListLiveData().observe(lifecycleOwner, imageListObserver);
        ignoreImageList = false;
        // A load still running from an earlier start is not repeated.
        if (!loading) {
            startLoadingImages();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // While the sheet is hidden no values are received; the next onStart observes again.
        viewModel.getImageListLiveData().removeObserver(imageListObserver);
    }

    /**
     * Callbacks to the owner; onClose runs both for the close button and for a non-reload
     * view-model value.
     */
    public interface ImagePickerListener {
        void onImageSelected(int position, Uri imageUri);

        void onManagePermission();

        void onClose();
    }
}
