/*
 * Response body for one car category with its price list: the result block repeats the category's
 * descriptive fields and adds a lease value and a list of price entries. Each entry has a display
 * name, a category code such as total_price, day_price or month_price, a whole-number average
 * price and optional promotion and membership codes. Several entries can share a category code, so
 * picking a single entry also needs membership_code or price_name.
 */
package com.sollera.android.model;

import java.util.List;

public class CarCategoryPricesEntity extends BaseEntity {

    /**
     * A single object here, not a list as in CarCategoryEntity.
     */
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {
        /**
         * id : 1
         * category_name : SUV
         * gear_name : 自动挡
         * seat_qty : 7
         * vehicle_name : 别克昂科威
         * sedan_name : 自动挡
         * brand : 别克
         * displacement : 1600 L
         * lease : 338
         * prices : [{"price_name":"总价(元)","category":"total_price","average_price":1914,"promotion_id":null,"promotion_desc":null,"membership_code":null},{"price_name":"长租日均价(元/日)","category":"day_price","average_price":180,"promotion_id":null,"promotion_desc":null,"membership_code":"member_day_price"},{"price_name":"日均价(元/日)","category":"day_price","average_price":180,"promotion_id":null,"promotion_desc":null,"membership_code":null},{"price_name":"长租月均价(元/月)","category":"month_price","average_price":5400,"promotion_id":null,"promotion_desc":null,"membership_code":"member_month_price"},{"price_name":"月均价(元/月)","category":"month_price","average_price":5400,"promotion_id":null,"promotion_desc":null,"membership_code":"member_month_price"}]
         */

        private String id;
        private String category_name;
        private String gear_name;
        /**
         * Bare number of seats, 7 in the sample, typed int unlike the text field in
         * CarCategoryEntity.
         */
        private int seat_qty;
        private String vehicle_name;
        /**
         * Two image URLs, as in CarCategoryEntity; neither is chosen here.
         */
        private String preview_image_url;
        private String preview_new_image_url;
        private String sedan_name;
        private String brand;
        private String displacement;
        /**
         * Kept as text even though the sample shows 338; parse before arithmetic.
         */
        private String lease;
        /**
         * The sample order is total price, then member and regular day price, then member and
         * regular month price; nothing here sorts or indexes the list, so entries are found by
         * scanning it.
         */
        private List<PricesEntity> prices;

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

        public String getLease() {
            return lease;
        }

        public void setLease(String lease) {
            this.lease = lease;
        }

        public List<PricesEntity> getPrices() {
            return prices;
        }

        public void setPrices(List<PricesEntity> prices) {
            this.prices = prices;
        }

        /**
         * One price line. In the sample, the two day_price entries both average 180 and differ
         * only in membership_code, member_day_price versus null, which is the field that sets them
         * apart. Both month_price entries, however, carry member_month_price, so those two differ
         * only in price_name.
         */
        public static class PricesEntity {
            /**
             * price_name : 总价(元)
             * category : total_price
             * average_price : 1914
             * promotion_id : null
             * promotion_desc : null
             * membership_code : null
             */

            private String price_name;
            /**
             * Price category code; in the sample, total_price appears once, while day_price and
             * month_price appear twice each.
             */
            private String category;
            /**
             * An int, so only whole amounts fit, as in 1914 for the total or 180 per day.
             */
            private int average_price;
            /**
             * Promotion id and description are null in every sample entry; treat null as no
             * promotion.
             */
            private String promotion_id;
            private String promotion_desc;
            /**
             * Null for the regular price in the day pair; compare with equals after a null check.
             */
            private String membership_code;

            public String getPrice_name() {
                return price_name;
            }

            public void setPrice_name(String price_name) {
                this.price_name = price_name;
            }

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            /**
             * Returns 0 when the key was absent, which cannot be told apart from a real zero
             * price.
             */
            public int getAverage_price() {
                return average_price;
            }

            public void setAverage_price(int average_price) {
                this.average_price = average_price;
            }

            public String getPromotion_id() {
                return promotion_id;
            }

            public void setPromotion_id(String promotion_id) {
                this.promotion_id = promotion_id;
            }

            public String getPromotion_desc() {
                return promotion_desc;
            }

            public void setPromotion_desc(String promotion_desc) {
                this.promotion_desc = promotion_desc;
            }

            public String getMembership_code() {
                return membership_code;
            }

            public void setMembership_code(String membership_code) {
                this.membership_code = membership_code;
            }
        }
    }
}
