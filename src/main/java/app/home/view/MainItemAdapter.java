/*
 * Image list whose layout and look are set by MainData's radius. A radius of 1 uses
 * native_item_view_5 with LinearLayout params and corners rounded by 20 pixels. Any other value
 * uses native_item_view_6 with plain ViewGroup params. Both branches set the image height to
 * data.getHeight() in dp, and getLayoutResId and convert must test radius the same way so that the
 * params match the inflated layout.
 */
package app.home.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obdara.app.ke.R;
import com.obdara.app.modes.MainData;
import com.obdara.app.modes.MainItem;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.download.AppUtils;
import com.bumptech.glide.Glide;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;
import com.bumptech.glide.request.RequestOptions;

public class MainItemAdapter extends BaseRecyclerAdapter<MainItem> {
    private Context  context;
    private MainData data;

    public MainItemAdapter(Context context, MainData mainData) {
        this.context = context;
        this.data = mainData;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        // The same radius check is repeated in convert, and the two must stay in step.
        if (data.getRadius() == 1) {
            return R.layout.native_item_view_5;
        }
        return R.layout.native_item_view_6;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, MainItem item) {
        ImageView imageView = holder.findImageView(R.id.imageView);

        if (data.getRadius() == 1) {
           // MATCH_PARENT width, with the height converted from dp. For example, a height of 100
           // becomes dpToPx(100) pixels.
           imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(context, data.getHeight())));
            // Glide's RoundedCorners takes its radius in pixels, so the rounding does not scale
            // with screen density.
            Glide.with(context).load(item.getImg()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(imageView);
        } else {
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(context, data.getHeight())));
            Glide.with(context).load(item.getImg()).into(imageView);
        }
    }
}
