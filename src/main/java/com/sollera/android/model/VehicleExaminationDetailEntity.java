/*
 * Maps the vehicle-examination detail reply: result holds a list of examined cars, each with its
 * car_no, a not_normal_count and a list of items. Each item records a status, a note and a picture
 * list once under take_ and once under return_, plus its name, a parent_name and a
 * difference_status flag. The constructors of VehicleExaminationDetailLevel0Entity take a car's
 * car_no and not_normal_count, and VehicleExaminationDetailLevel1Entity wraps one ItemsEntity.
 * Every level skips undeclared JSON keys.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VehicleExaminationDetailEntity extends BaseEntity {

    /**
     * Null when the reply has no result object.
     */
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
         * Null when the key is absent; each element is one examined car.
         */
        private List<ResultEntity.VehicleExaminationsEntity> vehicle_examinations;

        public List<ResultEntity.VehicleExaminationsEntity> getVehicle_examinations() {
            return vehicle_examinations;
        }

        public void setVehicle_examinations(List<ResultEntity.VehicleExaminationsEntity> vehicle_examinations) {
            this.vehicle_examinations = vehicle_examinations;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class VehicleExaminationsEntity implements Serializable {

            private List<ResultEntity.VehicleExaminationsEntity.ItemsEntity> items;
            /**
             * Taken from the server, not computed from items, so it can be shown without walking
             * the list; a missing key reads as 0.
             */
            private int not_normal_count;
            private String car_no;

            public List<ResultEntity.VehicleExaminationsEntity.ItemsEntity> getItems() {
                return items;
            }

            public void setItems(List<ResultEntity.VehicleExaminationsEntity.ItemsEntity> items) {
                this.items = items;
            }

            public int getNot_normal_count() {
                return not_normal_count;
            }

            public void setNot_normal_count(int not_normal_count) {
                this.not_normal_count = not_normal_count;
            }

            public String getCar_no() {
                return car_no;
            }

            public void setCar_no(String car_no) {
                this.car_no = car_no;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class ItemsEntity implements Serializable {

                /**
                 * Statuses are free strings; this class enforces no set of values.
                 */
                private String take_status;
                private String return_status;
                /**
                 * take_note and return_note are null, not empty, when their keys are absent.
                 */
                private String take_note;
                private String return_note;
                /**
                 * Picture entries as strings, null when the key is absent; take_pics and
                 * return_pics are filled independently and may differ in length.
                 */
                private List<String> take_pics;
                private List<String> return_pics;
                private String parent_name;
                private String name;
                /**
                 * Read as sent, not derived here by comparing take_status with return_status; a
                 * missing key reads as false.
                 */
                private boolean difference_status;

                public String getTake_status() {
                    return take_status;
                }

                public void setTake_status(String take_status) {
                    this.take_status = take_status;
                }

                public String getReturn_status() {
                    return return_status;
                }

                public void setReturn_status(String return_status) {
                    this.return_status = return_status;
                }

                public String getTake_note() {
                    return take_note;
                }

                public void setTake_note(String take_note) {
                    this.take_note = take_note;
                }

                public String getReturn_note() {
                    return return_note;
                }

                public void setReturn_note(String return_note) {
                    this.return_note = return_note;
                }

                public List<String> getTake_pics() {
                    return take_pics;
                }

                public void setTake_pics(List<String> take_pics) {
                    this.take_pics = take_pics;
                }

                public List<String> getReturn_pics() {
                    return return_pics;
                }

                public void setReturn_pics(List<String> return_pics) {
                    this.return_pics = return_pics;
                }

                public String getParent_name() {
                    return parent_name;
                }

                public void setParent_name(String parent_name) {
                    this.parent_name = parent_name;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public boolean isDifference_status() {
                    return difference_status;
                }

                public void setDifference_status(boolean difference_status) {
                    this.difference_status = difference_status;
                }
            }
        }
    }
}
