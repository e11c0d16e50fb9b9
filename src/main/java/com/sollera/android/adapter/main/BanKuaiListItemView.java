/*
 * Shows one entry as a row of cover image, name and intro; the three views are filled by the
 * generated subclass before bind can use them.
 */
package com.sollera.android.adapter.main;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;
import com.sollera.android.model.BanKuai;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.main_ban_kuai_list_item)
public class BanKuaiListItemView extends RelativeLayout {

    @ViewById
    SimpleDraweeView image;
    @ViewById
    TextView name;
    @ViewById
    TextView memo;

    public BanKuaiListItemView(Context context) {
        super(context);
    }

    public void bind(BanKuai.ResultEntity model) {
        // A null entry is skipped, so a reused row keeps the previous entry's content.
        if (model != null) {
            image.setImageURI(model.getShow_cover_pic_url());
            name.setText(model.getName());
            memo.setText(model.getIntro());
        }
    }
}
