/*
 * Dialog listing insurance companies by category and name; tapping a row opens the phone dialer
 * with that company's number. The list comes in through newInstance and is kept in a field, and
 * the retained instance keeps it across configuration changes.
 */
package com.sollera.android.activity.accident;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseDialogFragment;
import com.sollera.android.model.AccidentInsuranceCompanyEntity;
import com.sollera.android.widget.MyDividerItemDecoration;

import java.util.List;

public class AccidentInsuranceDialogFragment extends BaseDialogFragment {
    /**
     * Set only by newInstance; creating the fragment any other way leaves it null.
     */
    private List<AccidentInsuranceCompanyEntity> insuranceCompanyEntityList;

    public static AccidentInsuranceDialogFragment newInstance(List<AccidentInsuranceCompanyEntity> insuranceCompanyEntityList) {
        AccidentInsuranceDialogFragment accidentInsuranceDialogFragment = new AccidentInsuranceDialogFragment();
        // The list is kept in a field, not in the arguments bundle. The instance built here is
        // retained across configuration changes so the field survives them.
        accidentInsuranceDialogFragment.insuranceCompanyEntityList = insuranceCompanyEntityList;
        accidentInsuranceDialogFragment.setRetainInstance(true);
        return accidentInsuranceDialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_accident_insurance, container, false);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(new MyDividerItemDecoration(getActivity(), false, false));
        // The adapter is built over the stored list itself, each row showing category and name
        // from item_accident_insurance.
        recyclerView.setAdapter(new BaseQuickAdapter<AccidentInsuranceCompanyEntity, BaseViewHolder>(R.layout.item_accident_insurance, insuranceCompanyEntityList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, AccidentInsuranceCompanyEntity accidentInsuranceCompanyEntity) {
                baseViewHolder
                        .setText(R.id.category_tv, accidentInsuranceCompanyEntity.getCategory())
                        .setText(R.id.name_tv, accidentInsuranceCompanyEntity.getName());
                baseViewHolder.itemView.setOnClickListener(v -> {
                    // Rows without a telephone number ignore taps.
                    if (TextUtils.isEmpty(accidentInsuranceCompanyEntity.getTelephone()))
                        return;
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + accidentInsuranceCompanyEntity.getTelephone()))
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                });
            }
        });

        return view;
    }
}
