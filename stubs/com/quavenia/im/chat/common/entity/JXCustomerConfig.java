// Stand-in for the customer-service chat SDK (com.quavenia), a vendor SDK not served here: the
// visitor's id and name handed to the chat screen.
package com.quavenia.im.chat.common.entity;

public class JXCustomerConfig {
    private String cid;
    private String name;

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCid() {
        return cid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
