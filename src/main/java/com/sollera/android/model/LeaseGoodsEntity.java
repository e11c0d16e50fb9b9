/*
 * Carries a lease goods reply made of one notice string and two string lists, one of ids and one
 * of codes. Nothing here ties the two lists together, so any pairing by index is up to the caller.
 */
package com.sollera.android.model;

import java.util.List;

public class LeaseGoodsEntity extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        private String lease_good_notice;
        /**
         * The setters store the given list reference and the getters return that same reference,
         * so changes made through a returned list show up in the bean. The list is null until set,
         * so check it before iterating.
         */
        private List<String> lease_good_ids;
        private List<String> lease_good_codes;

        public String getLease_good_notice() {
            return lease_good_notice;
        }

        public void setLease_good_notice(String lease_good_notice) {
            this.lease_good_notice = lease_good_notice;
        }

        public List<String> getLease_good_ids() {
            return lease_good_ids;
        }

        public void setLease_good_ids(List<String> lease_good_ids) {
            this.lease_good_ids = lease_good_ids;
        }

        public List<String> getLease_good_codes() {
            return lease_good_codes;
        }

        public void setLease_good_codes(List<String> lease_good_codes) {
            this.lease_good_codes = lease_good_codes;
        }
    }
}
