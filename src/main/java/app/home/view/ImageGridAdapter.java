/*
 * RecyclerView grid that loads each Uri into an ImageView with Glide. A tap on a cell reports the
 * cell's position, not the Uri, to the optional listener.
 */
package app.home.view;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdara.app.ke.R;

import java.util.List;

import com.bumptech.glide.Glide;

public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ViewHolder> {

    private Context            context;
    private List<Uri>          uris;
    private OnItemClickListener listener;

    public ImageGridAdapter(Context context, List<Uri> uris, OnItemClickListener listener) {
        this.context = context;
        this.uris = uris;
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Glide ties the request to the lifecycle of the given context and loads into the reused
        // ImageView.
        Glide.with(context).load(uris.get(position)).into(holder.image);
        // The lambda captures the position of this bind, and each bind replaces the previous click
        // listener.
        holder.itemView.setOnClickListener(view -> notifyClick(position, view));
    }

    /**
     * A null listener drops the click. The view argument is not passed on.
     */
    private void notifyClick(int pos, View view) {
        if (listener != null) {
            listener.onItemClick(pos);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_grid, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return uris.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        ImageView image;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_image);
        }
    }
}
