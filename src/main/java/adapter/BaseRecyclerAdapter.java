/*
 * Keeps a list of items for a RecyclerView and leaves the drawing of each row to the subclass's
 * bindData. setData swaps in the whole list and redraws every row. onBindViewHolder binds a row
 * and sets a click handler on it. At tap time that handler reads the row's current position and
 * passes the view, the item and the position to the listener given to setOnItemClickListener.
 */
package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items: subclasses bind each row, and a tap on a row is
 * reported with its item.
 */
public abstract class BaseRecyclerAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Never null, because setData puts a new empty list in place of null. The caller's list is
     * kept by reference, not copied.
     */
    private List<T> items = new ArrayList<>();
    private BaseViewHolder.OnItemViewClickListener<T> onItemClickListener;

    public void setData(List<T> data) {
        items = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void setOnItemClickListener(BaseViewHolder.OnItemViewClickListener<T> listener) {
        onItemClickListener = listener;
    }

    protected abstract void bindData(VH holder, int position, T item);

    /**
     * Reports a tap on the row at position.
     */
    protected void onItemClick(View view, int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, items.get(position), position);
        }
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        bindData(holder, position, items.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not at bind time, because rows can move after
                // binding. NO_POSITION means the row is being removed or is not laid out yet, so
                // the tap is dropped.
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    onItemClick(v, current);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
