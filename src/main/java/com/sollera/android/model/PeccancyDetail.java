/*
 * Models the detail response for a single violation. The top-level object wraps one ResultBean
 * holding many of the record fields seen in Peccancy, plus reason, specific_type_name and a list
 * of LicenceAppointmentsBean entries. Each entry holds an appointment's expected time, store,
 * member contact fields and an upload flag. Unlike Peccancy, no class here carries
 * @JsonIgnoreProperties, and the nested classes do not implement Serializable. Data only flows in
 * through setters or parsing; nothing is derived.
 */
package com.sollera.android.model;

import java.util.List;

public class PeccancyDetail extends BaseEntity {

    /**
     * Null when the response has no result key.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * This class has no ignoreUnknown annotation and no superclass, so the ObjectMapper setting
     * decides whether an unknown JSON key is skipped; Jackson's default rejects it with an
     * exception. It is not Serializable, so Java serialization of an instance throws
     * NotSerializableException.
     */
    public static class ResultBean {

        /**
         * A boolean here, unlike the String in Peccancy.PeccancyEntity. Jackson reads the getter
         * isIs_processed as the property is_processed, so the JSON key keeps its is_ prefix.
         */
        private boolean is_processed;
        private String process_type;
        private String id;
        private double lease;
        private String address;
        private String happen_time;
        private String description;
        /**
         * deduct_points defaults to 0 when absent, while fine, as a String, stays null.
         */
        private int deduct_points;
        private String fine;
        private String order_id;
        private String order_order_no;
        private String happen_time_formatted;
        private String car_car_no;
        private String car_id;
        private String shop_name;
        private String actual_take_at;
        private String actual_return_at;
        /**
         * The three can_ flags default to false when their keys are missing.
         */
        private boolean can_member_upload_attachment;
        private boolean can_member_download_licence;
        private boolean can_new_licence_appointment;
        /**
         * Four fixed picture fields; each is null when its key is absent, so callers must skip
         * nulls.
         */
        private String violation_pic_1_url;
        private String violation_pic_2_url;
        private String violation_pic_3_url;
        private String violation_pic_4_url;
        /**
         * Null when absent; each element is bound from one JSON object in the array.
         */
        private List<LicenceAppointmentsBean> licence_appointments;

        /**
         * reason and specific_type_name have no counterpart in the list model, so they are
         * available only after loading the detail.
         */
        private String reason;
        private String specific_type_name;

        public String getSpecific_type_name() {
            return specific_type_name;
        }

        public void setSpecific_type_name(String specific_type_name) {
            this.specific_type_name = specific_type_name;
        }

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

        public boolean isIs_processed() {
            return is_processed;
        }

        public void setIs_processed(boolean is_processed) {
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


        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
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

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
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


        public String getCar_id() {
            return car_id;
        }

        public void setCar_id(String car_id) {
            this.car_id = car_id;
        }


        public boolean isCan_new_licence_appointment() {
            return can_new_licence_appointment;
        }

        public void setCan_new_licence_appointment(boolean can_new_licence_appointment) {
            this.can_new_licence_appointment = can_new_licence_appointment;
        }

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

        public List<LicenceAppointmentsBean> getLicence_appointments() {
            return licence_appointments;
        }

        /**
         * Stores the caller's list reference as is, without copying it.
         */
        public void setLicence_appointments(List<LicenceAppointmentsBean> licence_appointments) {
            this.licence_appointments = licence_appointments;
        }

        /**
         * One appointment attached to the violation. Like ResultBean, it has no ignoreUnknown
         * annotation and does not implement Serializable.
         */
        public static class LicenceAppointmentsBean {

            private String id;
            /**
             * Kept as raw text; nothing here parses it into a date.
             */
            private String expected_take_at;
            private String store_name;
            private String store_address;
            /**
             * member_name and member_mobile are plain Strings holding a person's contact details
             * as received.
             */
            private String member_name;
            private String member_mobile;
            /**
             * Defaults to false when the key is missing. The getter
             * isTake_licence_sign_data_uploaded maps back to this field's name.
             */
            private boolean take_licence_sign_data_uploaded;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public boolean isTake_licence_sign_data_uploaded() {
                return take_licence_sign_data_uploaded;
            }

            public void setTake_licence_sign_data_uploaded(boolean take_licence_sign_data_uploaded) {
                this.take_licence_sign_data_uploaded = take_licence_sign_data_uploaded;
            }

            public String getExpected_take_at() {
                return expected_take_at;
            }

            public void setExpected_take_at(String expected_take_at) {
                this.expected_take_at = expected_take_at;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getStore_address() {
                return store_address;
            }

            public void setStore_address(String store_address) {
                this.store_address = store_address;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getMember_name() {
                return member_name;
            }

            public void setMember_name(String member_name) {
                this.member_name = member_name;
            }

            public String getMember_mobile() {
                return member_mobile;
            }

            public void setMember_mobile(String member_mobile) {
                this.member_mobile = member_mobile;
            }
        }
    }
}
