/*
 * Row for one keyword result in the rich-media list: bind shows its title and thumbnail and keeps
 * the entry for the tap handler, which opens the Android extended target when isUrlExtended()
 * holds and the plain URL in ADWebViewActivity otherwise.
 */
package com.sollera.android.adapter.main;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;
import com.sollera.android.activity.main.ADWebViewActivity;
import com.sollera.android.model.Info;
import com.sollera.android.service.InfoService;
import com.sollera.android.utils.ArgUtils;
import com.sollera.android.utils.ExceptionUtils;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.info_type_rich_media_item)
public class InfoTypeRichMediaItemView extends RelativeLayout {
    public InfoTypeRichMediaItemView(Context context) {
        super(context);
        this.context = context;
    }

    Info.TextKeywordsList.TextKeywords model;

    @Bean
    InfoService infoService;

    Context context;

    @Bean
    ArgUtils argUtils;

    @ViewById
    LinearLayout layout;

    @ViewById
    TextView textView;

    @ViewById
    SimpleDraweeView imageView;

    public void bind(Info.TextKeywordsList.TextKeywords model) {
        // A null model is ignored, so a recycled row keeps showing and acting on its previous
        // entry.
        if (model != null) {
            this.model = model;
            textView.setText(model.getTitle());
            // getThumb() is expected to be non-null; bind has no try, so a null thumb throws out
            // to the adapter's getView.
            imageView.setImageURI(model.getThumb().getUrl());
        }
    }

    @Click
    void layout() {
        try {
            if (model.isUrlExtended()) {
                try {
                    argUtils.startActivityForPush(context, model.getUrlExtended().getAndroid());
                } catch (Exception e) {
                    // A failed extended launch is only printed here; no fallback screen or
                    // sendEmailForInfo call follows.
                    e.printStackTrace();
                }
            } else {
                ADWebViewActivity.startActivity(context, model.getUrl());
            }
        } catch (Exception e) {
            ExceptionUtils.printAndUpload(e);
        }
    }
}
