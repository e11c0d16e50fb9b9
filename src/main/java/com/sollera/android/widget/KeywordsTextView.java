package com.sollera.android.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.sollera.android.activity.base.PlainTextOrUrlWebAcitivty;
import com.sollera.android.model.BaseData;

import java.util.List;

/**
 * Text of a rule or agreement in which each keyword (for example 《用户协议》) is a link: a tap
 * opens the keyword's url in the web page screen, titled with the keyword.
 */
public class KeywordsTextView extends AppCompatTextView {

    private static final int LINK_COLOR = 0xFF418BE8;

    public KeywordsTextView(Context context) {
        super(context);
    }

    public KeywordsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeywordsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows content with every occurrence of each keyword's name linked to its url. A keyword
     * without a name or url, or one the content does not contain, is skipped.
     */
    public void addStyle(String content, List<BaseData.ResultEntity.ProtocolProtectionInstructionsEntity.KeywordsEntity> keywords) {
        String text = content == null ? "" : content;
        SpannableString spannable = new SpannableString(text);
        boolean linked = false;
        if (keywords != null) {
            for (final BaseData.ResultEntity.ProtocolProtectionInstructionsEntity.KeywordsEntity keyword : keywords) {
                if (keyword == null || TextUtils.isEmpty(keyword.getName()) || TextUtils.isEmpty(keyword.getUrl())) {
                    continue;
                }
                int start = text.indexOf(keyword.getName());
                while (start >= 0) {
                    int end = start + keyword.getName().length();
                    spannable.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            PlainTextOrUrlWebAcitivty.startActivity(widget.getContext(), keyword.getName(), keyword.getUrl());
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setColor(LINK_COLOR);
                            ds.setUnderlineText(false);
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    linked = true;
                    start = text.indexOf(keyword.getName(), end);
                }
            }
        }
        if (linked) {
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        setText(spannable);
    }
}
