package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Adapter whose rows are inflated from the layout the subclass gives for each view type.
 */
public abstract class RecyclerAdapter<T> extends BaseRecyclerAdapter<T, BaseViewHolder> {

    protected abstract int getLayoutId(int viewType);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached to parent: RecyclerView adds the row itself, but parent supplies the layout
        // params.
        return new BaseViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(getLayoutId(viewType), parent, false));
    }
}
