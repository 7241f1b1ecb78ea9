/*
 * Binds each MemberDecorate1 into a bottom-bar cell: an icon sized from the bean and loaded with
 * Glide, a number badge attached to that icon, and one or two styled text lines. The bean supplies
 * every size, color and text, so a cell's look is driven entirely by its data.
 */
package app.home.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdara.app.ke.R;
import com.obdara.app.modes.MemberDecorate1;

import adapter.BaseViewHolder;
import adapter.RecyclerAdapter;
import app.download.AppUtils;
import com.xuexiang.xui.widget.textview.badge.BadgeView;
import com.bumptech.glide.Glide;

public class BottomButtonAdapter extends RecyclerAdapter<MemberDecorate1> {

    private Context context;

    public BottomButtonAdapter(Context context) {
        this.context = context;
    }



    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.native_item_bottons;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, MemberDecorate1 bean) {
        ImageView imageView = holder.getImageView(R.id.imageView);
        TextView txt1 = holder.getTextView(R.id.tv_title1);
        TextView txt2 = holder.getTextView(R.id.tv_title2);
        // The cast requires the icon's parent to be a LinearLayout, otherwise ClassCastException;
        // the bean's width and height pass through AppUtils.dpToPx before being applied.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        param.width = AppUtils.dpToPx(context, bean.getWidth());
        param.height = AppUtils.dpToPx(context, bean.getHeight());
        param.gravity = Gravity.CENTER_HORIZONTAL;
        imageView.setLayoutParams(param);
        Glide.with(context).load(bean.getImg()).placeholder(R.drawable.place).into(imageView);
        // One badge per icon, kept in its tag, shows the item's number, or none (0) for an item
        // without a badge. The badge text must parse as an integer; a non-numeric badge throws
        // NumberFormatException and aborts the bind.
        BadgeView badge = (BadgeView) imageView.getTag(R.id.imageView);
        if (badge == null) {
            badge = new BadgeView(context)
                    .bindTarget(imageView)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setGravityOffset(8, true);
            imageView.setTag(R.id.imageView, badge);
        }
        badge.setBadgeNumber(TextUtils.isEmpty(bean.getBadge()) ? 0 : Integer.parseInt(bean.getBadge()));
        txt1.setText(bean.getTxt());
        txt1.setTextSize(bean.getSize());
        // Color.parseColor throws IllegalArgumentException for a string it does not recognise, so
        // each bean needs a valid color, and color1 too whenever txt1 is set.
        txt1.setTextColor(Color.parseColor(bean.getColor()));
        if (!TextUtils.isEmpty(bean.getTxt1())) {
            txt2.setVisibility(View.VISIBLE);
            txt2.setText(bean.getTxt1());
            txt2.setTextSize(bean.getSize1());
            txt2.setTextColor(Color.parseColor(bean.getColor1()));
        } else {
            // INVISIBLE rather than GONE keeps the second line's space in the layout when a bean
            // has no txt1.
            txt2.setVisibility(View.INVISIBLE);
        }

    }
}
