/*
 * Renders one Info.ResultEntity as a list row, showing either a text-template section or a
 * keywords section, and routes taps to link or detail screens. bind stores the model in a field
 * that the click handlers imageView11, layout32 and layout22 read later, so they act on whatever
 * the row last showed. For keyword entries with two or more results, the first result fills the
 * header image and the rest go to infoTypeRichMediaAdapter, which feeds the nested richMediaList.
 * A long press on template text posts a ClipboradTxt event on the default EventBus with the text
 * and the view's screen center. Exceptions are passed to ExceptionUtils.printAndUpload rather than
 * thrown.
 */
package com.sollera.android.adapter.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;
import com.sollera.android.activity.main.ADWebViewActivity;
import com.sollera.android.activity.personal.TextShowActivity;
import com.sollera.android.model.ClipboradTxt;
import com.sollera.android.model.Info;
import com.sollera.android.service.InfoService;
import com.sollera.android.utils.ArgUtils;
import com.sollera.android.utils.ExceptionUtils;
import com.sollera.android.utils.TimeUtils;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

@EViewGroup(R.layout.info_item)
public class InfoItemView extends RelativeLayout {
    public InfoItemView(Context context) {
        super(context);
        this.context = context;
    }

    Context context;

    /**
     * Adapter for the nested richMediaList; each keywords bind with two or more results replaces
     * all of its items.
     */
    @Bean
    InfoTypeRichMediaAdapter infoTypeRichMediaAdapter;

    @ViewById
    LinearLayout layout01, layout11, layout21, layout22, layout31, layout32;

    @ViewById
    TextView textView11, textView21, textView22, textView24, textView25, textView26, textView31,
            textView32, textView35, textView211, textView210;

    @ViewById
    SimpleDraweeView imageView11, imageView34;

    @ViewById
    ListView richMediaList;

    /**
     * Last entity passed to bind; null until the first bind, so a click before it throws inside
     * the handler's try and is only reported.
     */
    Info.ResultEntity model;

    @Bean
    InfoService infoService;

    @Bean
    ArgUtils argUtils;

    /**
     * layout01 follows isShowLayout1. "text_template_no" shows layout21. "text_keywords" shows
     * layout11 when there are two or more results and layout31 when there is exactly one. Any
     * other type, or a null or empty keyword list, hides all three sections.
     * Exceptions are reported instead of thrown, so one bad model does not stop the list
     * from drawing.
     */
    public void bind(Info.ResultEntity model) {
        try {
            this.model = model;
            if (model.isShowLayout1()) {
                layout01.setVisibility(View.VISIBLE);
            } else {
                layout01.setVisibility(View.GONE);
            }
            // All three sections are hidden first so a recycled row never keeps the section of its
            // previous model; each branch then reveals at most one.
            layout11.setVisibility(View.GONE);
            layout21.setVisibility(View.GONE);
            layout31.setVisibility(View.GONE);
            if ("text_template_no".equals(model.getContent_type())) {
                layout11.setVisibility(View.GONE);
                layout21.setVisibility(View.VISIBLE);
                layout31.setVisibility(View.GONE);

                textView21.setText(TimeUtils.getDateForInfo(model.getCreated_at()));
                textView22.setText(model.getTitle());
                textView24.setText(model.getTextTemplateNo().getMessage_title());
                textView25.setText(model.getTextTemplateNo().getMessage_content());
                textView26.setText(model.getTextTemplateNo().getNotice_title());
                textView210.setText(model.getTextTemplateNo().getNotice_content());
                // Listeners are attached on every template bind; doing it again only replaces them
                // with the same listener objects.
                setViewClipListener();
            } else if ("text_keywords".equals(model.getContent_type())) {
                // With results [a, b, c], a fills imageView11 and [b, c] go to the adapter; with
                // [a] only layout31 shows; with an empty or null list no section shows.
                if (model.getTextKeywordsList() != null &&
                        model.getTextKeywordsList().getResult() != null &&
                        model.getTextKeywordsList().getResult().size() > 1) {
                    layout11.setVisibility(View.VISIBLE);
                    layout21.setVisibility(View.GONE);
                    layout31.setVisibility(View.GONE);

                    textView11.setText(TimeUtils.getDateForInfo(model.getCreated_at()));
                    Info.TextKeywordsList.TextKeywords textKeywords = model.getTextKeywordsList().getResult().get(0);
                    imageView11.setImageURI(textKeywords.getThumb().getUrl());

                    richMediaList.setAdapter(infoTypeRichMediaAdapter);
                    // subList(1, size) skips the header entry, so for size 3 the adapter gets the
                    // entries at indices 1 and 2.
                    infoTypeRichMediaAdapter.replaceAll(model.getTextKeywordsList().getResult().subList(1, model.getTextKeywordsList().getResult().size()));
                } else if (model.getTextKeywordsList() != null &&
                        model.getTextKeywordsList().getResult() != null &&
                        model.getTextKeywordsList().getResult().size() == 1) {
                    layout11.setVisibility(View.GONE);
                    layout21.setVisibility(View.GONE);
                    layout31.setVisibility(View.VISIBLE);

                    textView31.setText(TimeUtils.getDateForInfo(model.getCreated_at()));
                    textView32.setText(model.getTitle());
                    Info.TextKeywordsList.TextKeywords textKeywords = model.getTextKeywordsList().getResult().get(0);
                    imageView34.setImageURI(textKeywords.getThumb().getUrl());
                }
            }

        } catch (Exception e) {
            // Views updated before the exception keep their new values, so the row may show a
            // partly filled section.
            ExceptionUtils.printAndUpload(e);
        }
    }

    // Posts the long-pressed text together with the view's on-screen center
    View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            // getLocationOnScreen gives the top-left corner, and half the width and height are
            // added, so a 200x40 view at (10, 300) reports (110, 320).
            int location[] = new int[2];
            view.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            int px = x + view.getWidth() / 2;
            int py = y + view.getHeight() / 2;
            EventBus.getDefault().post(new ClipboradTxt(((TextView) view).getText().toString(), px, py));
            // Returning true consumes the long press, so the click listener on the same view does
            // not also fire.
            return true;
        }
    };

    /**
     * Tapping template text behaves like tapping layout22: open the extended target, or fall back
     * to the text screen.
     */
    View.OnClickListener onClickListenerToDetail = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            layout22();
        }
    };

    /**
     * Only textView21, textView25 and textView210 get copy-on-long-press and tap-to-detail; the
     * other template fields get neither.
     */
    private void setViewClipListener() {
        textView21.setOnLongClickListener(onLongClickListener);
        textView25.setOnLongClickListener(onLongClickListener);
        textView210.setOnLongClickListener(onLongClickListener);
        textView21.setOnClickListener(onClickListenerToDetail);
        textView25.setOnClickListener(onClickListenerToDetail);
        textView210.setOnClickListener(onClickListenerToDetail);
    }

    /**
     * Always opens result 0: its Android extended target when isUrlExtended() holds, otherwise its
     * plain URL in ADWebViewActivity. If the extended launch throws, infoService.sendEmailForInfo
     * is called with the row's model instead, and no screen is opened.
     */
    @Click
    void imageView11() {
        try {
            Info.TextKeywordsList.TextKeywords textKeywords = model.getTextKeywordsList().getResult().get(0);
            if (textKeywords.isUrlExtended()) {
                try {
                    argUtils.startActivityForPush(context, textKeywords.getUrlExtended().getAndroid());
                } catch (Exception e) {
                    infoService.sendEmailForInfo(context, model);
                }
            } else {
                ADWebViewActivity.startActivity(context, textKeywords.getUrl());
            }
        } catch (Exception e) {
            ExceptionUtils.printAndUpload(e);
        }
    }

    /**
     * Same routing as imageView11, used by the single-result layout31, where result 0 is the only
     * entry.
     */
    @Click
    void layout32() {
        try {
            Info.TextKeywordsList.TextKeywords textKeywords = model.getTextKeywordsList().getResult().get(0);
            if (textKeywords.isUrlExtended()) {
                try {
                    argUtils.startActivityForPush(context, textKeywords.getUrlExtended().getAndroid());
                } catch (Exception e) {
                    infoService.sendEmailForInfo(context, model);
                }
            } else {
                ADWebViewActivity.startActivity(context, textKeywords.getUrl());
            }
        } catch (Exception e) {
            ExceptionUtils.printAndUpload(e);
        }
    }

    /**
     * Tries the template's extended Android target first; on any failure it opens TextShowActivity
     * with the row's visible text and also calls infoService.sendEmailForInfo.
     */
    @Click
    void layout22() {
        try {
            argUtils.startActivityForPush(context, model.getTextExtended().getAndroid());
        } catch (Exception e) {
            Intent intent = new Intent(getContext(), TextShowActivity.class);
            intent.putExtra("text", appendInfoText(model));
            getContext().startActivity(intent);
            infoService.sendEmailForInfo(context, model);
        }
    }

    /**
     * The text is read from the template views, not from resultEntity, so it matches what bind
     * last displayed, in the order date, title, message title, message content, notice title,
     * notice content.
     */
    private String appendInfoText(Info.ResultEntity resultEntity) {
        StringBuffer sb = new StringBuffer();
        appendWithoutEmpty(sb, textView21);
        appendWithoutEmpty(sb, textView22);
        appendWithoutEmpty(sb, textView24);
        appendWithoutEmpty(sb, textView25);
        appendWithoutEmpty(sb, textView26);
        appendWithoutEmpty(sb, textView210);
        return sb.toString();
    }

    private StringBuffer appendWithoutEmpty(StringBuffer sb, TextView textView) {
        // Empty views are skipped and each kept one ends in a newline, so with only the title "T"
        // and notice content "C" set the result is "T\nC\n".
        if (!textView.getText().toString().isEmpty()) {
            sb.append(textView.getText().toString() + "\n");
            return sb;
        }
        return sb;
    }
}
