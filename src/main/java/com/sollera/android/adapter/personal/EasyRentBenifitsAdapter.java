/*
 * Shows benefit map entries as rows, each with the entry's key as text and the benefit's picture
 * loaded by URL into a Fresco drawee view. The caller passes the entries as a list at
 * construction.
 */
package com.sollera.android.adapter.personal;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;
import com.sollera.android.model.PersonalCenter;
import com.sollera.android.utils.StringUtils;

import java.util.List;
import java.util.Map;

public class EasyRentBenifitsAdapter extends BaseQuickAdapter<Map.Entry<String, PersonalCenter.ResultEntity.EasyRentInfoEntity.BenifitEntity>, BaseViewHolder> {

    public EasyRentBenifitsAdapter(List<Map.Entry<String, PersonalCenter.ResultEntity.EasyRentInfoEntity.BenifitEntity>> data) {
        super(R.layout.item_easy_rent_benetfit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map.Entry<String, PersonalCenter.ResultEntity.EasyRentInfoEntity.BenifitEntity> item) {

        helper.setText(R.id.benefits_key_tv, item.getKey());
        SimpleDraweeView pic_sdr = helper.getView(R.id.pic_sdr);

        PersonalCenter.ResultEntity.EasyRentInfoEntity.BenifitEntity valueEntity = item.getValue();
        // Prefers the v4 picture URL and falls back to the v3 one only when v4 is blank. A null
        // entry value throws here, so every entry needs a non-null value.
        String pic = StringUtils.isBlank(valueEntity.getPic_v4())?valueEntity.getPic_v3():valueEntity.getPic_v4();
        pic_sdr.setImageURI(pic);
    }
}
