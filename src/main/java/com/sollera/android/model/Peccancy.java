/*
 * Models a paginated list of violation records. The top-level object wraps one ResultEntity, which
 * carries a total count, summed fines and deducted points, paging values and a list of
 * PeccancyEntity records. Each record gives one violation's time, place, fine, points, the order
 * and car involved, three boolean flags and four picture URL fields. Every class here skips
 * unknown JSON keys, so extra server fields do not break parsing. Values come straight from JSON;
 * nothing here computes or checks them.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Peccancy extends BaseEntity {

    /**
     * Null when the response has no result key.
     */
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    /**
     * A class-level Jackson annotation applies only to the class it is on, so each nested class
     * repeats ignoreUnknown to get the same lenient parsing.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable{

        /**
         * Nothing here ties total to the size of peccancies; the two values are read separately
         * from JSON.
         */
        private int total;
        /**
         * The sums are doubles, while each record holds fine as a String and deduct_points as an
         * int. Comparing a sum with record values therefore needs conversion, e.g. parsing "200"
         * before adding it to 200.0.
         */
        private double sum_fine;
        private double sum_deduct_points;
        /**
         * page and per_page are Strings, so callers that need numbers must parse them. For
         * example, Integer.parseInt("2") gives 2, while a null or non-numeric value throws
         * NumberFormatException.
         */
        private String page;
        private String per_page;
        /**
         * Null when the key is missing; an empty JSON array gives an empty list.
         */
        private List<PeccancyEntity> peccancies;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public double getSum_fine() {
            return sum_fine;
        }

        public void setSum_fine(double sum_fine) {
            this.sum_fine = sum_fine;
        }

        public double getSum_deduct_points() {
            return sum_deduct_points;
        }

        public void setSum_deduct_points(double sum_deduct_points) {
            this.sum_deduct_points = sum_deduct_points;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getPer_page() {
            return per_page;
        }

        public void setPer_page(String per_page) {
            this.per_page = per_page;
        }

        public List<PeccancyEntity> getPeccancies() {
            return peccancies;
        }

        public void setPeccancies(List<PeccancyEntity> peccancies) {
            this.peccancies = peccancies;
        }

        /**
         * One violation record. It is Serializable like its parent, and every field is a String,
         * double, int or boolean, so Java serialization needs nothing extra.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class PeccancyEntity implements Serializable{

            private String id;
            /**
             * A missing key leaves lease at 0.0.
             */
            private double lease;
            private String address;
            /**
             * is_processed is a String here but a boolean in PeccancyDetail, so code moving
             * between the list and detail models must convert it; it cannot be tested directly as
             * a flag.
             */
            private String is_processed;
            /**
             * happen_time and happen_time_formatted both arrive as text. This class does no
             * parsing or formatting, so each holds exactly what the server sends.
             */
            private String happen_time;
            private String description;
            /**
             * deduct_points defaults to 0 when absent, whereas fine, as a String, reads as null
             * rather than zero.
             */
            private int deduct_points;
            private String fine;
            private String order_id;
            private String car_id;
            private String order_order_no;
            private String happen_time_formatted;
            private String car_car_no;
            private String shop_name;
            private String process_type;
            private String actual_take_at;
            private String actual_return_at;
            /**
             * The three can_ flags default to false when their keys are missing.
             */
            private boolean can_member_upload_attachment;
            private boolean can_member_download_licence;
            private boolean can_new_licence_appointment;
            private String preview_image_url;
            private String preview_new_image_url;
            private String car_category_name;
            private String document_code;
            private String vehicle_name;
            private String gear_name;
            private String sedan_name;
            private String seat_qty_name;
            /**
             * Four fixed picture fields rather than a list. Each is null when its key is absent,
             * so code collecting them must skip nulls.
             */
            private String violation_pic_1_url;
            private String violation_pic_2_url;
            private String violation_pic_3_url;
            private String violation_pic_4_url;

            public String getProcess_type() {
                return process_type;
            }

            public void setProcess_type(String process_type) {
                this.process_type = process_type;
            }

            public String getHappen_time() {
                return happen_time;
            }

            public void setHappen_time(String happen_time) {
                this.happen_time = happen_time;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getIs_processed() {
                return is_processed;
            }

            public void setIs_processed(String is_processed) {
                this.is_processed = is_processed;
            }

            public int getDeduct_points() {
                return deduct_points;
            }

            public void setDeduct_points(int deduct_points) {
                this.deduct_points = deduct_points;
            }

            public String getFine() {
                return fine;
            }

            public void setFine(String fine) {
                this.fine = fine;
            }

            public String getHappen_time_formatted() {
                return happen_time_formatted;
            }

            public void setHappen_time_formatted(String happen_time_formatted) {
                this.happen_time_formatted = happen_time_formatted;
            }

            public String getOrder_order_no() {
                return order_order_no;
            }

            public void setOrder_order_no(String order_order_no) {
                this.order_order_no = order_order_no;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getActual_take_at() {
                return actual_take_at;
            }

            public void setActual_take_at(String actual_take_at) {
                this.actual_take_at = actual_take_at;
            }

            public String getActual_return_at() {
                return actual_return_at;
            }

            public void setActual_return_at(String actual_return_at) {
                this.actual_return_at = actual_return_at;
            }

            /**
             * Jackson strips the "is" prefix, so isCan_member_upload_attachment maps to the key
             * can_member_upload_attachment, which matches the field.
             */
            public boolean isCan_member_upload_attachment() {
                return can_member_upload_attachment;
            }

            public void setCan_member_upload_attachment(boolean can_member_upload_attachment) {
                this.can_member_upload_attachment = can_member_upload_attachment;
            }

            public boolean isCan_member_download_licence() {
                return can_member_download_licence;
            }

            public void setCan_member_download_licence(boolean can_member_download_licence) {
                this.can_member_download_licence = can_member_download_licence;
            }


            public boolean isCan_new_licence_appointment() {
                return can_new_licence_appointment;
            }

            public void setCan_new_licence_appointment(boolean can_new_licence_appointment) {
                this.can_new_licence_appointment = can_new_licence_appointment;
            }

            public String getPreview_image_url() {
                return preview_image_url;
            }

            public void setPreview_image_url(String preview_image_url) {
                this.preview_image_url = preview_image_url;
            }

            public String getPreview_new_image_url() {
                return preview_new_image_url;
            }

            public void setPreview_new_image_url(String preview_new_image_url) {
                this.preview_new_image_url = preview_new_image_url;
            }

            public String getCar_category_name() {
                return car_category_name;
            }

            public void setCar_category_name(String car_category_name) {
                this.car_category_name = car_category_name;
            }

            public String getDocument_code() {
                return document_code;
            }

            public void setDocument_code(String document_code) {
                this.document_code = document_code;
            }

            public String getCar_car_no() {
                return car_car_no;
            }

            public void setCar_car_no(String car_car_no) {
                this.car_car_no = car_car_no;
            }


            public double getLease() {
                return lease;
            }

            public void setLease(double lease) {
                this.lease = lease;
            }

            public String getSedan_name() {
                return sedan_name;
            }

            public void setSedan_name(String sedan_name) {
                this.sedan_name = sedan_name;
            }

            public String getSeat_qty_name() {
                return seat_qty_name;
            }

            public void setSeat_qty_name(String seat_qty_name) {
                this.seat_qty_name = seat_qty_name;
            }

            public String getVehicle_name() {
                return vehicle_name;
            }

            public void setVehicle_name(String vehicle_name) {
                this.vehicle_name = vehicle_name;
            }

            public String getGear_name() {
                return gear_name;
            }

            public void setGear_name(String gear_name) {
                this.gear_name = gear_name;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getViolation_pic_1_url() {
                return violation_pic_1_url;
            }

            public void setViolation_pic_1_url(String violation_pic_1_url) {
                this.violation_pic_1_url = violation_pic_1_url;
            }

            public String getViolation_pic_2_url() {
                return violation_pic_2_url;
            }

            public void setViolation_pic_2_url(String violation_pic_2_url) {
                this.violation_pic_2_url = violation_pic_2_url;
            }

            public String getViolation_pic_3_url() {
                return violation_pic_3_url;
            }

            public void setViolation_pic_3_url(String violation_pic_3_url) {
                this.violation_pic_3_url = violation_pic_3_url;
            }

            public String getViolation_pic_4_url() {
                return violation_pic_4_url;
            }

            public void setViolation_pic_4_url(String violation_pic_4_url) {
                this.violation_pic_4_url = violation_pic_4_url;
            }

            public String getCar_id() {
                return car_id;
            }

            public void setCar_id(String car_id) {
                this.car_id = car_id;
            }
        }
    }
}
