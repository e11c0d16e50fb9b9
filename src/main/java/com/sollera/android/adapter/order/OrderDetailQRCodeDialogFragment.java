/*
 * Shows a dialog with one image loaded from a URL. showDialog stores the URL in the arguments
 * bundle, onCreate reads it back into qrcode_url, and onCreateView inflates the binding layout and
 * passes the URL to the image view. Keeping the URL in the arguments lets it survive the fragment
 * being recreated.
 */
package com.sollera.android.adapter.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseDialogFragment;
import com.sollera.android.databinding.FragmentDialogOrderDetailQrcodeBinding;

public class OrderDetailQRCodeDialogFragment extends BaseDialogFragment {

    private String qrcode_url;

    public OrderDetailQRCodeDialogFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The key must match the one written in showDialog. Without arguments the field stays
            // null, and the image view is given null.
            qrcode_url = getArguments().getString("ARG_URL");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentDialogOrderDetailQrcodeBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_order_detail_qrcode, container, false);
        binding.simpleDraweeView.setImageURI(qrcode_url);
        return binding.getRoot();
    }


    public static void showDialog(@NonNull FragmentManager fragmentManager,String url) {
        OrderDetailQRCodeDialogFragment fragment = new OrderDetailQRCodeDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("ARG_URL", url);
        fragment.setArguments(args);
        fragment.show(fragmentManager, "OrderDetailQRCodeDialogFragment");
    }
}
