/*
 * Shows each platform in the list as a button in a grid cell. A tap asks the ShareManager to share
 * to that platform, and shareTo also closes the share dialog. The list is used as given, so
 * changes to it only appear after the adapter is notified.
 */
package app.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obdara.app.ke.R;
import com.obdara.app.modes.PlatformBean;

import java.util.List;

public class PlatformAdapter extends RecyclerView.Adapter<PlatformAdapter.PlatformViewHolder> {

    Context context;
    List<PlatformBean> platforms;
    ShareManager shareManager;
    public PlatformAdapter(Context context, List<PlatformBean> platforms,ShareManager shareManager){
        this.context = context;
        this.platforms = platforms;
        this.shareManager = shareManager;
    }

    @Override
    public PlatformViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlatformViewHolder(LayoutInflater.from(context).inflate(R.layout.share_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PlatformViewHolder holder, final int position) {
        holder.button.setText(platforms.get(position).getPlatformName());
        // The platform's icon resource is drawn above the text at its intrinsic size.
        holder.button.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context,platforms.get(position).getPlatformIcon()),
                null,null);
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed when the row is bound, so the list must not shift while the
                // row is on screen.
                shareManager.shareTo(platforms.get(position).getPlatform());
            }
        });
    }

    @Override
    public int getItemCount() {
        return platforms.size();
    }


    public static class PlatformViewHolder extends RecyclerView.ViewHolder{
        public Button button;

        public PlatformViewHolder(View itemView) {
            super(itemView);
            // The share_item layout must contain a Button with the id mBtn.
            button = itemView.findViewById(R.id.mBtn);
        }
    }
}
