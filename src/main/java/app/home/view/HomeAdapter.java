/*
 * Turns a list of home-screen blocks into RecyclerView rows, choosing each row's layout and
 * binding from the block's type string. viewTypeCode maps that string to a BlockType constant;
 * getItemViewType applies it to the constructor's list, getLayoutId picks the row layout, and
 * bindData fills the row either directly (banner, fixed image grids, titled images) or by
 * installing a nested NativeItemAdapter or MainItemAdapter on a RecyclerView inside it. Clicks
 * from the banner, the image cells and the nested adapters all end in the one OnItemClickListener
 * given at construction, which receives the MainItem clicked.
 */
package app.home.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdara.app.ke.R;
import com.obdara.app.modes.MainData;
import com.obdara.app.modes.MainItem;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseBanner;

import java.util.ArrayList;
import java.util.List;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder;
import adapter.RecyclerAdapter;
import app.download.AppUtils;
import app.download.SpacingItemDecoration;
import com.bumptech.glide.Glide;

/**
 * Implementing OnItemViewClickListener lets every nested adapter created in bindData report its
 * clicks back through onItemClick below.
 */
public class HomeAdapter extends RecyclerAdapter<MainData> implements BaseViewHolder.OnItemViewClickListener<MainItem> {

    private Context mContext;
    /**
     * Used only to work out view types and the GONGGE column count, so it must line up position by
     * position with the beans bindData receives.
     */
    private List<MainData> data;
    /**
     * Called without a null check from the banner, the cell listeners and onItemClick, so it must
     * be non-null whenever a click can fire.
     */
    private OnItemClickListener listener;

    public HomeAdapter(Context mContext, List<MainData> data, OnItemClickListener listener) {
        this.data = data;
        this.mContext = mContext;
        this.listener = listener;
    }

    /**
     * @see app.home.view.HomeAdapter.BlockType
     */
    public static int viewTypeCode(String block) {
        // A String switch throws NullPointerException on a null block; any other unmatched string,
        // empty included, becomes NATIVE_ADAPTER. For example "img3left" gives IMG_LEFT, which
        // getLayoutId turns into native_item_view_1.
        int viewType;
        switch (block) {
            case "banner":
                viewType = HomeAdapter.BlockType.BANNER;
                break;
            case "goodslistimgleft_subleft":
                viewType = HomeAdapter.BlockType.NOTICE;
                break;
            case "goodslistimgleft_subright":
                viewType = HomeAdapter.BlockType.COUPON;
                break;
            case "goodslistimgup_subright":
                viewType = HomeAdapter.BlockType.GOODS_RIGHT;
                break;
            case "goodslistimgup_subleft":
                viewType = HomeAdapter.BlockType.GOODS_LEFT;
                break;
            case "gongge":
                viewType = HomeAdapter.BlockType.GONGGE;
                break;
            case "img4":
                viewType = HomeAdapter.BlockType.IMG_4;
                break;
            case "img3left":
                viewType = HomeAdapter.BlockType.IMG_LEFT;
                break;
            case "img3right":
                viewType = HomeAdapter.BlockType.IMG_RIGHT;
                break;
            case "piclistimgright_subleft":
                viewType = HomeAdapter.BlockType.IMG_RIGHT_SUBLEFT;
                break;
            case "piclistimgright_subright":
                viewType = HomeAdapter.BlockType.IMG_RIGHT_SUBRIGHT;
                break;
            case "piclistimgleft_subright":
                viewType = HomeAdapter.BlockType.IMG_LEFT_SUBRIGHT;
                break;
            case "titleimg1":
                viewType = HomeAdapter.BlockType.TITLE_IMG1;
                break;
            case "titleimg2":
                viewType = HomeAdapter.BlockType.TITLE_IMG2;
                break;
            case "titleimg3":
                viewType = HomeAdapter.BlockType.TITLE_IMG3;
                break;
            case "imgrow":
                viewType = HomeAdapter.BlockType.IMG_ROW;
                break;
            case "twotext":
                viewType = HomeAdapter.BlockType.TWO_TXET;
                break;
            default:
                viewType = HomeAdapter.BlockType.NATIVE_ADAPTER;
        }
        return viewType;
    }

    @Override
    public int getItemViewType(int position) {
        // With no list given, the base class's type is used instead of a BlockType lookup.
        if (data != null) {
            return viewTypeCode(data.get(position).getType());
        } else {
            return super.getItemViewType(position);
        }

    }

    @Override
    protected int getLayoutId(int viewType) {
        // Nine block types share fragment_doc, whose RecyclerView rv_doc bindData then fills;
        // TWO_TXET is not listed and reaches the final return, so it gets the same layout.
        if (viewType == HomeAdapter.BlockType.BANNER) {
            return R.layout.native_banner_view;
        } else if (viewType == HomeAdapter.BlockType.GONGGE) {
            return R.layout.native_item_style_4;
        } else if (viewType == HomeAdapter.BlockType.GOODS_LEFT
                || viewType == HomeAdapter.BlockType.GOODS_RIGHT
                || viewType == HomeAdapter.BlockType.IMG_RIGHT_SUBLEFT
                || viewType == HomeAdapter.BlockType.IMG_RIGHT_SUBRIGHT
                || viewType == HomeAdapter.BlockType.IMG_LEFT_SUBRIGHT
                || viewType == HomeAdapter.BlockType.NATIVE_ADAPTER
                || viewType == HomeAdapter.BlockType.NOTICE
                || viewType == HomeAdapter.BlockType.COUPON
                || viewType == HomeAdapter.BlockType.IMG_ROW
        ) {
            return R.layout.fragment_doc;
        } else if (viewType == HomeAdapter.BlockType.IMG_LEFT) {
            return R.layout.native_item_view_1;
        } else if (viewType == HomeAdapter.BlockType.IMG_RIGHT) {
            return R.layout.native_item_view_2;
        }
        else if (viewType == HomeAdapter.BlockType.IMG_4) {
            return R.layout.native_item_view_3;
        }else if (viewType == HomeAdapter.BlockType.TITLE_IMG1 || viewType == HomeAdapter.BlockType.TITLE_IMG2 || viewType == HomeAdapter.BlockType.TITLE_IMG3) {
            return R.layout.native_item_view_4;
        }
        return R.layout.fragment_doc;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position, final MainData bean) {

        // Every branch fetches views from the holder by id, so a type's branch here and its layout
        // in getLayoutId must be changed together. getItemViewType re-runs viewTypeCode on each
        // comparison.
        if (getItemViewType(position) == HomeAdapter.BlockType.BANNER) {
            // Ratio of the banner's height to the screen width; for example a height that dpToPx
            // turns into 360 px on a 1080 px wide display gives a scale of about 0.333.
            double bannerScale = (double) AppUtils.dpToPx(mContext, bean.getHeight()) / AppUtils.getDisplayWidth(mContext);
            List<BannerItem> list = new ArrayList<>();
            // The banner source is built in list order, which the click handler below depends on;
            // a null list throws NullPointerException here.
            for (MainItem item : bean.getList()) {
                BannerItem banner = new BannerItem();
                banner.setImgUrl(item.getImgurl());
                list.add(banner);
            }
            SimpleImageBanner banner = (SimpleImageBanner) holder.getView(R.id.banner_view);
            banner.setScale(bannerScale);
            banner.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(mContext, bean.getHeight())));
            banner.setSource(list)
                    .setOnItemClickListener(new BaseBanner.OnItemClickListener<BannerItem>() {

                        @Override
                        public void onItemClick(View view, BannerItem item, int position) {
                            // The banner's position indexes straight into bean.getList() because
                            // the source list was built from it in the same order.
                            listener.onItemClick(bean.getList().get(position));
                        }
                    })
                    .setIsOnePageLoop(false)
                    .startScroll();

        } else if (getItemViewType(position) == HomeAdapter.BlockType.GONGGE) {
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
            // The column count comes from the block's num; GridLayoutManager throws
            // IllegalArgumentException for a span below 1, so num must be positive.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, data.get(position).getNum());
            recyclerView.setLayoutManager(layoutManager);
            // A fresh nested adapter is created on every bind and its clicks are routed back to
            // this adapter's onItemClick.
            BaseRecyclerAdapter<MainItem, BaseViewHolder> adapter = new NativeItemAdapter(mContext, HomeAdapter.BlockType.GONGGE);
            recyclerView.setAdapter(adapter);
            adapter.setData(bean.getList());
            adapter.setOnItemClickListener(this);

        } else if (getItemViewType(position) == HomeAdapter.BlockType.NATIVE_ADAPTER ||
                getItemViewType(position) == HomeAdapter.BlockType.IMG_LEFT_SUBRIGHT ||
                getItemViewType(position) == HomeAdapter.BlockType.IMG_RIGHT_SUBLEFT ||
                getItemViewType(position) == HomeAdapter.BlockType.IMG_RIGHT_SUBRIGHT ||
                getItemViewType(position) == HomeAdapter.BlockType.NOTICE ||
                getItemViewType(position) == HomeAdapter.BlockType.COUPON ||
                getItemViewType(position) == HomeAdapter.BlockType.TWO_TXET
        ) {
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_doc);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // The block type is handed to the nested adapter so it picks its own item layout and
            // binding for that type.
            BaseRecyclerAdapter<MainItem, BaseViewHolder> adapter = new NativeItemAdapter(mContext, getItemViewType(position));
            recyclerView.setAdapter(adapter);
            adapter.setData(bean.getList());
            adapter.setOnItemClickListener(this);
        }else if  (getItemViewType(position) == HomeAdapter.BlockType.IMG_ROW) {
            // The guard is needed because the grid's span equals the item count and a span of 0
            // would throw; an empty block leaves the row unbound.
            if (bean.getList() != null && bean.getList().size() > 0) {
                RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_doc);
                // One column per item puts them all on a single row, for example three items give
                // three equal columns.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, bean.getList().size()));
                BaseRecyclerAdapter<MainItem, BaseViewHolder> adapter =  new MainItemAdapter(mContext, bean);
                recyclerView.setAdapter(adapter);
                adapter.setData(bean.getList());
                adapter.setOnItemClickListener(this);
            }
        }
        else if (getItemViewType(position) == HomeAdapter.BlockType.GOODS_LEFT ||
                getItemViewType(position) == HomeAdapter.BlockType.GOODS_RIGHT
        ) {
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_doc);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            // Decoration is added only once, so rebinding a recycled row does not stack extra
            // spacing on each bind.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new SpacingItemDecoration(mContext, R.dimen.goodsItemPadding));
            }
            BaseRecyclerAdapter<MainItem, BaseViewHolder> adapter = new NativeItemAdapter(mContext, getItemViewType(position));
            recyclerView.setAdapter(adapter);
            adapter.setData(bean.getList());
            adapter.setOnItemClickListener(this);
        }else if (getItemViewType(position) == HomeAdapter.BlockType.IMG_4) {
            // Cells are half the screen wide and a quarter high; on a 1080 px display each is 540
            // × 270 px.
            int width = AppUtils.getDisplayWidth(mContext) / 2;
            int height = width/2;
            for (int i = 0;i < bean.getList().size(); i++) {
                MainItem item = bean.getList().get(i);
                // Item 1 goes to the cell with ids textView3/imageView3 and item 2 to
                // textView2/imageView2, so list order and cell ids differ; items after the fourth
                // are ignored.
                switch (i) {
                    case 0:
                        bindItemCell(item, holder.getTextView(R.id.textView1), holder.getImageView(R.id.imageView1), width, height);
                        break;
                    case 1:
                        bindItemCell(item, holder.getTextView(R.id.textView3), holder.getImageView(R.id.imageView3), width, height);
                        break;
                    case 2:
                        bindItemCell(item, holder.getTextView(R.id.textView2), holder.getImageView(R.id.imageView2), width, height);
                        break;
                    case 3:
                        bindItemCell(item, holder.getTextView(R.id.textView4), holder.getImageView(R.id.imageView4), width, height);
                        break;
                    default:
                        break;
                }
            }
        } else if (getItemViewType(position) == HomeAdapter.BlockType.IMG_LEFT) {
            int width = AppUtils.getDisplayWidth(mContext) / 2;
            int height = width/2;
            for (int i = 0;i < bean.getList().size(); i++) {
                MainItem item = bean.getList().get(i);
                switch (i) {
                    case 0:
                        bindItemCell(item, holder.getTextView(R.id.textView1), holder.getImageView(R.id.imageView1), width, height);
                        break;
                    case 1:
                        bindItemCell(item, holder.getTextView(R.id.textView2), holder.getImageView(R.id.imageView2), width, height);
                        break;
                    case 2:
                        // The third cell is square, width by width, e.g. 540 × 540 px beside two
                        // 540 × 270 px cells on a 1080 px display.
                        bindItemCell(item, holder.getTextView(R.id.textView3), holder.getImageView(R.id.imageView3), width, width);
                        break;
                    default:
                        break;
                }
            }
        }
        else if (getItemViewType(position) == HomeAdapter.BlockType.IMG_RIGHT) {
            int width = AppUtils.getDisplayWidth(mContext) / 2;
            int height = width / 2;
            for (int i = 0; i < bean.getList().size(); i++) {
                MainItem item = bean.getList().get(i);
                switch (i) {
                    case 0:
                        // Mirror of IMG_LEFT: here the first cell is the square one and the next
                        // two are half height.
                        bindItemCell(item, holder.getTextView(R.id.textView1), holder.getImageView(R.id.imageView1), width, width);
                        break;
                    case 1:
                        bindItemCell(item, holder.getTextView(R.id.textView2), holder.getImageView(R.id.imageView2), width, height);
                        break;
                    case 2:
                        bindItemCell(item, holder.getTextView(R.id.textView3), holder.getImageView(R.id.imageView3), width, height);
                        break;
                    default:
                        break;
                }
            }
        } else if (getItemViewType(position) == HomeAdapter.BlockType.TITLE_IMG1 || getItemViewType(position) == HomeAdapter.BlockType.TITLE_IMG2  || getItemViewType(position) == HomeAdapter.BlockType.TITLE_IMG3) {
            // Title and subtitle are styled only when present; their color strings must then parse
            // with Color.parseColor.
            if (!TextUtils.isEmpty(bean.getTitle())) {
                holder.setText(R.id.title1, bean.getTitle());
                holder.getTextView(R.id.title1).setTextColor(Color.parseColor(bean.getTitlecolor()));
                holder.getTextView(R.id.title1).setTextSize(bean.getTitlesize());
            }
            if (!TextUtils.isEmpty(bean.getSubtitle())) {
                holder.setText(R.id.title2, bean.getSubtitle());
                holder.getTextView(R.id.title2).setTextSize(bean.getSubtitlesize());
                holder.getTextView(R.id.title2).setTextColor(Color.parseColor(bean.getSubtitlecolor()));
            }
            // The two corner icons load before the list check, so they are bound even when the
            // block has no items.
            Glide.with(mContext).load(bean.getImgleft()).into(holder.getImageView(R.id.icon1));
            Glide.with(mContext).load(bean.getImgright()).into(holder.getImageView(R.id.icon2));
            ImageView imageView1 = holder.getImageView(R.id.imageView1);
            // An empty or null list returns early and leaves the main images as they were.
            if (bean.getList() == null || bean.getList().size() == 0) {
                return ;
            }
            int imageHeight = 0;
            // On a 1080 px display the image height is 520 for TITLE_IMG1, 510 for TITLE_IMG2 and
            // 320 for TITLE_IMG3. TITLE_IMG2 reads item 1 and TITLE_IMG3 reads items 1 and 2, so
            // those blocks need at least two or three items.
            if (getItemViewType(position) == HomeAdapter.BlockType.TITLE_IMG1) {
                imageHeight = AppUtils.getDisplayWidth(mContext) / 2 - 20;
            }else if (getItemViewType(position) == HomeAdapter.BlockType.TITLE_IMG2) {
                imageHeight = AppUtils.getDisplayWidth(mContext) / 2 - 30;
                ImageView imageView2 = holder.getImageView(R.id.imageView2);
                imageView2.setVisibility(View.VISIBLE);
                imageView2.setLayoutParams(applyLinearSize(imageView2, ViewGroup.LayoutParams.MATCH_PARENT, imageHeight));
                Glide.with(mContext).load(bean.getList().get(1).getImgurl()).placeholder(R.drawable.place).into(holder.getImageView(R.id.imageView2));
                imageView2.setOnClickListener(new ItemClickListener(bean.getList().get(1)));
            } else {
                imageHeight = AppUtils.getDisplayWidth(mContext) / 3 - 40;
                ImageView imageView2 = holder.getImageView(R.id.imageView2);
                imageView2.setVisibility(View.VISIBLE);
                ImageView imageView3 = holder.getImageView(R.id.imageView3);
                imageView3.setVisibility(View.VISIBLE);
                imageView2.setLayoutParams(applyLinearSize(imageView2, ViewGroup.LayoutParams.MATCH_PARENT, imageHeight));
                imageView3.setLayoutParams(applyLinearSize(imageView3, ViewGroup.LayoutParams.MATCH_PARENT, imageHeight));
                Glide.with(mContext).load(bean.getList().get(1).getImgurl()).placeholder(R.drawable.place).into(imageView2);
                Glide.with(mContext).load(bean.getList().get(2).getImgurl()).placeholder(R.drawable.place).into(imageView3);
                imageView2.setOnClickListener(new ItemClickListener(bean.getList().get(1)));
                imageView3.setOnClickListener(new ItemClickListener(bean.getList().get(2)));
            }
            // The first image is sized after the branch so it takes the height the branch chose,
            // matching the other images in the row.
            imageView1.setLayoutParams(applyLinearSize(imageView1, ViewGroup.LayoutParams.MATCH_PARENT, imageHeight));
            Glide.with(mContext).load(bean.getList().get(0).getImgurl()).placeholder(R.drawable.place).into(imageView1);
            imageView1.setOnClickListener(new ItemClickListener(bean.getList().get(0)));
        }
    }

    /**
     * Edits the view's current params and returns that same object; the cast requires a
     * FrameLayout parent, otherwise ClassCastException.
     */
    private FrameLayout.LayoutParams applyFrameSize(ImageView imageView,int w, int h) {
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        param.width = w;
        param.height = h;
        return  param;
    }

    /**
     * Shared with NativeItemAdapter. The view must sit in a LinearLayout.
     */
    public static LinearLayout.LayoutParams applyLinearSize(ImageView imageView,int w, int h) {
        // Edits the current params object in place and returns it, so callers may pass it to
        // setLayoutParams or rely on the in-place change.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        param.width = w;
        param.height = h;
        return  param;
    }

    /**
     * The title is set when present and cleared otherwise, so a recycled view shows no earlier text.
     */
    private void bindItemCell(MainItem item, TextView textView, ImageView imageView, int w, int h) {
        // The title's color string must parse with Color.parseColor when a title is present.
        if (!TextUtils.isEmpty(item.getTitle())) {
            textView.setText(item.getTitle());
            textView.setTextSize(item.getTitlesize());
            textView.setTextColor(Color.parseColor(item.getTitlecolor()));
        } else {
            textView.setText("");
        }
        // The image must sit in a FrameLayout for applyFrameSize; w and h are pixel sizes already
        // computed from the display width.
        imageView.setLayoutParams(applyFrameSize(imageView, w, h));
        Glide.with(mContext).load(item.getImgurl()).placeholder(R.drawable.place).into(imageView);
        // A new listener each bind replaces the previous one, so the cell always reports the item
        // it currently shows.
        imageView.setOnClickListener(new ItemClickListener(item));
    }

    /**
     * Holds the item captured at bind time and forwards it to the adapter's listener when the view
     * is clicked.
     */
    class ItemClickListener implements View.OnClickListener {
        MainItem item;
        public ItemClickListener(MainItem item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            listener.onItemClick(item);
        }
    }

    /**
     * Receives clicks from the nested adapters; the view and position are ignored and null items
     * are dropped before reaching the listener.
     */
    @Override
    public void onItemClick(View v, MainItem data, int position) {
        if (data != null) {
            listener.onItemClick(data);
        }
    }

    /**
     * The values are distinct and run from 100 to 117; all checks compare them by value, so a new
     * block type needs a unique value plus matching cases in viewTypeCode, getLayoutId, bindData
     * and NativeItemAdapter.
     */
    public interface BlockType {
        /**
         * banner
         */
        int BANNER = 100;
        /**
         * 宫格
         */
        int GONGGE = 101;
        int NATIVE_ADAPTER = 0x66;
        int NOTICE = 0x6E;
        int COUPON = 0x6F;
        int GOODS_RIGHT = 0x71;
        int GOODS_LEFT = 0x70;
        int IMG_RIGHT = 0x69;
        int IMG_ROW = 0x74;
        int IMG_LEFT = 0X68;
        int IMG_RIGHT_SUBLEFT = 0X6B;
        int IMG_RIGHT_SUBRIGHT = 0X6C;
        int IMG_LEFT_SUBRIGHT = 0X6A;
        int TWO_TXET = 0X75;
        int IMG_4 = 0X67;
        int TITLE_IMG1 = 0X6D;
        int TITLE_IMG2 = 0X72;
        int TITLE_IMG3 = 0X73;
    }

}
