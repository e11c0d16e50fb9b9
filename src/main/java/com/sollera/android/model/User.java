/*
 * Maps the sign-in reply: result holds the member's details as UserEntity, whose getters and
 * setters give Jackson snake_case keys such as member_id and auth_token. Alongside it sits a
 * LoginCarrier that only code sets, never JSON. Undeclared keys at either level are skipped, and a
 * missing key leaves its field null.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sollera.android.utils.LoginCarrier;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class User extends BaseEntity {

    /**
     * Null when the reply carries no result object.
     */
    private UserEntity result;
    // Set after sign-in for the screen that asked for it; never sent or stored.
    @JsonIgnore private transient LoginCarrier loginCarrier;

    public UserEntity getResult() {
        return result;
    }

    public void setResult(UserEntity result) {
        this.result = result;
    }

    public LoginCarrier getLoginCarrier() {
        return loginCarrier;
    }

    public void setLoginCarrier(LoginCarrier loginCarrier) {
        this.loginCarrier = loginCarrier;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UserEntity implements Serializable {

        private String member_name;
        private String id_number;
        private String member_id;
        /**
         * Every field here, the token included, is a plain String kept as the server sent it;
         * nothing in this class checks its format.
         */
        private String auth_token;
        private String mobile;
        private String card_no;
        private String id_type;
        private String share_app_url;

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getId_number() {
            return id_number;
        }

        public void setId_number(String id_number) {
            this.id_number = id_number;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getAuth_token() {
            return auth_token;
        }

        public void setAuth_token(String auth_token) {
            this.auth_token = auth_token;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCard_no() {
            return card_no;
        }

        public void setCard_no(String card_no) {
            this.card_no = card_no;
        }

        public String getId_type() {
            return id_type;
        }

        public void setId_type(String id_type) {
            this.id_type = id_type;
        }

        public String getShare_app_url() {
            return share_app_url;
        }

        public void setShare_app_url(String share_app_url) {
            this.share_app_url = share_app_url;
        }
    }
}
