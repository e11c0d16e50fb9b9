/*
 * Binds a draw-ticket list. The "result" object holds a "draw_tickets" array and an integer total,
 * and each array item becomes a DrawTicketsEntity with two flags, an id, promotion text, an
 * end-time string and a rate. Reading a ticket goes through getResult().getDraw_tickets().get(i).
 * Any missing key leaves null, false or 0 in its field.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DrawTicketEntity extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        private List<ResultEntity.DrawTicketsEntity> draw_tickets;
        /**
         * Sent by the server and independent of the list length; it is 0 when absent.
         */
        private int total;

        public List<ResultEntity.DrawTicketsEntity> getDraw_tickets() {
            return draw_tickets;
        }

        public void setDraw_tickets(List<ResultEntity.DrawTicketsEntity> draw_tickets) {
            this.draw_tickets = draw_tickets;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class DrawTicketsEntity implements Serializable {

            /**
             * Jackson takes the key from isIs_draw/setIs_draw by stripping the prefix and
             * lower-casing what remains, which gives "is_draw"; renaming these accessors changes
             * which key binds.
             */
            private boolean is_draw;
            /**
             * Like is_draw, a missing key reads the same as false.
             */
            private boolean can_draw;
            private String id;
            private String promotion_name;
            private String promotion_description;
            /**
             * Kept as text, with no parsing or time-zone handling here.
             */
            private String effective_end_at;
            /**
             * Stored as a double, so both a JSON fraction like 0.25 and an integer like 1 bind; an
             * absent key gives 0.0.
             */
            private double draw_rate;

            public boolean isIs_draw() {
                return is_draw;
            }

            public void setIs_draw(boolean is_draw) {
                this.is_draw = is_draw;
            }

            public boolean isCan_draw() {
                return can_draw;
            }

            public void setCan_draw(boolean can_draw) {
                this.can_draw = can_draw;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPromotion_name() {
                return promotion_name;
            }

            public void setPromotion_name(String promotion_name) {
                this.promotion_name = promotion_name;
            }

            public String getPromotion_description() {
                return promotion_description;
            }

            public void setPromotion_description(String promotion_description) {
                this.promotion_description = promotion_description;
            }

            public String getEffective_end_at() {
                return effective_end_at;
            }

            public void setEffective_end_at(String effective_end_at) {
                this.effective_end_at = effective_end_at;
            }

            public double getDraw_rate() {
                return draw_rate;
            }

            public void setDraw_rate(double draw_rate) {
                this.draw_rate = draw_rate;
            }
        }
    }
}
