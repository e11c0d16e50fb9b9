/*
 * Builds a bottom dialog in code, with a path line above a list. Each tap on an area either opens
 * that area's children or, at the third pick or at an area without children, hands the picks to
 * the listener. show resets the picks and lists the provider's provinces. The Selector keeps the
 * current level so that a tapped position maps back to its area.
 */
package com.sollera.android.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom dialog to pick an address step by step: province, then city, then county. When the
 * county (or the last level there is) is picked, the listener gets the chosen areas.
 */
public class AddressDialog extends Dialog {

    public interface OnAddressSelectedListener {
        void onAddressSelected(AddressProvider.Area province, AddressProvider.Area city, AddressProvider.Area county, AddressProvider.Area street);
    }

    public final Selector selector;
    private OnAddressSelectedListener listener;

    public AddressDialog(Context context) {
        super(context);
        // Must come before setContentView; the framework rejects feature requests once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        selector = new Selector(context);
        setContentView(selector.layout);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Height is 60% of the screen, e.g. 1200 px on a 2000 px tall display.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (context.getResources().getDisplayMetrics().heightPixels * 0.6f));
        }
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        selector.chosen.clear();
        // Without a provider the list opens empty.
        selector.showLevel(selector.provider == null ? new ArrayList<>() : selector.provider.provinces());
        super.show();
    }

    /** The title line (the path chosen so far) and the list of the current level. */
    public class Selector {
        final LinearLayout layout;
        final TextView pathTv;
        final ListView listView;
        AddressProvider provider;
        private final List<AddressProvider.Area> chosen = new ArrayList<>();
        /**
         * The list the adapter shows; the item listener indexes it with the tapped position, which
         * matches because the names are built from it in the same order.
         */
        private List<AddressProvider.Area> level = new ArrayList<>();

        Selector(Context context) {
            layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundColor(0xFFFFFFFF);
            pathTv = new TextView(context);
            pathTv.setText("请选择");
            int pad = DisplayUtils.dip2px(12);
            pathTv.setPadding(pad, pad, pad, pad);
            layout.addView(pathTv);
            listView = new ListView(context);
            layout.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            listView.setOnItemClickListener((parent, view, position, id) -> choose(level.get(position)));
        }

        public void setAddressProvider(AddressProvider provider) {
            this.provider = provider;
        }

        void showLevel(List<AddressProvider.Area> areas) {
            level = areas;
            List<String> names = new ArrayList<>();
            for (AddressProvider.Area area : areas) {
                names.add(area.name);
            }
            listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
            StringBuilder path = new StringBuilder();
            for (AddressProvider.Area area : chosen) {
                path.append(area.name).append("  ");
            }
            pathTv.setText(path.append("请选择").toString());
        }

        private void choose(AddressProvider.Area area) {
            chosen.add(area);
            // E.g. a province without children ends the pick at once, and a county (the third
            // pick) ends it whatever children it holds.
            if (chosen.size() < 3 && !area.children.isEmpty()) {
                showLevel(area.children);
                return;
            }
            if (listener != null) {
                // Missing levels arrive as areas with an empty name, never null; the dialog is not
                // dismissed here.
                listener.onAddressSelected(get(0), get(1), get(2), get(3));
            }
        }

        private AddressProvider.Area get(int index) {
            return index < chosen.size() ? chosen.get(index) : new AddressProvider.Area("");
        }
    }
}
