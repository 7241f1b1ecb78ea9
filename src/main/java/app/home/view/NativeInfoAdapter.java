/*
 * Binds each NativeItemInfo to a text row of one layout. The item's colour and size are applied
 * only when it gives them, so rows without them keep the layout's defaults.
 */
package app.home.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.obdara.app.ke.R;
import com.obdara.app.modes.NativeItemInfo;

import adapter.BaseViewHolder;
import adapter.RecyclerAdapter;

/**
 * Text rows of a block item's titles, each in its own colour and size when it gives them.
 */
public class NativeInfoAdapter extends RecyclerAdapter<NativeItemInfo> {

    private Context context;

    public NativeInfoAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.native_item_style_1;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, NativeItemInfo item) {
        TextView textView = holder.getTextView(R.id.content);
        textView.setText(item.getText());
        if (!TextUtils.isEmpty(item.getTextcolor())) {
            // parseColor reads strings such as #RRGGBB or #AARRGGBB, and a few colour names.
            textView.setTextColor(Color.parseColor(item.getTextcolor()));
        }
        if (item.getTextsize() > 0) {
            // A size of 0 or less keeps the layout's size. The number is read as sp.
            textView.setTextSize(item.getTextsize());
        }
    }
}
