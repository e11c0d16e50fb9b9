// Stand-in for the customer-service SDK (com.quavenia, vendor SDK, not served): a frequently asked
// question with its answer.
package com.quavenia.im.chat.common.entity;

public class JXCommonQuestion {
    private String id;
    private String question;
    private String answer;

    public JXCommonQuestion(String id, String question, String answer) {
        this.id = id;
        this.question = question;
        this.answer = answer;
    }

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
