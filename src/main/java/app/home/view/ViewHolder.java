/*
 * Holder for ListView rows used by BaseListAdapter2. The static get method either inflates a new
 * row and tags it with a new holder, or takes the holder back from a recycled row's tag and
 * updates its position. findView caches child lookups in a SparseArray keyed by id, so each found
 * view is searched for once per row.
 */
package app.home.view;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewHolder {
    private final SparseArray<View> views;
    private View convertView;
    private int position;
    private final Context context;
    /**
     * Package-private; BaseListAdapter2 stores the bound item here through setTag after convert.
     */
    Object tag;

    protected ViewHolder(Context context, ViewGroup parent, int layoutId,
                         int position) {
        this.context = context;
        this.position = position;
        this.views = new SparseArray<>();
        this.convertView = LayoutInflater.from(context).inflate(layoutId,
                parent, false);
        // Tagging the row with its holder lets get recover the holder when the row comes back as
        // convertView.
        convertView.setTag(this);
    }

    /**
     * 为每一项view都创建单独的ViewHolder
     */
    static ViewHolder get(Context context, View convertView,
                          ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        } else {
            // Expects every recycled row to have been built by this class. Another tag type would
            // throw ClassCastException.
            ViewHolder holder = (ViewHolder) convertView.getTag();
            holder.position = position;
            return holder;
        }
    }

    public int getPosition() {
        // A position of -1 means no position was given, so this throws instead of returning it.
        if (position == -1) {
            throw new IllegalStateException(
                    "Use BaseAdapterHelper constructor " + "with position if you need to retrieve the position.");
        }
        return position;
    }

    public View getConvertView() {
        return convertView;
    }

    public <T extends View> T getView(int viewId) {
        return findView(viewId);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            // A view that is not found caches null, and later calls search the tree again because
            // get treats null as not cached.
            views.put(viewId, view);
        }
        return (T) view;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public ViewHolder setText(int viewId, String value) {
        // The id must belong to a TextView, or the cast in findView throws ClassCastException.
        TextView view = findView(viewId);
        view.setText(value);
        return this;
    }
}
