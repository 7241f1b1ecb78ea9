/*
 * Recycler adapter base that inflates each row from the layout the subclass gives for its view
 * type, wraps it in recycler.BaseViewHolder and hands binding to the subclass's convert. It also
 * records which position was last tapped. A tap updates that position, rebinds every row and then
 * runs the parent adapter's click handling, so rows can draw the selection when they are bound
 * again.
 */
package recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter whose rows are inflated from the subclass's layout, with one selected row: the first
 * until another one is tapped.
 */
public abstract class BaseRecyclerAdapter<T> extends adapter.BaseRecyclerAdapter<T, adapter.BaseViewHolder> {

    /**
     * Starts at 0 and changes only in onItemClick. It is not moved when items are added or
     * removed.
     */
    private int selectedPosition;

    protected abstract int getLayoutResId(int viewType);

    protected abstract void convert(BaseViewHolder holder, int position, T item);

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public adapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false applies the parent's layout params without adding the
        // view, because RecyclerView attaches rows itself.
        return new BaseViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(getLayoutResId(viewType), parent, false));
    }

    @Override
    protected void bindData(adapter.BaseViewHolder holder, int position, T item) {
        // Every holder made in onCreateViewHolder is a recycler.BaseViewHolder, so this cast holds
        // as long as a subclass does not override onCreateViewHolder with another holder type.
        convert((BaseViewHolder) holder, position, item);
    }

    @Override
    protected void onItemClick(View view, int position) {
        // The position is stored before the parent handler runs, so anything super.onItemClick
        // reaches already sees the new getSelectedPosition.
        selectedPosition = position;
        // Rebinds all rows, so both the old and the new selected row can redraw their state in
        // convert.
        notifyDataSetChanged();
        super.onItemClick(view, position);
    }
}
