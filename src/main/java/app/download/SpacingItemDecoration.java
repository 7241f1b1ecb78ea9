/*
 * Adds gaps around items of a RecyclerView grid, resolving the dimension resource to pixels on
 * every call. Items in the first span get space above, below and on their right, and items in the
 * other spans get it above, below and on their left. With an 8px dimension, two columns end up
 * 16px apart while the outer edges get none.
 */
package app.download;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacingRes;
    private Context context;

    public SpacingItemDecoration(Context context,int spacingRes) {
        this.context = context;
        this.spacingRes = spacingRes;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast needs a GridLayoutManager; other layout managers supply other LayoutParams, and
        // this line then throws ClassCastException.
        int spanIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        if (spanIndex == 0) {
            //spanIndex 等于 0 意味着是左边第一列
            outRect.top = context.getResources().getDimensionPixelSize(spacingRes);
            outRect.right = context.getResources().getDimensionPixelSize(spacingRes);
            outRect.bottom = context.getResources().getDimensionPixelSize(spacingRes);
        } else {
            outRect.left = context.getResources().getDimensionPixelSize(spacingRes);
            outRect.top = context.getResources().getDimensionPixelSize(spacingRes);
            outRect.bottom =context.getResources().getDimensionPixelSize(spacingRes);
        }
    }
}
