package com.sollera.android.model;

/**
 * Response body whose result block holds a not_necessary flag, a src string and a transaction
 * number, on top of the error fields from BaseEntity.
 */
public class AlipayAuthEntity extends BaseEntity  {

    private ResultEntity1 result;

    public ResultEntity1 getResult() {
        return result;
    }

    public void setResult(ResultEntity1 result) {
        this.result = result;
    }

    public static class ResultEntity1 {
        /**
         * Left false when the response omits the key.
         */
        private boolean not_necessary;
        private String src;
        /**
         * Kept as text, so leading zeros and numbers beyond the range of long survive unchanged.
         */
        private String transaction_number;

        public boolean isNot_necessary() {
            return not_necessary;
        }

        public void setNot_necessary(boolean not_necessary) {
            this.not_necessary = not_necessary;
        }

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public String getTransaction_number() {
            return transaction_number;
        }

        public void setTransaction_number(String transaction_number) {
            this.transaction_number = transaction_number;
        }
    }

}
