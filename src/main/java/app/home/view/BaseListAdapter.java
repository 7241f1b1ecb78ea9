package app.home.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * List adapter that creates its row holders through ViewHolder.get, using the layout id given
 * at construction.
 */
public abstract class BaseListAdapter<T> extends BaseListAdapter2<T, ViewHolder> {

    public BaseListAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected ViewHolder createViewHolder(int viewType, View view, ViewGroup parent) {
        return ViewHolder.get(context, view, parent, layoutId, viewType);
    }

    public BaseListAdapter(Context context, int layoutResId, List<T> data){
        super(context, layoutResId, data);
    }
}
