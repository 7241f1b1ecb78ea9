/*
 * Binds the left category column. Each row shows its item name in the font size and color taken
 * from the shared LinkageLeftDataModel. The row at getSelectedPosition() gets a text size 2 larger
 * and the download background color, and every other row uses the base size and background.
 */
package app.home.view;

import android.graphics.Color;
import android.widget.TextView;

import com.obdara.app.ke.R;
import com.obdara.app.modes.LinkageLeftDataModel;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

public class LinkageLeftAdapter extends BaseRecyclerAdapter<LinkageLeftDataModel.LinkageLeftItem>{


    private LinkageLeftDataModel data;

    public LinkageLeftAdapter(LinkageLeftDataModel data) {
        this.data = data;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.native_item_view_linkage_left;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position,LinkageLeftDataModel.LinkageLeftItem item) {
        TextView tvLeftView = holder.findTextView(R.id.tv_left_view);
        if (position == getSelectedPosition()){
            // For example, a model font size of 14 makes the selected row 16, in sp since
            // setTextSize(float) uses sp.
            tvLeftView.setTextSize(data.getFontsize() + 2.0F);
            holder.findView(R.id.ll_item).setBackgroundResource(R.color.downLoadbackgroundColor);
        }else {
            holder.findView(R.id.ll_item).setBackgroundResource(R.color.native_bg_color);
            tvLeftView.setTextSize(data.getFontsize());
        }
        // Color.parseColor throws IllegalArgumentException when the model's color string is not a
        // form it accepts.
        tvLeftView.setTextColor(Color.parseColor(data.getColor()));
        tvLeftView.setText(item.getName());
    }


}
