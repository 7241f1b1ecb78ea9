/*
 * Member section adapter in which every row shares one view type, parsed from MainData.type. Type
 * 1 inflates gride_item and shows the title and a placeholder-backed image. Any other type
 * inflates member_item and shows the title with optional left and right images, each resized from
 * the item's dp sizes before Glide loads it.
 */
package app.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obdara.app.ke.R;
import com.obdara.app.modes.MainData;
import com.obdara.app.modes.MainItem;

import app.download.AppUtils;
import com.bumptech.glide.Glide;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

public class MemberAdapter extends BaseRecyclerAdapter<MainItem> {

    private Context context;
    private MainData data;

    public MemberAdapter(Context context, MainData data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        // Ignores position, so every row has the same type. A non-numeric type throws
        // NumberFormatException here and in getLayoutResId.
        return Integer.parseInt(data.getType());
    }

    @Override
    protected int getLayoutResId(int viewType) {
        // Must agree with getItemViewType so that convert reads views that exist in the inflated
        // layout.
        int type = Integer.parseInt(data.getType());
        if (type == 1) {
            return R.layout.gride_item;
        } else {
            return R.layout.member_item;
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, MainItem item) {
        // Takes the branch through getItemViewType, so it matches the layout chosen for this type.
        if (getItemViewType(position) == 1) {
            holder.setText(R.id.classTxt, item.getTitle());
            ImageView imageView = holder.findImageView(R.id.classImg);
            Glide.with(context).load(item.getImgurl()).placeholder(R.drawable.place).into(imageView);
        } else {
            holder.setText(R.id.className, item.getTitle());
            ImageView itemLeft = holder.findImageView(R.id.img_left);
            ImageView itemRight = holder.findImageView(R.id.img_right);

            // Resized and loaded only when the left image URL is non-empty. The cast expects the
            // left image's parent to be a LinearLayout.
            if (!TextUtils.isEmpty(item.getImgleft())) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemLeft.getLayoutParams();
                layoutParams.width = AppUtils.dpToPx(context, item.getImgleftwidth());
                layoutParams.height = AppUtils.dpToPx(context, item.getImgleftheight());
                itemLeft.setLayoutParams(layoutParams);

                Glide.with(context).load(item.getImgleft()).into(itemLeft);
            }

            // The same rule applies for the right image, whose parent must be a RelativeLayout for
            // this cast.
            if (!TextUtils.isEmpty(item.getImgright())) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) itemRight.getLayoutParams();
                layoutParams.width = AppUtils.dpToPx(context, item.getImgrightwidth());
                layoutParams.height = AppUtils.dpToPx(context, item.getImgrightheight());
                itemRight.setLayoutParams(layoutParams);
                Glide.with(context).load(item.getImgright()).into(itemRight);
            }
        }
    }
}
