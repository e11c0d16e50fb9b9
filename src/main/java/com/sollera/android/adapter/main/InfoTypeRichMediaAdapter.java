/*
 * ListView adapter over TextKeywords entries: it reuses a recycled InfoTypeRichMediaItemView when
 * given one, builds a new one otherwise, and binds item i to it.
 */
package com.sollera.android.adapter.main;

import android.view.View;
import android.view.ViewGroup;

import com.sollera.android.adapter.base.SimpleBaseAdapter;
import com.sollera.android.model.Info;

import org.androidannotations.annotations.EBean;

@EBean
public class InfoTypeRichMediaAdapter extends SimpleBaseAdapter<Info.TextKeywordsList.TextKeywords> {

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        InfoTypeRichMediaItemView infoTypeRichMediaItemView;
        // A non-null recycled view is cast directly, which holds while the list only shows rows
        // this adapter built.
        if (view == null)
            infoTypeRichMediaItemView = InfoTypeRichMediaItemView_.build(context);
        else
            infoTypeRichMediaItemView = (InfoTypeRichMediaItemView) view;
        infoTypeRichMediaItemView.bind(getItem(i));
        return infoTypeRichMediaItemView;
    }
}
