package app.home.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * List adapter that creates its row holders through ListViewHolder.get, using the layout id given
 * at construction.
 */
public abstract class BaseListAdapter<T> extends CommonListAdapter<T, ListViewHolder> {

    public BaseListAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected ListViewHolder getViewHolder(int viewType, View view, ViewGroup parent) {
        return ListViewHolder.get(context, view, parent, layoutId, viewType);
    }

    public BaseListAdapter(Context context, int layoutResId, List<T> data){
        super(context, layoutResId, data);
    }
}
