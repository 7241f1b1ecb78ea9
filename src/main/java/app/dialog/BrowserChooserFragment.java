/*
 * Lets the user pick one of the installed browsers and opens browserUrl in it. onCreate asks the
 * package manager for activities that handle browsable http links and keeps that list. The
 * RecyclerView adapter shows the list with icons and labels and tracks a single selectedPosition.
 * The OK button builds an explicit VIEW intent for the chosen package and records the target class
 * in BrowserStatistics. setBrowserUrl must be called before OK, or the user sees a toast and the
 * dialog stays open.
 */
package app.dialog;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdara.app.ke.R;

import download.BrowserStatistics;

import java.util.List;

public class BrowserChooserFragment extends DialogFragment implements View.OnClickListener {

    private PackageManager packageManager;
    private List<ResolveInfo> browsers;
    private RecyclerView browserList;
    private Button cancelButton;
    private Button okButton;
    private LayoutInflater inflater;
    private LinearLayoutManager layoutManager;
    private BrowserAdapter adapter;
    /**
     * Index into browsers of the highlighted row, or -1 while nothing is chosen.
     */
    private int selectedPosition = -1;
    private String browserUrl;

    /**
     * 查询设备中安装的浏览器
     */
    private List<ResolveInfo> queryBrowsers() {
        // Matches apps that can open a bare http link from a browsable context, which separates
        // browsers from other apps.
        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
        viewIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        viewIntent.setData(Uri.parse("http://"));
        // Only activities that accept the default category are returned.
        return packageManager.queryIntentActivities(viewIntent, PackageManager.MATCH_DEFAULT_ONLY);
    }

    public void setBrowserUrl(String browserUrl) {
        this.browserUrl = browserUrl;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnOk) {
            // A missing selection or an empty URL returns early without dismissing, so the user
            // can still choose.
            if (selectedPosition == -1 || TextUtils.isEmpty(browserUrl)) {
                Toast.makeText(getContext(), "请选择浏览器", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(browserUrl));
            String packageName = browsers.get(selectedPosition).activityInfo.packageName;
            // The launcher activity of the chosen package is used as the explicit target; a
            // package without one gets its resolved browsable activity.
            Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
            String className = launchIntent == null ? browsers.get(selectedPosition).activityInfo.name
                    : launchIntent.resolveActivity(packageManager).getClassName();
            // The class name is recorded before the launch, whichever way it was found.
            BrowserStatistics.recordClassName(className);
            intent.setClassName(packageName, className);
            getContext().startActivity(intent);
        }
        // Reached by Cancel and by a completed OK.
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置样式
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        packageManager = getContext().getPackageManager();
        // Runs before onCreateView, so the adapter already has data when the list is first laid
        // out.
        browsers = queryBrowsers();
        // The adapter inflates its rows with this field, not with the inflater passed to
        // onCreateView.
        inflater = LayoutInflater.from(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.browser_list_layout, container, false);
        browserList = view.findViewById(R.id.rvBrowerList);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        adapter = new BrowserAdapter();
        browserList.setLayoutManager(layoutManager);
        browserList.setAdapter(adapter);
        cancelButton = view.findViewById(R.id.btnCancel);
        okButton = view.findViewById(R.id.btnOk);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        return view;
    }

    class BrowserAdapter extends RecyclerView.Adapter<BrowserViewHolder> {

        @Override
        public void onBindViewHolder(BrowserViewHolder holder, final int position) {
            Drawable appIcon = browsers.get(position).activityInfo.loadIcon(packageManager);
            holder.appIcon.setImageDrawable(appIcon);
            // Called on every bind, so a package is recorded again each time its row is rebound
            // while scrolling.
            BrowserStatistics.recordPackageName(browsers.get(position).activityInfo.packageName);
            holder.appName.setText(packageManager.getApplicationLabel(browsers.get(position).activityInfo.applicationInfo).toString());
            // Recycled views are reset here, so a reused row shows a highlight only if it is the
            // selected one.
            holder.itemView.setSelected(position == selectedPosition);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the holder's current layout position rather than the bound position,
                    // which can be stale after the list changes. Tapping the row that is already
                    // selected does nothing.
                    if (selectedPosition != holder.getLayoutPosition()) {
                        if (selectedPosition > -1) {
                            // The previous row is bound again, unselected, whether or not it is
                            // on screen.
                            notifyItemChanged(selectedPosition);
                        }
                        holder.itemView.setSelected(true);
                        selectedPosition = holder.getLayoutPosition();
                    }
                }
            });
        }

        @Override
        public BrowserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BrowserViewHolder(inflater.inflate(R.layout.browser_list_item, parent, false));
        }

        @Override
        public int getItemCount() {
            // Reports no rows until onCreate has filled browsers.
            return browsers == null ? 0 : browsers.size();
        }
    }

    class BrowserViewHolder extends RecyclerView.ViewHolder {
        ImageView appIcon;
        TextView appName;

        public BrowserViewHolder(View itemView) {
            super(itemView);
            appIcon = itemView.findViewById(R.id.ivAppIcon);
            appName = itemView.findViewById(R.id.tvAppName);
        }
    }
}
