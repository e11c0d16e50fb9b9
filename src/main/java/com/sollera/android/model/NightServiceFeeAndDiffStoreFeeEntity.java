/*
 * Holds a fee reply inside one result object: a night service fee and a different-store fee, each
 * paired with a notice string.
 */
package com.sollera.android.model;

public class NightServiceFeeAndDiffStoreFeeEntity extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    /**
     * Reached through getResult(), which stays null until setResult runs.
     */
    public static class ResultEntity {

        /**
         * Both fees are primitive floats, so an absent value reads as 0.0 and cannot be told apart
         * from a real zero fee. A float also stores most decimal fractions only approximately (0.1
         * is one example), so format the value before showing it.
         */
        private float night_service_fee;
        private String night_service_notice;
        private float diff_store_fee;
        private String diff_store_fee_notice;

        public float getNight_service_fee() {
            return night_service_fee;
        }

        public void setNight_service_fee(float night_service_fee) {
            this.night_service_fee = night_service_fee;
        }

        public String getNight_service_notice() {
            return night_service_notice;
        }

        public void setNight_service_notice(String night_service_notice) {
            this.night_service_notice = night_service_notice;
        }

        public float getDiff_store_fee() {
            return diff_store_fee;
        }

        public void setDiff_store_fee(float diff_store_fee) {
            this.diff_store_fee = diff_store_fee;
        }

        public String getDiff_store_fee_notice() {
            return diff_store_fee_notice;
        }

        public void setDiff_store_fee_notice(String diff_store_fee_notice) {
            this.diff_store_fee_notice = diff_store_fee_notice;
        }
    }
}
