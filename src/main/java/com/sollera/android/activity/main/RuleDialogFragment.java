/*
 * Non-cancelable dialog that shows protocol rules and makes the user agree or leave. showDialog
 * packs the rules into the arguments and shows the fragment, and onCreate reads them back.
 * onCreateView binds the title and the styled, scrollable content and wires both buttons. onAttach
 * requires the host to implement AgreenListener, which receives the agree callback, while
 * disagreeing finishes the host activity.
 */
package com.sollera.android.activity.main;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseDialogFragment;
import com.sollera.android.databinding.FragmentDialogRuleBinding;
import com.sollera.android.model.BaseData;

public class RuleDialogFragment extends BaseDialogFragment {
    /**
     * Key shared by showDialog when storing the rules and onCreate when reading them.
     */
    private static final String ARG_SERIALIZABLE = "ARG_SERIALIZABLE";
    private BaseData.ResultEntity.ProtocolProtectionInstructionsEntity rules;
    private AgreenListener agreenListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Rules are only present when the dialog is created through showDialog, and onCreateView
        // dereferences them without a check.
        if (getArguments() != null) {
            rules = (BaseData.ResultEntity.ProtocolProtectionInstructionsEntity) getArguments().getSerializable(ARG_SERIALIZABLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentDialogRuleBinding binding = DataBindingUtil.inflate(inflater,R.layout.fragment_dialog_rule, container, false);

        // With cancel disabled, back presses and outside taps do not close the dialog; only the
        // two buttons do.
        setCancelable(false);
        binding.disagreeTv.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        binding.agreeTv.setOnClickListener(v -> {
            // The dialog is dismissed before the host is told, so the agree callback runs with the
            // dialog already closing.
            dismissAllowingStateLoss();
            agreenListener.onAgree();
        });

        binding.titleTv.setText(rules.getTitle());
        // ScrollingMovementMethod lets long rule text scroll inside the TextView.
        binding.contentTv.setMovementMethod(new ScrollingMovementMethod());
        binding.contentTv.addStyle(rules.getContent(), rules.getKeywords());

        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so agreenListener is set before the agree button can
        // be tapped. A host that does not implement the interface makes the attach fail with a
        // RuntimeException.
        if (context instanceof AgreenListener) {
            agreenListener = (AgreenListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement AgreenListener");
        }
    }


    public static void showDialog(FragmentManager fragmentManager, BaseData.ResultEntity.ProtocolProtectionInstructionsEntity rules) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_SERIALIZABLE, rules);
        RuleDialogFragment ruleDialogFragment = new RuleDialogFragment();
        ruleDialogFragment.setArguments(bundle);
        // The fixed tag names this fragment in the fragment manager.
        ruleDialogFragment.show(fragmentManager, "RuleDialogFragment");
    }

    /**
     * 必须实现此接口,在调用时会进行强制转换,否则抛出异常
     */
    public interface AgreenListener {
        void onAgree();
    }

}
