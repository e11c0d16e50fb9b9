/*
 * Bottom sheet with one snapping list of fifteen licence classes; confirming passes the class in
 * the selected row to the listener and closes the sheet. The list has a null at both ends that
 * renders blank, so A1 and P can reach the selected row.
 */
package com.sollera.android.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollera.android.R;
import com.rey.material.app.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectDriverClassBottomSheetDialog extends BottomSheetDialog {


    private final String[] driver_class = {"A1", "A2", "A3", "B1", "B2", "C1", "C2", "C3", "C4", "D", "E", "F", "M", "N", "P"};

    RecyclerView driver_class_rv;
    private OnSubmitListener onSubmitListener;

    private List<String> driver_classes;
    public SelectDriverClassBottomSheetDialog(@NonNull Context context) {
        super(context);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_driver_class_bottom_sheet);
        init();
    }

    private void init() {
        driver_class_rv = findViewById(R.id.driver_class_rv);
        findViewById(R.id.submit_tv).setOnClickListener(view -> submit());
        findViewById(R.id.cancel_tv).setOnClickListener(view -> dismiss());
        initDatas();
        setRecyclerView(driver_class_rv, driver_classes, "");
    }

    private void initDatas() {
        // Builds 17 entries: null, the 15 classes in array order, then null.
        List<String> list = Arrays.asList(driver_class);
        driver_classes = new ArrayList<>();
        driver_classes.add(null);
        driver_classes.addAll(list);
        driver_classes.add(null);
    }


    void submit() {
        // The row just above the last visible one counts as selected; a last visible position of 3
        // gives index 2, which is "A2".
        int index = ((LinearLayoutManager) driver_class_rv.getLayoutManager()).findLastVisibleItemPosition()-1;
        String driverClass = driver_classes.get(index);
        if (null != onSubmitListener) {
            onSubmitListener.onSumbit(driverClass);
        }
        dismiss();
    }

    private void setRecyclerView(RecyclerView view, List<String> list, String item_name) {
        BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_real_name_dialog, list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // Null pads show as empty text.
                helper.setText(R.id.certification_type_tv, null == item ? "" : item );
            }
        };
        // Snapping stops the list with a whole row in place before submit reads it.
        new LinearSnapHelper().attachToRecyclerView(view);
        view.setAdapter(baseQuickAdapter);
    }

    public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }

    public interface OnSubmitListener {
        void onSumbit(String driverClass);
    }
}
