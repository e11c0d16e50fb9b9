/*
 * Dialog asking for a referrer's phone number. Cancel only dismisses. Confirm checks the trimmed
 * input with NumberUtils.isNotPhoneNumber; on failure it shows a toast and stays open. Otherwise
 * it dismisses and passes the number to the caller's listener as the confirm button's tag.
 */
package com.sollera.android.activity.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.sollera.android.R;
import com.sollera.android.utils.DisplayUtils;
import com.sollera.android.utils.NumberUtils;

public class ReferrerDialogFragment extends DialogFragment {

    /**
     * Set only through newInstance and not kept in the arguments, so it is null after the system
     * recreates the dialog.
     */
    private View.OnClickListener onClickListener;

    public static ReferrerDialogFragment newInstance(View.OnClickListener onClickListener) {
        ReferrerDialogFragment dialog = new ReferrerDialogFragment();
        dialog.onClickListener = onClickListener;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (onClickListener == null) {
            // Recreated by the system without its listener, so no referrer could reach the caller.
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_referrer_input,container,false);
        view.findViewById(R.id.negative_btn).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.positive_btn).setOnClickListener(v -> {
            EditText et_content = view.findViewById(R.id.et_content);
            String referrer = et_content.getText().toString().trim();
            //手机号
            if (NumberUtils.isNotPhoneNumber(referrer)){
                Toast.makeText(getContext(), R.string.notPhoneNumber, Toast.LENGTH_SHORT).show();
                return;
            }
            dismissAllowingStateLoss();
            if (onClickListener != null) {
                // The caller reads the number from the clicked view's tag as a String.
                v.setTag(referrer);
                onClickListener.onClick(v);
            }
        });

        //去掉dialog的标题，需要在setContentView之前
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置背景透明
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Width becomes screen width minus 80dp; the height keeps its current value.
        getDialog().getWindow().setLayout(DisplayUtils.getWidthPx()- DisplayUtils.dip2px(80),getDialog().getWindow().getAttributes().height);
    }
}
