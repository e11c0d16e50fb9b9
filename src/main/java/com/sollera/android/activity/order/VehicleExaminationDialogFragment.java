/*
 * Shows one vehicle examination item in a dialog, either its take side or its return side as
 * chosen by isTakeCar. After the views are bound, afterViews fills in the header, the status, an
 * optional note and the first photo, and tapping the full-picture link opens that photo in
 * FullPicktureActivity_.
 */
package com.sollera.android.activity.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;
import com.sollera.android.activity.base.FullPicktureActivity_;
import com.sollera.android.model.VehicleExaminationDetailEntity;
import com.sollera.android.utils.ListUtils;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_dialog_vehicle_examination)
public class VehicleExaminationDialogFragment extends DialogFragment {

    @FragmentArg
    boolean isTakeCar;

    @FragmentArg
    VehicleExaminationDetailEntity.ResultEntity.VehicleExaminationsEntity.ItemsEntity itemsEntity;

    @ViewById
    TextView name_tv;
    @ViewById
    TextView status_tv;
    @ViewById
    TextView note_tv;
    @ViewById
    SimpleDraweeView car_image_sdr;
    @ViewById
    TextView go_full_picture_tv;

    private List<String> pics;

    @AfterViews
    void afterViews() {
        // Without an item nothing is filled in, and the layout keeps its default contents.
        if (itemsEntity == null)
            return;

        // isTakeCar picks the label and the take_ or return_ getters together; for example, false
        // gives the second label with getReturn_status, getReturn_note and getReturn_pics.
        String type = isTakeCar ? "取车" : "还车";
        String status = isTakeCar ? itemsEntity.getTake_status() : itemsEntity.getReturn_status();

        String note;
        if (isTakeCar) {
            note = itemsEntity.getTake_note();
        } else {
            note = itemsEntity.getReturn_note();
        }

        pics = isTakeCar ? itemsEntity.getTake_pics() : itemsEntity.getReturn_pics();

        name_tv.setText(type + "-" + itemsEntity.getParent_name() + "-" + itemsEntity.getName());
        status_tv.setText(status);
        // One of two opaque ARGB colours, picked by isDifference_status.
        status_tv.setTextColor(itemsEntity.isDifference_status() ? 0xfff10009 : 0xff58c506);

        // The note and picture views are only ever made visible here, never hidden, so when they
        // are empty the layout's default visibility applies.
        if (!TextUtils.isEmpty(note)) {
            note_tv.setVisibility(View.VISIBLE);
            note_tv.setText(note);
        }

        if (!ListUtils.isEmpty(pics)) {
            car_image_sdr.setVisibility(View.VISIBLE);
            car_image_sdr.setImageURI(pics.get(0));
            go_full_picture_tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens only the first picture and relies on this link being shown only when pics has at least
     * one entry.
     */
    @Click
    protected void go_full_picture_tv() {
        FullPicktureActivity_
                .intent(this)
                .url(pics.get(0))
                .start();
    }
}
