/*
 * Lets the user browse external storage from its root and pick either the current folder or a
 * file. With no extensions given it acts as a folder picker: only folders are listed and OK
 * reports the current path. With extensions, files whose path ends in one of them (or every file
 * when the first is "*") are listed too, and OK reports the tapped file or null. Each listing
 * rebuilds the adapter with folders first, then files, each group alphabetical ignoring case, and
 * a parent entry at row 0 below the root. Tapping a folder enters it; tapping a file marks it
 * selected.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obdara.app.ke.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.home.view.BaseListAdapter;
import app.home.view.ViewHolder;

public class FolderPickerDialog extends Dialog {
    /**
     * The browsing root; below it the parent entry is added, at it none is, so the user cannot go
     * above it.
     */
    private static final String ROOT_PATH = Environment.getExternalStorageDirectory().toString();

    private FolderAdapter adapter;

    private TextView titleView, cancelView, okView;
    private ListView listView;

    private String currentPath;
    private OnPickListener pickListener;

    /**
     * Only filters[0] is compared with this, so a "*" in a later position is treated as a plain
     * suffix.
     */
    private final String wildcard = "*";  // 通配符(扩展名)
    private String[] filters;

    public FolderPickerDialog(Context context, OnPickListener pickListener, String... extension) {
        super(context);
        this.pickListener = pickListener;
        // An empty varargs array becomes null, so filters == null alone means folder mode
        // everywhere below.
        filters = extension == null || extension.length == 0 ? null : extension;
        initViews(context);
    }

    private void initViews(Context ctx) {
        // The no-title feature has to be requested before setContentView adds the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.select_folder_dialog);
        titleView = findViewById(R.id.title_tv);
        listView = findViewById(R.id.folder_lv);
        cancelView = findViewById(R.id.cancel_tv);
        okView = findViewById(R.id.ok_tv);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmSelection();
                dismiss();
            }
        });
        // Filters are assigned before this runs, so the first listing already shows matching files.
        setCurrentPath(ROOT_PATH);
        // The adapter must exist before loadFiles, which fills it.
        adapter = new FolderAdapter(ctx, R.layout.folder_item);

        loadFiles();

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                // Folders are entered, including the parent entry at row 0; tapping a file selects
                // it for OK.
                if (adapter.getItem(pos).isDirectory()) {
                    // The parent entry is a real File, so going up uses the same path as entering
                    // a subfolder.
                    setCurrentPath(adapter.getItem(pos).getAbsolutePath());
                    // loadFiles appends through addAll, so the old rows have to be cleared first.
                    adapter.clear();
                    loadFiles();
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.setSelectedPosition(pos);
                }
            }
        });
    }

    /**
     * Plain string equality: a path spelled differently, for example with a trailing slash, does
     * not count as the root.
     */
    private boolean isRootPath(String path) {
        return ROOT_PATH.equals(path);
    }

    private void setCurrentPath(String path) {
        currentPath = path;
        titleView.setText(path);
    }

    private void loadFiles() {
        List<File> fs = new ArrayList<>();

        File[] files = new File(currentPath).listFiles();
        // listFiles returns null for unreadable paths; the list then holds only the parent entry
        // to go back.
        if (files == null) {
            files = new File[0];
        }

        for (File f : files) {
            // Folders are listed whatever the filters are, so navigation still works in file mode.
            if (f.isDirectory()) {
                fs.add(f);  //文件夹
            } else if (filters != null && filters.length > 0) {
                if (wildcard.equals(filters[0])) {
                    fs.add(f);  //通配符
                    continue;
                }
                for (int i = 0; i < filters.length; i++) {
                    // Plain suffix match, so "pdf" also matches "xpdf"; a file is added once, at its
                    // first matching filter.
                    if (f.getAbsolutePath().endsWith(filters[i])) {
                        fs.add(f);
                        break;
                    }
                }
            }
        }

        // Folders sort before files; inside each group names are compared in lower case, so
        // folders "b" and "A" list as "A", "b".
        Collections.sort(fs, new Comparator<File>() {  //按照字母排序
            @Override
            public int compare(File file1, File file2) {
                if (file1.isDirectory() && file2.isFile()) {  //如果file1是一个文件夹而另外一个不是一个文件夹时
                    return -1;
                } else if (file1.isFile() && file2.isDirectory()) {  //同上
                    return 1;
                } else {
                    // Negating the swapped comparison keeps ascending order: for "a" and "B",
                    // "b".compareTo("a") is positive, negated it is negative, so "a" comes first.
                    return -file2.getName().toLowerCase().compareTo(file1.getName().toLowerCase());
                }
            }
        });
        if (!isRootPath(currentPath)) {
            // The parent is inserted after sorting so it stays at row 0; convert relies on that
            // position to label it.
            fs.add(0, new File(currentPath).getParentFile());
        }

        adapter.addAll(fs);
        // Selection resets to -1 on every listing, until a file is tapped.
        adapter.setSelectedPosition(-1);
    }

    /**
     * Runs on OK. In folder mode the folder being shown is the result, so nothing needs to be
     * tapped.
     */
    private void confirmSelection() {
        if (pickListener != null) {
            if (this.filters == null) {
                pickListener.onPickEvent(currentPath);
            } else {
                // In file mode the tapped file is read; with none tapped the listener gets null.
                File file = adapter.getSelectedPosition() < 0 ? null : adapter.getItem(adapter.getSelectedPosition());
                pickListener.onPickEvent(file == null ? null : file.getAbsolutePath());
            }
            // Dismisses only when a listener is set; the OK handler dismisses in the other case.
            dismiss();
        }
    }

    /**
     * List adapter over File rows that also stores one selected index, -1 meaning none.
     */
    class FolderAdapter extends BaseListAdapter<File> {
        private int selectedPosition = -1;  //选中的位置

        public FolderAdapter(Context context, int resourceId) {
            super(context, resourceId);
        }

        @Override
        protected void convert(ViewHolder holder, File item) {
            ImageView icon = holder.getView(R.id.icon);
            TextView text = holder.getView(R.id.text);
            icon.setBackgroundResource(item.isFile() ? R.drawable.ic_file : R.drawable.folder);
            // Outside the root, row 0 shows a fixed parent label instead of the parent folder's
            // own name.
            text.setText(!isRootPath(currentPath) && holder.getPosition() == 0 ? "上级/" : item.getName());
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        /**
         * Requests a redraw of all rows whenever the selection changes.
         */
        public void setSelectedPosition(int position) {
            this.selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    /**
     * outputPath is null in file mode when OK is pressed with no file tapped.
     */
    public interface OnPickListener {
        void onPickEvent(@Nullable String outputPath);
    }
}
