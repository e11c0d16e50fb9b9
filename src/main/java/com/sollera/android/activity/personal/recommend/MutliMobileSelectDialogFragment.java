/*
 * Lists every phone number of one contact, marks the chosen row, and reports the choice through a
 * click listener. Callers set the contact with setContactInfos before the view is built, and set a
 * listener with setOnSelectClickListener for the choice to go anywhere. The first number starts
 * selected, and tapping a row moves the selection and redraws the list. The confirm button
 * dismisses the dialog and passes the chosen number as the tag of the clicked view.
 */
package com.sollera.android.activity.personal.recommend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollera.android.R;
import com.sollera.android.utils.mobilecontacts.ContactInfo;
import com.sollera.android.widget.MyDividerItemDecoration;

public class MutliMobileSelectDialogFragment extends DialogFragment {
    public MutliMobileSelectDialogFragment() {

    }

    public void setContactInfos(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setOnSelectClickListener(View.OnClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }

    /**
     * Set only through setContactInfos. Its phones list is both the adapter's data and the source
     * of the confirmed number.
     */
    ContactInfo                            contactInfo;
    BaseQuickAdapter                       adapter;
    /**
     * Index into contactInfo.phones of the checked row; starting at 0 means the first number is
     * preselected.
     */
    int                                    selectIndex             = 0;
    View.OnClickListener onSelectClickListener;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (contactInfo == null) {
            // Recreated by the framework without setContactInfos, so there is nothing to show.
            dismissAllowingStateLoss();
            return null;
        }
        // Inflating with a null parent means the layout parameters of the layout's root are
        // ignored.
        View root = inflater.inflate(R.layout.dialog_mutli_mobile_select,null);
        RecyclerView recyclerView = root.findViewById(R.id.rv_phones);
        recyclerView.addItemDecoration(new MyDividerItemDecoration(getContext()));
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_mutli_phone, contactInfo.phones) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_phone, item);
                // Compares against the layout position, so the check mark follows selectIndex
                // after each full redraw.
                if(helper.getLayoutPosition() == selectIndex){
                    helper.setImageResource(R.id.iv_selected, R.drawable.btn_checked);
                }else{
                    helper.setImageResource(R.id.iv_selected, R.drawable.btn_check_disable);
                }
            }
        };
        adapter.setOnItemClickListener((adapter, view, position) -> {
            selectIndex = position;
            // The whole list is redrawn so that the previously checked row also loses its mark.
            adapter.notifyDataSetChanged();
        });
        recyclerView.setAdapter(adapter);
        root.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            // An out-of-range index, such as 0 on an empty phones list, makes the button do
            // nothing and the dialog stays open. The same happens when no listener has been set.
            if(selectIndex >= 0 && selectIndex < contactInfo.phones.size()) {
                if (onSelectClickListener != null) {
                    MutliMobileSelectDialogFragment.this.dismiss();
                    // The chosen number travels as the button's tag, so the listener reads it with
                    // v.getTag().
                    v.setTag(contactInfo.phones.get(selectIndex));
                    onSelectClickListener.onClick(v);
                }
            }
        });
        return root;
    }
}
