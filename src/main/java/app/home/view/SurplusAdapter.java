/*
 * Binds each MemberDecorate3 to a single text view, taking its size, color and text from the bean;
 * the color string must parse with Color.parseColor, otherwise IllegalArgumentException.
 */
package app.home.view;

import android.graphics.Color;
import android.widget.TextView;

import com.obdara.app.ke.R;
import com.obdara.app.modes.MemberDecorate3;

import adapter.BaseViewHolder;
import adapter.RecyclerAdapter;

public class SurplusAdapter extends RecyclerAdapter<MemberDecorate3> {


    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.native_item_surplus;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, MemberDecorate3 bean) {
        TextView textView = holder.getTextView(R.id.text);

        textView.setTextSize(bean.getSize());
        textView.setTextColor(Color.parseColor(bean.getColor()));
        textView.setText(bean.getTxt());
    }
}
