/*
 * RecyclerView adapter for floating menu buttons. Each FloatMenuItem's image name is resolved to a
 * mipmap id, its text is shown when present, and taps on the icon go to the hosting context as
 * OnMenuItemClickListener.
 */
package app.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdara.app.ke.R;
import com.obdara.app.modes.FloatMenuItem;
import com.obdara.app.views.OnMenuItemClickListener;

import java.util.List;

import app.download.ResourceIds;

public class FloatMenuAdapter extends RecyclerView.Adapter<FloatMenuAdapter.ViewHolder> {

    private Context   context;
    private List<FloatMenuItem> items;
    private OnMenuItemClickListener listener;

    public FloatMenuAdapter(Context context, List<FloatMenuItem> items) {
        this.context = context;
        this.items = items;
        // The context must implement OnMenuItemClickListener. If it does not, this cast throws
        // ClassCastException when the adapter is built.
        this.listener = (OnMenuItemClickListener) context;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        int drawable = ResourceIds.getMipmapId(context, items.get(position).getBtnImage());
        // A lookup result of -1 skips setImageResource, so the icon is left unchanged.
        if (drawable != -1) {
            holder.icon.setImageResource(drawable);
        }

        // The click handler reads the item at the position given to this bind.
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.menuItemClick(items.get(position));
                }
            }
        });

        // Empty or null text skips setText, so the text view is left unchanged.
        if (!TextUtils.isEmpty(items.get(position).getBtnText())) {
            holder.text.setText(items.get(position).getBtnText());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.float_menu_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView  icon;
        TextView text;

        public ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.imageView);
            text = view.findViewById(R.id.textView);
        }
    }
}
