/*
 * Shows a ListView of common questions as an accordion: each row has a numbered question and its
 * answer, and at most one answer is open at a time. Which answer is open is kept in a set of
 * question ids rather than in the rows, so recycled rows are redrawn from that set on each
 * getView. A row click toggles the id and redraws the list. A long press on an answer opens a
 * dialog that passes the answer text to the chat presenter for copying.
 */
package com.quavenia.ui.view.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavenia.im.chat.common.entity.JXCommonQuestion;
import com.quavenia.ui.R;
import com.quavenia.ui.presenter.JXChatPresenter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class JXCommonQuestionListAdapter extends JXBasicAdapter<JXCommonQuestion, ListView> {
    /**
     * Holds at most one id, because switchQuestion clears the set before adding; keying by id
     * makes the open state follow the question, not its position.
     */
    private Set<String> openQuestionCache = new HashSet<>();  //存储展开的常见问题id
    private LayoutInflater mInflater;
    private JXChatPresenter chatPresenter; //用来复制answer

    public JXCommonQuestionListAdapter(Context mContext, List<JXCommonQuestion> list, JXChatPresenter chatPresenter) {
        super(mContext, list);
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.chatPresenter=chatPresenter;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so every view property below is set on each call, not only on
        // inflate.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.jx_common_question_item,
                    null);
        }
        final JXCommonQuestion commonQuestion = list.get(position);

        RelativeLayout questionLayout = (RelativeLayout) convertView.findViewById(R.id.rl_question);
        TextView tvQuestion = (TextView) convertView.findViewById(R.id.tv_question);
        ImageView imgArrow = (ImageView) convertView.findViewById(R.id.img_arrow);
        TextView tvAnswer = (TextView) convertView.findViewById(R.id.tv_answer);

        // Numbering follows the position, so position 0 shows "1、" before the question.
        tvQuestion.setText((position + 1) + "、" + commonQuestion.getQuestion());
        tvAnswer.setText(commonQuestion.getAnswer());

        // Both branches set visibility and arrow, so a recycled row from an open item doesn't stay
        // expanded.
        if(openQuestionCache.contains(commonQuestion.getId())){ //展开
            tvAnswer.setVisibility(View.VISIBLE);
            imgArrow.setImageResource(R.drawable.jx_ic_arr_up);
        }else {//没展开
            tvAnswer.setVisibility(View.GONE);
            imgArrow.setImageResource(R.drawable.jx_ic_arr_down);
        }

        questionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchQuestion(commonQuestion.getId());
                // Redraws all rows so the item that was open before also collapses.
                notifyDataSetChanged();
            }
        });

        tvAnswer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (chatPresenter != null) {
                    AlertDialog alertDialog = new AlertDialog.Builder(context)
                            .setItems(R.array.jx_text_message_operation_item2, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Any dialog item copies the answer; the index i is ignored.
                                    chatPresenter.copyTextMessage(commonQuestion.getAnswer());
                                }
                            }).create();
                    alertDialog.setCanceledOnTouchOutside(true);
                    alertDialog.show();
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        return convertView;
    }

    public void refresh(List<JXCommonQuestion> result){
        // Replaces the contents in place; open ids are kept, so a question with the same id stays
        // expanded.
        this.list.clear();
        this.list.addAll(result);
        notifyDataSetChanged();
    }

    public void switchQuestion(String questionId){
        // Tapping the open question closes it; tapping another closes the current one and opens
        // the new one.
        if(openQuestionCache.contains(questionId)){
            openQuestionCache.remove(questionId);
        }else {
            openQuestionCache.clear();
            openQuestionCache.add(questionId);
        }
    }

    public void removeAllCache(){
        // Doesn't notify the adapter, so rows change only on the next redraw.
        openQuestionCache.clear();
    }
}
