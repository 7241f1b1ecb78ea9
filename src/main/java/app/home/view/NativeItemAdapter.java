/*
 * Binds the items of one home-screen block inside the nested list that HomeAdapter puts in a row.
 * The block type given at construction, not the per-row viewType argument, decides both the layout
 * in getLayoutId and the branch in bindData, so all rows of one instance look alike. Each item's
 * titles list is spread over fixed text and icon views by index through bindInfo; for TWO_TXET
 * those titles instead feed a further NativeInfoAdapter.
 */
package app.home.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdara.app.ke.R;
import com.obdara.app.modes.MainItem;
import com.obdara.app.modes.NativeItemInfo;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder;
import adapter.RecyclerAdapter;
import app.download.AppUtils;
import com.bumptech.glide.Glide;

public class NativeItemAdapter extends RecyclerAdapter<MainItem> {

    private Context context;
    /**
     * Fixed for the adapter's life and compared against HomeAdapter.BlockType constants.
     */
    private int viewType;

    public NativeItemAdapter(Context context, int viewType) {
        this.context = context;
        this.viewType = viewType;
    }

    @Override
    protected int getLayoutId(int viewType) {
        // The viewType argument is ignored. Types not listed return 0; HomeAdapter builds this
        // adapter only with the listed types.
        if (this.viewType == HomeAdapter.BlockType.GONGGE) {
            return R.layout.gride_item;
        } else if (this.viewType == HomeAdapter.BlockType.NATIVE_ADAPTER
                || this.viewType == HomeAdapter.BlockType.IMG_LEFT_SUBRIGHT) {
            return R.layout.native_item_style_2;
        } else if (this.viewType == HomeAdapter.BlockType.IMG_RIGHT_SUBLEFT
                || this.viewType == HomeAdapter.BlockType.IMG_RIGHT_SUBRIGHT) {
            return R.layout.native_item_style_3;
        } else if (this.viewType == HomeAdapter.BlockType.NOTICE
                || this.viewType == HomeAdapter.BlockType.COUPON) {
            return R.layout.native_item_style_6;
        } else if (this.viewType == HomeAdapter.BlockType.GOODS_LEFT
                || this.viewType == HomeAdapter.BlockType.GOODS_RIGHT) {
            return R.layout.native_item_style_5;
        } else if (this.viewType == HomeAdapter.BlockType.TWO_TXET) {
            return R.layout.native_item_view_8;
        }
        return 0;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, MainItem data) {
        if (this.viewType == HomeAdapter.BlockType.GONGGE) {
            // The title is styled only when present, and its color string must then parse with
            // Color.parseColor.
            if (!TextUtils.isEmpty(data.getTitle())) {
                holder.setText(R.id.classTxt, data.getTitle());
                holder.getTextView(R.id.classTxt).setTextSize(data.getTitlesize());
                holder.getTextView(R.id.classTxt).setTextColor(Color.parseColor(data.getTitlecolor()));
            }
            ImageView classImg = holder.getImageView(R.id.classImg);
            // Both size strings must be present and parse with Integer.parseInt, else
            // NumberFormatException. The params returned by applyLinearSize are not set again, so
            // this relies on its in-place edit.
            if (!TextUtils.isEmpty(data.getWidth()) && !TextUtils.isEmpty(data.getHeight())) {
                HomeAdapter.applyLinearSize(classImg, AppUtils.dpToPx(context, Integer.parseInt(data.getWidth())),
                        AppUtils.dpToPx(context, Integer.parseInt(data.getHeight())));

            }
            Glide.with(context).load(data.getImgurl()).placeholder(R.drawable.place).into(classImg);
        } else if (this.viewType == HomeAdapter.BlockType.GOODS_LEFT
                || this.viewType == HomeAdapter.BlockType.GOODS_RIGHT) {
            // GOODS_RIGHT right-aligns the text column; GOODS_LEFT keeps the layout's own gravity.
            if (this.viewType == HomeAdapter.BlockType.GOODS_RIGHT) {
                ((LinearLayout) holder.getView(R.id.linear)).setGravity(Gravity.RIGHT);
            }
            Glide.with(context).load(data.getImgurl()).placeholder(R.drawable.place).into(holder.getImageView(R.id.imageView));
            // Title 0 fills content with no icon and titles 1 to 3 fill title1 to title3 with a
            // left icon each; any further titles are ignored, and getTitles must be non-null.
            for (int i = 0; i < data.getTitles().size(); i++) {
                NativeItemInfo item = data.getTitles().get(i);
                switch (i) {
                    case 0:
                        bindInfo(item, holder.getTextView(R.id.content), null, null);
                        break;
                    case 1:
                        bindInfo(item, holder.getTextView(R.id.title1), holder.getImageView(R.id.icon1),  null);
                        break;
                    case 2:
                        bindInfo(item, holder.getTextView(R.id.title2), holder.getImageView(R.id.icon2), null);
                        break;
                    case 3:
                        bindInfo(item, holder.getTextView(R.id.title3), holder.getImageView(R.id.icon3),  null);
                        break;
                }
            }
        }  else if (this.viewType == HomeAdapter.BlockType.NATIVE_ADAPTER
                || this.viewType == HomeAdapter.BlockType.IMG_LEFT_SUBRIGHT
                || this.viewType == HomeAdapter.BlockType.IMG_RIGHT_SUBLEFT
                || this.viewType == HomeAdapter.BlockType.IMG_RIGHT_SUBRIGHT) {
            // The two SUBRIGHT types align the text column right and vertically centred.
            if (this.viewType == HomeAdapter.BlockType.IMG_LEFT_SUBRIGHT
                    || this.viewType == HomeAdapter.BlockType.IMG_RIGHT_SUBRIGHT) {
                ((LinearLayout) holder.getView(R.id.linear)).setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            }
            // Title 0 goes to content1 with a left icon, title 1 to content2 as text only, and
            // title 2 to content3 with both a left and a right icon; later titles are ignored.
            for (int i = 0; i < data.getTitles().size(); i++) {
                NativeItemInfo item = data.getTitles().get(i);
                switch (i) {
                    case 0:
                        bindInfo(item, holder.getTextView(R.id.content1), holder.getImageView(R.id.icon), null);
                        break;
                    case 1:
                        bindInfo(item, holder.getTextView(R.id.content2), null, null);
                        break;
                    case 2:
                        bindInfo(item, holder.getTextView(R.id.content3), holder.getImageView(R.id.icon1), holder.getImageView(R.id.icon2));
                        break;
                }
            }
            ImageView imageView = holder.getImageView(R.id.goodsImg);
            Glide.with(context).load(data.getImgurl()).placeholder(R.drawable.place).into(imageView);
        } else if (this.viewType == HomeAdapter.BlockType.NOTICE
                || this.viewType == HomeAdapter.BlockType.COUPON) {
            // COUPON right-aligns the text column, while NOTICE keeps the layout's own gravity.
            if (this.viewType == HomeAdapter.BlockType.COUPON) {
                ((LinearLayout) holder.getView(R.id.linear)).setGravity(Gravity.RIGHT);
            }
            // Same index mapping as the goods branch, except title 0 also gets a left icon.
            for (int i = 0; i < data.getTitles().size(); i++) {
                NativeItemInfo item = data.getTitles().get(i);
                switch (i) {
                    case 0:
                        bindInfo(item, holder.getTextView(R.id.content), holder.getImageView(R.id.icon), null);
                        break;
                    case 1:
                        bindInfo(item, holder.getTextView(R.id.title1), holder.getImageView(R.id.icon1), null);
                        break;
                    case 2:
                        bindInfo(item, holder.getTextView(R.id.title2),holder.getImageView(R.id.icon2), null);
                        break;
                    case 3:
                        bindInfo(item, holder.getTextView(R.id.title3), holder.getImageView(R.id.icon3),  null);
                        break;
                }

            }
            ImageView icon = holder.getImageView(R.id.imageView);
            Glide.with(context).load(data.getImgurl()).placeholder(R.drawable.place).into(icon);
        }  else if (this.viewType == HomeAdapter.BlockType.TWO_TXET) {
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
            // forward touches to the row so the nested list does not swallow them
            recyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return holder.itemView.onTouchEvent(event);
                }
            });
            // A new layout manager and NativeInfoAdapter are created on every bind, and the item's
            // titles become its rows.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            BaseRecyclerAdapter<NativeItemInfo, BaseViewHolder> adapter = new NativeInfoAdapter(context);
            recyclerView.setAdapter(adapter);
            adapter.setData(data.getTitles());
        }
    }

    /**
     * Text is set when non-empty, and the color must then parse; empty text clears the view. An
     * absent left or right image hides its view with GONE, collapsing its space.
     */
    private void bindInfo(NativeItemInfo item, TextView textView, ImageView image, ImageView image2) {
        if (!TextUtils.isEmpty(item.getText())) {
            textView.setText(item.getText());
            textView.setTextColor(Color.parseColor(item.getTextcolor()));
            textView.setTextSize(item.getTextsize());
        } else {
            textView.setText("");
        }
        if (image!= null) {
            if (!TextUtils.isEmpty(item.getImgleft())) {
                image.setVisibility(View.VISIBLE);
                // Each side's icon takes its own width and height fields through dpToPx, so icons
                // can differ in size from row to row.
                HomeAdapter.applyLinearSize(image, AppUtils.dpToPx(context, item.getImgleftwidth()),
                        AppUtils.dpToPx(context, item.getImgleftheight()));
                Glide.with(context).load(item.getImgleft()).into(image);
            } else {
                image.setVisibility(View.GONE);
            }
        }
        if (image2 != null) {
            if (!TextUtils.isEmpty(item.getImgright())) {
                image2.setVisibility(View.VISIBLE);
                HomeAdapter.applyLinearSize(image2, AppUtils.dpToPx(context, item.getImgrightwidth()),
                        AppUtils.dpToPx(context, item.getImgrightheight()));
                Glide.with(context).load(item.getImgright()).into(image2);
            } else {
                image2.setVisibility(View.GONE);
            }
        }

    }

}
