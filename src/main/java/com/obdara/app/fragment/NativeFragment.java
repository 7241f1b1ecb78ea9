/*
 * Builds a native page from JSON fetched from the "api" argument, and sends every tapped item to
 * WebActivity with its URL. newInstance stores the page type and API URL as arguments.
 * onCreateView picks the layout by type and records the type, and onViewCreated starts the
 * request. show then parses the body into one of three layouts: a single list of blocks for home
 * and list, the member page read key by key, or a two-pane linkage view. The type field must be
 * set in onCreateView before the response reaches show, which branches on it.
 */
package com.obdara.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.obdara.app.MainApplication;
import com.obdara.app.activity.WebActivity;
import com.obdara.app.ke.R;
import com.obdara.app.modes.LinkageLeftDataModel;
import com.obdara.app.modes.MainData;
import com.obdara.app.modes.MemberDecorate1;
import com.obdara.app.modes.MemberDecorate3;

import java.io.IOException;
import java.util.List;

import app.home.view.BottomButtonAdapter;
import app.home.view.HomeAdapter;
import app.home.view.LinkageLeftAdapter;
import app.home.view.LinkageRightAdapter;
import app.home.view.MemberAdapter;
import app.home.view.SurplusAdapter;
import app.download.AppUtils;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A native page fed by its API: home and list (blocks of MainData), member (header, buttons,
 * surplus row and blocks) or linkage (categories and their items). A tap opens the item's URL.
 */
public class NativeFragment extends Fragment {

    /**
     * Each value is an index into LAYOUTS; HOME and LIST share one layout, and both take the last
     * branch of show.
     */
    public static final int HOME = 0;
    public static final int LIST = 1;
    public static final int MEMBER = 2;
    public static final int LINKAGE = 3;
    /**
     * A type outside 0 to 3 makes the lookup in onCreateView throw ArrayIndexOutOfBoundsException.
     */
    private static final int[] LAYOUTS = {R.layout.fragment_native_main, R.layout.fragment_native_main,
            R.layout.fragment_native_member, R.layout.fragment_native_linkage_list};

    private final Gson gson = new Gson();
    /**
     * Read from the arguments in onCreateView; show uses it to choose how to parse the response.
     */
    private int type;

    /**
     * Arguments survive fragment re-creation, so the keys "type" and "api" are read back from them
     * rather than held in fields.
     */
    public static NativeFragment newInstance(int type, String apiUrl) {
        NativeFragment fragment = new NativeFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("api", apiUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException if the fragment was created without
        // newInstance.
        type = requireArguments().getInt("type");
        return inflater.inflate(LAYOUTS[type], container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MainApplication.getServerAPI().getFile(requireArguments().getString("api")).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The response can arrive after the fragment is detached, when requireContext and
                // requireView would throw. A null body, as Retrofit gives for an unsuccessful
                // status, returns silently without the toast.
                if (!isAdded() || response.body() == null) {
                    return;
                }
                try {
                    // string() reads the whole body; an IOException while reading falls back to
                    // onFailure so the user still sees the toast.
                    show(response.body().string());
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Skips the toast when the fragment is no longer attached and has no context.
                if (isAdded()) {
                    AppUtils.showToast(requireContext(), "数据加载失败");
                }
            }
        });
    }

    private void open(String url) {
        startActivity(new Intent(requireContext(), WebActivity.class).putExtra("titleText", "").putExtra("url", url));
    }

    /**
     * Looks the RecyclerView up in the inflated view and gives it a vertical linear layout; the
     * caller still sets the adapter.
     */
    private RecyclerView list(int id) {
        RecyclerView list = requireView().findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        return list;
    }

    private void show(String json) {
        if (type == LINKAGE) {
            showLinkage(gson.fromJson(json, LinkageLeftDataModel.class));
        } else if (type == MEMBER) {
            showMember(JsonParser.parseString(json).getAsJsonObject());
        } else {
            // The anonymous TypeToken subclass keeps the generic type List<MainData>, so Gson
            // builds MainData elements and not maps.
            List<MainData> blocks = gson.fromJson(json, new TypeToken<List<MainData>>() { }.getType());
            HomeAdapter adapter = new HomeAdapter(requireContext(), blocks, item -> open(item.getUrl()));
            list(R.id.recyclerView).setAdapter(adapter);
            adapter.setData(blocks);
        }
    }

    /**
     * Expects the keys name, avatar, buttons, surplus and blocks in the page object; page.get
     * returns null for an absent key, and the calls on it then throw.
     */
    private void showMember(JsonObject page) {
        View view = requireView();
        ((TextView) view.findViewById(R.id.userNameTxt)).setText(page.get("name").getAsString());
        Glide.with(this).load(page.get("avatar").getAsString()).placeholder(R.drawable.place)
                .into((ImageView) view.findViewById(R.id.userHeaderImg));

        List<MemberDecorate1> buttons = gson.fromJson(page.get("buttons"), new TypeToken<List<MemberDecorate1>>() { }.getType());
        BottomButtonAdapter buttonAdapter = new BottomButtonAdapter(requireContext());
        RecyclerView buttonList = view.findViewById(R.id.rv_buttons);
        // The span count equals the number of buttons so that all of them sit in one row, e.g. 4
        // buttons give 4 columns. Math.max keeps it at 1 or more for an empty list, because
        // GridLayoutManager rejects a span count below 1.
        buttonList.setLayoutManager(new GridLayoutManager(requireContext(), Math.max(buttons.size(), 1)));
        buttonList.setAdapter(buttonAdapter);
        buttonAdapter.setData(buttons);
        buttonAdapter.setOnItemClickListener((v, item, position) -> open(item.getUrl()));

        List<MemberDecorate3> surplus = gson.fromJson(page.get("surplus"), new TypeToken<List<MemberDecorate3>>() { }.getType());
        SurplusAdapter surplusAdapter = new SurplusAdapter();
        RecyclerView surplusList = view.findViewById(R.id.rv_surplus);
        // Same one-row rule as the buttons: 3 surplus items give 3 columns, and 0 items give 1.
        surplusList.setLayoutManager(new GridLayoutManager(requireContext(), Math.max(surplus.size(), 1)));
        surplusList.setAdapter(surplusAdapter);
        surplusAdapter.setData(surplus);
        surplusAdapter.setOnItemClickListener((v, item, position) -> open(item.getUrl()));

        List<MainData> blocks = gson.fromJson(page.get("blocks"), new TypeToken<List<MainData>>() { }.getType());
        LinearLayout container = view.findViewById(R.id.ll_view1);
        // Each block gets its own RecyclerView, appended in order to ll_view1, full width and as
        // tall as its content.
        for (MainData block : blocks) {
            RecyclerView blockList = new RecyclerView(requireContext());
            // Block type "1" gets a grid with getNum columns, at least 1, so num 0 still gives one
            // column. Any other type, or null, which "1".equals handles, gets a vertical list.
            blockList.setLayoutManager("1".equals(block.getType())
                    ? new GridLayoutManager(requireContext(), Math.max(block.getNum(), 1))
                    : new LinearLayoutManager(requireContext()));
            MemberAdapter adapter = new MemberAdapter(requireContext(), block);
            blockList.setAdapter(adapter);
            adapter.setData(block.getList());
            adapter.setOnItemClickListener((v, item, position) -> open(item.getUrl()));
            container.addView(blockList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * The left list shows the categories; tapping one replaces the right grid's items with that
     * category's list.
     */
    private void showLinkage(final LinkageLeftDataModel data) {
        final LinkageLeftAdapter left = new LinkageLeftAdapter(data);
        final LinkageRightAdapter right = new LinkageRightAdapter(requireContext());
        list(R.id.rv_left).setAdapter(left);
        RecyclerView rightList = requireView().findViewById(R.id.recyclerView);
        // The right pane is a fixed three-column grid.
        rightList.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        rightList.setAdapter(right);
        left.setData(data.getList());
        left.setOnItemClickListener((v, item, position) -> right.setData(item.getList()));
        right.setOnItemClickListener((v, item, position) -> open(item.getUrl()));
        // Shows the first category's items before any tap; with no categories the right pane stays
        // empty.
        if (!data.getList().isEmpty()) {
            right.setData(data.getList().get(0).getList());
        }
    }
}
