/*
 * Notice screen shown before a refund is requested. It loads base data, takes the termination
 * section, and fills the warning and important notes, each as a title line followed by its text.
 * Submit opens the refund form and cancel closes this screen.
 */
package com.sollera.android.activity.easyrent;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.databinding.ActivityEasyRentRefundApplyBinding;
import com.sollera.android.model.BaseData;
import com.sollera.android.service.BaseDataService_;

import java.text.MessageFormat;

public class EasyRentRefundApplyActivity extends BaseActivity {
    private ActivityEasyRentRefundApplyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_easy_rent_refund_apply);
        initToolbar();
        // The notes are filled only when the base data callback fires; until then they keep
        // whatever text the layout gives them.
        addSubscription(BaseDataService_.getInstance_(this).getBaseData(baseData -> {
            BaseData.ResultEntity.EasyRentRefundBaseEntity refundBaseEntity = baseData.getResult().getTermination();
            // MessageFormat "{0}\n{1}" puts title and text on separate lines, e.g. title "Notice"
            // and text "Read this" give "Notice\nRead this".
            binding.warningNoteTv.setText(MessageFormat.format("{0}\n{1}", refundBaseEntity.getWarm().getTitle(), refundBaseEntity.getWarm().getText()));
            binding.importantNoteTv.setText(MessageFormat.format("{0}\n{1}", refundBaseEntity.getImportant().getTitle(), refundBaseEntity.getImportant().getText()));
        }));
    }

    public void onClickSubmit(View view) {
        // Opens the form without finishing this screen, so going back from the form returns here.
        startActivity(EasyRentRefundAcitivity.class);
    }

    public void onClickCancel(View view) {
        finish();
    }
}
