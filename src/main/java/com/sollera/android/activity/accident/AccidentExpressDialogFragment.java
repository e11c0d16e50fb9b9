/*
 * Lets the user choose courier or self delivery for an accident and enter a tracking number, then
 * returns the choice to the host. The starting values travel through the arguments bundle into
 * fields in onCreate, and onAttach throws unless the host implements
 * OnExpressUpdateSubmitListener. onCreateView wires three clicks: the two option clicks flip
 * self_deliver and redraw through setView, and the submit click validates the input and calls the
 * listener before dismissing.
 */
package com.sollera.android.activity.accident;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.sollera.android.R;
import com.sollera.android.databinding.FragmentDialogAccidentExpressBinding;
import com.sollera.android.utils.DisplayUtils;
import com.sollera.android.utils.ToastUtils;

public class AccidentExpressDialogFragment extends DialogFragment {
    private FragmentDialogAccidentExpressBinding binding;

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the dialog is
     * attached.
     */
    private OnExpressUpdateSubmitListener listener;

    /**
     * Working copy of the choice, flipped by the option clicks; it reaches the host only on
     * submit.
     */
    private boolean self_deliver = false;
    private String express_no;

    public static AccidentExpressDialogFragment newInstance(String express_no, boolean self_deliver) {
        AccidentExpressDialogFragment fragment = new AccidentExpressDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean("self_deliver", self_deliver);
        args.putString("express_no", express_no);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From the arguments, so a dialog the system recreates shows them too.
        self_deliver = requireArguments().getBoolean("self_deliver");
        express_no = requireArguments().getString("express_no");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnExpressUpdateSubmitListener) {
            listener = (OnExpressUpdateSubmitListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_accident_express, container, false);
        // Called in onCreateView, before DialogFragment sets the dialog's content, which
        // requestWindowFeature requires.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        initData(binding);
        setView();
        return binding.getRoot();
    }

    private void initData(FragmentDialogAccidentExpressBinding binding) {
        binding.deliverExpressTv.setOnClickListener(v -> {
            self_deliver = false;
            setView();
        });
        binding.deliverSelfTv.setOnClickListener(v -> {
            self_deliver = true;
            setView();
        });
        binding.submitBtn.setOnClickListener(v -> updateAccidentExpressInfo());
    }

    private void setView(){
        binding.deliverExpressTv.setCompoundDrawablesWithIntrinsicBounds(self_deliver?R.drawable.btn_uncheck:R.drawable.btn_checked,0 , 0,0);
        binding.deliverSelfTv.setCompoundDrawablesWithIntrinsicBounds(self_deliver?R.drawable.btn_checked:R.drawable.btn_uncheck,0 , 0,0);
        // Refills the field from express_no on every redraw, so text typed before switching
        // options is replaced by the starting number.
        binding.expressNoEt.setText(express_no);
        binding.expressNoEt.setVisibility(self_deliver?View.GONE:View.VISIBLE);
        binding.lineV.setVisibility(self_deliver?View.GONE:View.VISIBLE);
    }

    /**
     * With self delivery chosen, any typed text is dropped and null is sent. With courier chosen,
     * an empty field shows a toast and leaves the dialog open, so the host never receives an empty
     * courier number.
     */
    private void updateAccidentExpressInfo(){
        String expressNo = binding.expressNoEt.getText().toString();
        if (self_deliver){
            expressNo = null;
        }else if(TextUtils.isEmpty(expressNo)){
            ToastUtils.showShort("快递单号不能为空");
            return;
        }

        listener.onExpressUpdateSubmit(expressNo, self_deliver);
        // dismissAllowingStateLoss avoids an exception when the host's state is already saved.
        dismissAllowingStateLoss();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Width is the screen width from DisplayUtils less dip2px(80); the height keeps the
        // window's current value.
        getDialog().getWindow().setLayout(DisplayUtils.getWidthPx() - DisplayUtils.dip2px(80), getDialog().getWindow().getAttributes().height);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface OnExpressUpdateSubmitListener {
        void onExpressUpdateSubmit(String express_no, boolean self_deliver);
    }

}
