/*
 * Row holder that exposes its parent holder's getView, getTextView and getImageView lookups under
 * find* names for convert implementations.
 */
package recycler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder of recycler.BaseRecyclerAdapter.
 */
public class BaseViewHolder extends adapter.BaseViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public View findView(int viewId) {
        return getView(viewId);
    }

    public TextView findTextView(int viewId) {
        return getTextView(viewId);
    }

    public ImageView findImageView(int viewId) {
        return getImageView(viewId);
    }
}
