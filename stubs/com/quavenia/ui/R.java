// Stand-in for the resource class of the customer-service SDK (com.quavenia.ui, vendor SDK, not
// served): its ids point at the app's resources of the same names, which the in-tree
// JXCommonQuestionListAdapter uses.
package com.quavenia.ui;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int jx_common_question_item = com.sollera.android.R.layout.jx_common_question_item;
    }

    public static final class id {
        public static final int rl_question = com.sollera.android.R.id.rl_question;
        public static final int tv_question = com.sollera.android.R.id.tv_question;
        public static final int img_arrow = com.sollera.android.R.id.img_arrow;
        public static final int tv_answer = com.sollera.android.R.id.tv_answer;
    }

    public static final class drawable {
        public static final int jx_ic_arr_up = com.sollera.android.R.drawable.jx_ic_arr_up;
        public static final int jx_ic_arr_down = com.sollera.android.R.drawable.jx_ic_arr_down;
    }

    public static final class array {
        public static final int jx_text_message_operation_item2 = com.sollera.android.R.array.jx_text_message_operation_item2;
    }
}
