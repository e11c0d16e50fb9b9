/*
 * Parses a cancellation-notice response in which result holds a show_alert flag and a nested
 * cancel_fee object carrying a reason string.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderCancelNoticeEntity extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        /**
         * Null when the JSON lacks cancel_fee, so getCancel_fee().getReason() needs a null check
         * first.
         */
        private CancelFeeEntity cancel_fee;

        public CancelFeeEntity getCancel_fee() {
            return cancel_fee;
        }

        public void setCancel_fee(CancelFeeEntity cancel_fee) {
            this.cancel_fee = cancel_fee;
        }

        /**
         * Declared after the cancel_fee accessors. Field order has no effect on Jackson binding,
         * which goes by accessor names.
         */
        private boolean show_alert;

        public boolean isShow_alert() {
            return show_alert;
        }

        public void setShow_alert(boolean show_alert) {
            this.show_alert = show_alert;
        }


        /**
         * Static so Jackson can build it on its own. A cancel_fee object without reason yields a
         * null reason.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CancelFeeEntity implements Serializable {

            private String reason;

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }
        }
    }
}
