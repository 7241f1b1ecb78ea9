/*
 * RecyclerView adapter for a list of FileInfo. Each row shows an icon-font glyph chosen from the
 * file's extension, plus the file's name, formatted size and time, and a tap on a row goes to the
 * optional listener. The font is loaded once from the assets in the constructor. The adapter keeps
 * the passed list itself, so the caller's changes show up after the caller notifies the adapter.
 */
package app.home.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdara.app.ke.R;
import com.obdara.app.modes.FileInfo;

import java.util.List;

import app.download.FileUtils;

public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.ViewHolder> {

    private Context              context;
    private List<FileInfo>       files;
    private FileListAdapter.OnItemClickListener listener;
    private Typeface             typeface;

    public FileListAdapter(Context context, List<FileInfo> files, FileListAdapter.OnItemClickListener listener) {
        this.context = context;
        this.files = files;
        this.listener = listener;
        // Loaded once per adapter rather than once per bind. Each row's icon TextView then draws
        // the glyph strings from resources in this font.
        this.typeface = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");
    }

    public interface OnItemClickListener {
        void onItemClick(FileInfo file);
    }

    /**
     * Tests the extension groups in order (Word, PowerPoint, Excel, PDF, zip, text, apk) and the
     * first match wins. For example, "report.docx" gives icon_word. An extension not listed gives
     * an empty string, so the icon shows no glyph.
     */
    private String getIconText(String path) {
        if (FileUtils.hasExtension(path, new String[]{"doc", "docx"})) {
            return context.getString(R.string.icon_word);
        } else if (FileUtils.hasExtension(path, new String[]{"ppt", "pptx"})) {
            return context.getString(R.string.icon_ppt);
        } else if (FileUtils.hasExtension(path, new String[]{"xls", "xlsx"})) {
            return context.getString(R.string.icon_xls);
        } else if (FileUtils.hasExtension(path, new String[]{"pdf"})) {
            return context.getString(R.string.icon_pdf);
        } else if (FileUtils.hasExtension(path, new String[]{"zip"})) {
            return context.getString(R.string.icon_zip);
        } else if (FileUtils.hasExtension(path, new String[]{"txt"})) {
            return context.getString(R.string.icon_txt);
        } else if (FileUtils.hasExtension(path, new String[]{"apk"})) {
            return context.getString(R.string.icon_apk);
        }

        return "";
    }

    @Override
    public void onBindViewHolder(FileListAdapter.ViewHolder holder, final int position) {
        // Set on every bind because holders, and their views, are reused across rows.
        holder.icon.setTypeface(typeface);
        holder.icon.setText(getIconText(files.get(position).getFilePath()));
        holder.name.setText(files.get(position).getFileName());
        holder.size.setText(FileUtils.formatSize(files.get(position).getFileSize()));
        holder.time.setText(files.get(position).getTime());

        // Each bind sets a new click listener that replaces the old one. It reads the file at the
        // position given to this bind.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(files.get(position));
                }
            }
        });
    }

    @Override
    public FileListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_folder_data_rv_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    /**
     * Looks up the five child views once per inflated row so that binding does not search the tree
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        RelativeLayout container;
        TextView icon;
        TextView name;
        TextView size;
        TextView time;

        public ViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.rl_main);
            name = view.findViewById(R.id.tv_content);
            size = view.findViewById(R.id.tv_size);
            time = view.findViewById(R.id.tv_time);
            icon = view.findViewById(R.id.tv_ttf);
        }
    }
}
