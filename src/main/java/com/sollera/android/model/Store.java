/*
 * Holds one store as read from JSON by Jackson: plain text fields, coordinates as text, lists of
 * phone numbers, tags and car categories, and nested comment summaries. Each field is named after
 * its JSON key, so a getter and setter pair binds the key of the same name. Most setters on Store
 * return this so values can be chained when a Store is built in code. The collection and comment
 * setters return nothing, as do most setters in the nested types. Store and every nested type
 * implement Serializable, so Java serialization of a Store also reaches its categories and
 * comments.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * ignoreUnknown makes Jackson skip JSON keys that have no matching property here instead of
 * failing the whole read, so extra keys in a response don't break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Store extends BaseEntity implements Serializable {

    /**
     * Fields from here to updated_at are all Strings, even ids and times, so nothing is parsed or
     * range-checked on read; a key missing from the JSON leaves its field null.
     */
    private String id;
    private String code;
    private String name;
    private String address;
    private String store_type;
    private String business_area_id;
    private String franchisee_id;
    /**
     * Holds another id as text; nothing here resolves it to a Store or checks that it differs from
     * id.
     */
    private String parent_id;
    private String tel;
    private String fax;
    private String city;
    private String district;
    private String province_id;
    private String city_id;
    private String district_id;
    /**
     * Held apart from lng and lat, and no setter keeps the three consistent: changing one leaves
     * the others as they were.
     */
    private String coordinate;
    /**
     * Longitude and latitude stay strings, so any distance or map calculation has to parse them
     * first and handle null when the key was absent.
     */
    private String lng;
    private String lat;
    private String description;
    private String traffic_guide;
    private String status;
    /**
     * Opening, closing and booking window times are plain strings; no format is checked, and
     * nothing ensures a start comes before its end.
     */
    private String open_time;
    private String close_time;
    private String booking_end_time;
    private String booking_start_time;
    private String created_by;
    private String modified_by;
    private String created_at;
    private String updated_at;
    /**
     * Extra phone numbers from a JSON array, separate from the single tel field; null when the key
     * is absent, empty when the array is empty.
     */
    private List<String> multiple_tel;
    /**
     * Has a getter but no setter; with Jackson's default property inference the private field
     * itself is filled from the store_tag key.
     */
    private List<String> store_tag;
    /**
     * Filled with one CarCategoryEntity per element of the JSON array, in array order.
     */
    private List<CarCategoryEntity> car_category;
    /**
     * The newest comment and the comment summary come from separate keys, so either can be null
     * while the other is set.
     */
    private LatestCommentEntity latest_comment;
    private AllComment all_comments;
    /**
     * Primitive float, so it reads 0 when the key is missing; like store_tag it has only a getter
     * and is filled through the field.
     */
    private float distance;
    /**
     * Separate from city, which has a setter; this one can only be filled from JSON.
     */
    private String city_name;
    private String customer_service_phone;

    public String getCustomer_service_phone() {
        return customer_service_phone;
    }

    /**
     * Returns this so setters chain, e.g. new Store().setId(a).setName(b) sets both fields and
     * yields that same Store.
     */
    public Store setCustomer_service_phone(String customer_service_phone) {
        this.customer_service_phone = customer_service_phone;
        return this;
    }

    public AllComment getAll_comments() {
        return all_comments;
    }

    /**
     * Returns nothing, unlike most setters on Store, so it ends a chain of calls rather than
     * joining one.
     */
    public void setAll_comments(AllComment all_comments) {
        this.all_comments = all_comments;
    }

    public LatestCommentEntity getLatest_comment() {
        return latest_comment;
    }

    public void setLatest_comment(LatestCommentEntity latest_comment) {
        this.latest_comment = latest_comment;
    }

    /**
     * Returns the held list itself, so changes made through it change this Store.
     */
    public List<CarCategoryEntity> getCar_category() {
        return car_category;
    }

    public void setCar_category(List<CarCategoryEntity> car_category) {
        this.car_category = car_category;
    }

    public List<String> getMultiple_tel() {
        return multiple_tel;
    }

    public void setMultiple_tel(List<String> multiple_tel) {
        this.multiple_tel = multiple_tel;
    }

    /**
     * The list can only be read here; code may change the returned list's contents but can't
     * replace it.
     */
    public List<String> getStore_tag() {
        return store_tag;
    }

    public String getId() {
        return id;
    }

    public Store setId(String id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public Store setName(String name) {
        this.name = name;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public Store setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getLng() {
        return lng;
    }

    public Store setLng(String lng) {
        this.lng = lng;
        return this;
    }

    public String getLat() {
        return lat;
    }

    public Store setLat(String lat) {
        this.lat = lat;
        return this;
    }

    public String getOpen_time() {
        return open_time;
    }

    public Store setOpen_time(String open_time) {
        this.open_time = open_time;
        return this;
    }

    public String getClose_time() {
        return close_time;
    }

    public Store setClose_time(String close_time) {
        this.close_time = close_time;
        return this;
    }

    public String getBooking_end_time() {
        return booking_end_time;
    }

    public Store setBooking_end_time(String booking_end_time) {
        this.booking_end_time = booking_end_time;
        return this;
    }

    public String getBooking_start_time() {
        return booking_start_time;
    }

    public Store setBooking_start_time(String booking_start_time) {
        this.booking_start_time = booking_start_time;
        return this;
    }

    public String getCode() {
        return code;
    }

    public Store setCode(String code) {
        this.code = code;
        return this;
    }

    public String getStore_type() {
        return store_type;
    }

    public Store setStore_type(String store_type) {
        this.store_type = store_type;
        return this;
    }

    public String getBusiness_area_id() {
        return business_area_id;
    }

    public Store setBusiness_area_id(String business_area_id) {
        this.business_area_id = business_area_id;
        return this;
    }

    public String getFranchisee_id() {
        return franchisee_id;
    }

    public Store setFranchisee_id(String franchisee_id) {
        this.franchisee_id = franchisee_id;
        return this;
    }

    public String getTel() {
        return tel;
    }

    public Store setTel(String tel) {
        this.tel = tel;
        return this;
    }

    public String getFax() {
        return fax;
    }

    public Store setFax(String fax) {
        this.fax = fax;
        return this;
    }

    public String getProvince_id() {
        return province_id;
    }

    public Store setProvince_id(String province_id) {
        this.province_id = province_id;
        return this;
    }

    public String getCity_id() {
        return city_id;
    }

    public Store setCity_id(String city_id) {
        this.city_id = city_id;
        return this;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public Store setDistrict_id(String district_id) {
        this.district_id = district_id;
        return this;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public Store setCoordinate(String coordinate) {
        this.coordinate = coordinate;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public Store setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getTraffic_guide() {
        return traffic_guide;
    }

    public Store setTraffic_guide(String traffic_guide) {
        this.traffic_guide = traffic_guide;
        return this;
    }


    public String getStatus() {
        return status;
    }

    public Store setStatus(String status) {
        this.status = status;
        return this;
    }

    public String getCreated_by() {
        return created_by;
    }

    public Store setCreated_by(String created_by) {
        this.created_by = created_by;
        return this;
    }

    public String getModified_by() {
        return modified_by;
    }

    public Store setModified_by(String modified_by) {
        this.modified_by = modified_by;
        return this;
    }

    public String getCreated_at() {
        return created_at;
    }

    public Store setCreated_at(String created_at) {
        this.created_at = created_at;
        return this;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public Store setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
        return this;
    }

    public String getParent_id() {
        return parent_id;
    }

    public Store setParent_id(String parent_id) {
        this.parent_id = parent_id;
        return this;
    }

    public String getCity() {
        return city;
    }

    public Store setCity(String city) {
        this.city = city;
        return this;
    }

    public String getDistrict() {
        return district;
    }

    public Store setDistrict(String district) {
        this.district = district;
        return this;
    }


    /**
     * Returns 0 both for a store reported at zero distance and for a response without the key, so
     * callers can't tell the two apart.
     */
    public float getDistance() {
        return distance;
    }

    public String getCity_name() {
        return city_name;
    }

    /**
     * One car category offered by the store, built from a single element of the car_category
     * array.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CarCategoryEntity implements Serializable {

        private String id;
        private String category_name;
        private String gear_name;
        /**
         * An int, so an absent key gives 0 seats rather than null.
         */
        private int seat_qty;
        private String vehicle_name;
        private  String preview_new_image_url;
        private String sedan_name;
        private String brand;
        private String displacement;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getGear_name() {
            return gear_name;
        }

        public void setGear_name(String gear_name) {
            this.gear_name = gear_name;
        }

        public int getSeat_qty() {
            return seat_qty;
        }

        public void setSeat_qty(int seat_qty) {
            this.seat_qty = seat_qty;
        }

        public String getVehicle_name() {
            return vehicle_name;
        }

        public void setVehicle_name(String vehicle_name) {
            this.vehicle_name = vehicle_name;
        }

        public String getPreview_new_image_url() {
            return preview_new_image_url;
        }

        /**
         * The only setter in this class that returns this; the others return nothing and can't be
         * chained.
         */
        public CarCategoryEntity setPreview_new_image_url(String preview_new_image_url) {
            this.preview_new_image_url = preview_new_image_url;
            return this;
        }

        public String getSedan_name() {
            return sedan_name;
        }

        public void setSedan_name(String sedan_name) {
            this.sedan_name = sedan_name;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getDisplacement() {
            return displacement;
        }

        public void setDisplacement(String displacement) {
            this.displacement = displacement;
        }
    }

    /**
     * Summary of the newest comment. comment_content and comment_created_at are declared further
     * down but bind to their keys the same way as the fields above.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LatestCommentEntity implements Serializable {

        private String member_avatar;

        private String member_phone;

        /**
         * A float, so it reads 0 when the key is absent.
         */
        private float overall_rating_max;

        public String getMember_avatar() {
            return member_avatar;
        }

        public void setMember_avatar(String member_avatar) {
            this.member_avatar = member_avatar;
        }

        public String getMember_phone() {
            return member_phone;
        }

        public void setMember_phone(String member_phone) {
            this.member_phone = member_phone;
        }

        public float getOverall_rating_max() {
            return overall_rating_max;
        }

        public void setOverall_rating_max(float overall_rating_max) {
            this.overall_rating_max = overall_rating_max;
        }

        private String comment_content;
        private String comment_created_at;

        public String getComment_content() {
            return comment_content;
        }

        public void setComment_content(String comment_content) {
            this.comment_content = comment_content;
        }

        public String getComment_created_at() {
            return comment_created_at;
        }

        public void setComment_created_at(String comment_created_at) {
            this.comment_created_at = comment_created_at;
        }
    }

    /**
     * Groups the comment count, the store score and the list of comments. comment_count comes from
     * JSON as given and is never compared with comments.size(), so the two can differ.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AllComment implements Serializable {

        private int comment_count;
        /**
         * A float, so it is 0 when the key is missing, the same as a real score of zero.
         */
        private float store_score;
        private List<CommentsEntity> comments;

        public int getComment_count() {
            return comment_count;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        public float getStore_score() {
            return store_score;
        }

        public void setStore_score(float store_score) {
            this.store_score = store_score;
        }

        public List<CommentsEntity> getComments() {
            return comments;
        }

        public void setComments(List<CommentsEntity> comments) {
            this.comments = comments;
        }

        /**
         * Builds the label from the count passed in, not from comment_count; e.g. 5 gives 评价(5条).
         * It takes an argument and lacks a get prefix, so Jackson does not treat it as a property.
         */
        public String embellishCommentCount(int count) {
            return "评价(" + count + "条)";
        }

        /**
         * One entry of AllComment.comments. It has no ignoreUnknown annotation of its own, so
         * unexpected keys are handled by the mapper's global setting.
         */
        public static class CommentsEntity implements Serializable {

            private String id;
            private String desc;
            private String order_id;
            private String created_at;
            private String updated_at;
            private String status;
            private String updated_by;
            private String remark;
            /**
             * A float, so an absent rating reads as 0.
             */
            private float overall_rating;
            private String software_experience;
            private String source;
            private String app_version;
            private String phone;
            private String member_avatar;
            /**
             * take_return_car and use_car are free text; nothing here restricts their values.
             */
            private String take_return_car;
            private String use_car;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTake_return_car() {
                return take_return_car;
            }

            public void setTake_return_car(String take_return_car) {
                this.take_return_car = take_return_car;
            }

            public String getUse_car() {
                return use_car;
            }

            public void setUse_car(String use_car) {
                this.use_car = use_car;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getUpdated_by() {
                return updated_by;
            }

            public void setUpdated_by(String updated_by) {
                this.updated_by = updated_by;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public float getOverall_rating() {
                return overall_rating;
            }

            public void setOverall_rating(float overall_rating) {
                this.overall_rating = overall_rating;
            }

            public String getSoftware_experience() {
                return software_experience;
            }

            public void setSoftware_experience(String software_experience) {
                this.software_experience = software_experience;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getApp_version() {
                return app_version;
            }

            public void setApp_version(String app_version) {
                this.app_version = app_version;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getMember_avatar() {
                return member_avatar;
            }

            public void setMember_avatar(String member_avatar) {
                this.member_avatar = member_avatar;
            }
        }
    }
}
