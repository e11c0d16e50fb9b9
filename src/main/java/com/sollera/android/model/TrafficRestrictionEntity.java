/*
 * Carries a list of per-city traffic rules from a response. Each entry gives a numeric city id, a
 * city name, rule text, a flag for whether the user must confirm, and the text to show for that
 * confirmation.
 */
package com.sollera.android.model;

import java.util.List;

public class TrafficRestrictionEntity extends BaseEntity {

    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public static class ResultEntity {

        /**
         * An int here, while Store keeps city_id as text, so comparing the two needs a conversion;
         * a missing key gives 0.
         */
        private int city_id;
        private String city_name;
        private String rule;
        /**
         * Bound through isNeed_confirm and setNeed_confirm to the need_confirm key; false when
         * absent.
         */
        private boolean need_confirm;
        private String confirm_content;

        public int getCity_id() {
            return city_id;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public boolean isNeed_confirm() {
            return need_confirm;
        }

        public void setNeed_confirm(boolean need_confirm) {
            this.need_confirm = need_confirm;
        }

        public String getConfirm_content() {
            return confirm_content;
        }

        public void setConfirm_content(String confirm_content) {
            this.confirm_content = confirm_content;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }
    }
}
