/*
 * Lists phone contacts under section headers, each row with a recommend button. Tapping the button
 * opens a dialog to choose among several numbers, or with a single number tags the clicked view
 * with it and calls the shared select listener. Either way the listener is expected to read the
 * number from the view it receives.
 */
package com.sollera.android.adapter.personal;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollera.android.R;
import com.sollera.android.activity.personal.recommend.MobileContactSection;
import com.sollera.android.activity.personal.recommend.MutliMobileSelectDialogFragment;

import java.util.List;

public class MobileContactsAdapter extends BaseSectionQuickAdapter<MobileContactSection, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Receives the chosen number through the view's tag; when it is null, a tap on a single-number
     * contact does nothing.
     */
    View.OnClickListener onSelectClickListener;

    public MobileContactsAdapter(List<MobileContactSection> data, View.OnClickListener onSelectClickListener) {
        super(R.layout.item_content_mobile_contact, R.layout.item_head_mobile_contact, data);
        // The adapter registers itself, so child clicks from the recommend button arrive in
        // onItemChildClick.
        setOnItemChildClickListener(this);

        this.onSelectClickListener = onSelectClickListener;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MobileContactSection item) {
        helper.setText(R.id.tv_head_title, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, MobileContactSection item) {
        helper.setText(R.id.tv_contact_name, item.t.name);
        // Makes the recommend button report child clicks for this row's position.
        helper.addOnClickListener(R.id.tv_to_recommend);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // More than one number opens the picker dialog and hands it the same listener. Otherwise
        // the first number is used directly, so each contact needs at least one phone when a
        // listener is set.
        if (getData().get(position).t.phones.size()>1) {
            MutliMobileSelectDialogFragment mutliMobileSelectDialogFragment = new MutliMobileSelectDialogFragment();
            mutliMobileSelectDialogFragment.setContactInfos(getData().get(position).t);
            mutliMobileSelectDialogFragment.setOnSelectClickListener(onSelectClickListener);
            // mContext must be a FragmentActivity; the adapter's simple class name serves as the
            // fragment tag.
            mutliMobileSelectDialogFragment.show(((FragmentActivity)mContext).getSupportFragmentManager(),MobileContactsAdapter.class.getSimpleName());
        } else {
            if (onSelectClickListener != null){
                view.setTag(getData().get(position).t.phones.get(0));
                onSelectClickListener.onClick(view);
            }
        }
    }
}
