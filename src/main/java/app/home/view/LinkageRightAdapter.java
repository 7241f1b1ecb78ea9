/*
 * Binds grid cells of LinkageRightItem. Each cell gets text with the item's own size and color,
 * and an image loaded by Glide with a placeholder. The image is resized only when the item gives
 * both a width and a height.
 */
package app.home.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdara.app.ke.R;
import com.obdara.app.modes.LinkageRightDataModel;

import app.download.AppUtils;
import com.bumptech.glide.Glide;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

public class LinkageRightAdapter extends BaseRecyclerAdapter<LinkageRightDataModel.LinkageRightItem>{

    private Context context;

    public LinkageRightAdapter(Context context){
        this.context = context;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.gride_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, LinkageRightDataModel.LinkageRightItem item) {

        TextView textView = holder.findTextView(R.id.classTxt);
        textView.setText(item.getTxt());
        // setTextSize(float) reads the item size as sp.
        textView.setTextSize(item.getSize());
        textView.setTextColor(Color.parseColor(item.getColor()));
        ImageView imageView = holder.findImageView(R.id.classImg);
        // Both sizes must be non-empty. They are parsed as whole dp values, so "48" becomes
        // dpToPx(48), and a non-numeric string throws NumberFormatException. The cast expects the
        // image's parent to be a LinearLayout.
        if (!TextUtils.isEmpty(item.getWidth()) && !TextUtils.isEmpty(item.getHeight())) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.width = AppUtils.dpToPx(context, Integer.parseInt(item.getWidth()));
            layoutParams.height = AppUtils.dpToPx(context, Integer.parseInt(item.getHeight()));
            imageView.setLayoutParams(layoutParams);
        }
        // The placeholder drawable shows until Glide delivers the image.
        Glide.with(context).load(item.getImg()).placeholder(R.drawable.place).into(imageView);
    }



}
