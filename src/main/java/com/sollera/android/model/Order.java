/*
 * Maps a paged order-list response. Order holds one ResultEntity with the total, page, page size
 * and a list of OrdersEntity. Each order carries status codes, booking and credential details,
 * prices, store references, and nested car category, notice, payment group and invoice objects.
 * Every nested class implements Serializable, and all of them except InvoiceInfoEntity ignore
 * unknown JSON keys. Field and getter names keep the snake_case spelling of the JSON keys, so a
 * renamed field or getter no longer matches its key. Setters exist only for the payment group,
 * invoice data, car preview image and notice rules.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * @description: 订单实体
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Order extends BaseEntity {
    /**
     * Null when the response carries no result key; every order is reached through it.
     */
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    /**
     * Paging wrapper; the comment below says what each key holds.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        /**
         * total : 总数
         * page : 页码
         * per_page : 每页数量
         * orders : 订单列表
         */

        private int total;
        /**
         * page and per_page are kept as text, unlike the numeric total, so they must be parsed
         * before any arithmetic, such as working out whether more pages remain.
         */
        private String page;
        private String per_page;
        /**
         * Null when the key is absent, so check it before iterating; an empty array gives an empty
         * list.
         */
        private List<OrdersEntity> orders;

        public int getTotal() {
            return total;
        }

        public String getPage() {
            return page;
        }

        public String getPer_page() {
            return per_page;
        }

        public List<OrdersEntity> getOrders() {
            return orders;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class OrdersEntity implements Serializable {
            private String id;
            /**
             * order_no : 订单号
             * rent_day : 租期天数
             * expected_take_at : 预计取车时间
             * expected_return_at : 预计还车时间
             * booking_at : 下单时间
             * booking_by : 预订人
             * booking_tel : 预订人电话
             * booking_credentials_type: 证件类型 '0=>身份证, 1=>军官证, 2=>港澳通行证, 3=>台胞证, 4=>护照,';
             * booking_credentials_no : 证件号码
             * order_status_code : 订单状态码
             * pay_status : 支付状态
             * car_price : 车辆租金
             * additional_service_price : 额外项总额
             * pre_authorization : 押金数额
             * deposit : 押金
             * deposit_status : 押金状态
             * discount_price : 优惠
             * total_price : 总费用
             * comment_id : 该id !=0的时候为已评论
             * front_order_status : 前端订单状态
             * notice : 注意信息
             * store : 门店
             * car_category : {
             * "category_name": 车型种类名称
             * "vehicle_name": 区别category_name字段，特殊地区显示 车辆品牌 + 车型名称
             * "preview_new_image_url": 预览图
             * "gear_name": 变速箱名称
             * "displacement": 排量
             * "seat_qty": 座位数量
             * "vehicle_tag_values": 车标签
             * }
             * relet_status : 续租状态 '1'=>续租审核中(premandent), '2'=>续租审核成功(passed), '4'=>可续租(无续租状态), 'relet'=> relet_status值不存在时可续租
             * permit_relet : 是否可续租
             * permit_cancel: 是否可取消
             * return_car_store: {id, value, display}还车门店
             * order_group: {amount : 已支付金额，due_payment：未支付金额}
             */

            private String order_version; // 订单版本, 参照这个字段决定订单流程
            private String order_no;
            /**
             * A missing key leaves the int default 0, which is the unpaid code in the comment
             * below, so an absent status cannot be told apart from that state.
             */
            private int order_status_code;//订单状态码 '-1'=>已取消 '0'=> 未支付 '1' => 已支付  '2' => 租车中 '3'=>审核中（订单完成提交&租车完成提交） '4'=> 订单完成（审核通过） '-3' => 未通过  如果order_status_code &=3,客户端需要重新支付,
            // 其中0=>'无订单状态'  1=>'租车中'   2=>'待支付'  3=> '取消请求审核中'   4=>'已取消订单(消费车费及挪车费)'  5=>'已完成订单（消费车费及挪车费）'   6=>'异常'  7=>'取消请求审核未通过' 8=> '取消成功(未扣费)'  9=> '取消失败'   10=>'费用异常（尚未取车,未结算，不扣费，解除冻结资金，客服接入处理）'
            private boolean permit_cancel;

            private String rent_day;
            private String expected_take_at;
            private String expected_return_at;
            private String booking_at;
            private String booking_by;
            private String booking_tel;
            /**
             * Kept as text, holding one of the codes '0' to '4' listed in the comment above.
             */
            private String booking_credentials_type;
            private String booking_credentials_no;
            /**
             * renting_by is separate from booking_by, so the person renting and the person booking
             * are held as two values.
             */
            private String renting_by;
            private boolean pay_status;
            /**
             * All amounts are kept as the strings sent; nothing here parses or sums them, so any
             * arithmetic must convert them first.
             */
            private String car_price;
            private String additional_service_price;
            private String pre_authorization; //押金数额
            private String deposit;
            private String deposit_status;
            private String discount_price;
            private String total_price;
            /**
             * Kept as text, so the non-zero test described above means comparing with "0" or
             * parsing; the value is null when the key is absent.
             */
            private String comment_id;
            private String qr_code_url; //车二维码url
            private NoticeEntity notice;
            private Store store;
            private CarCategoryEntity car_category;
            /**
             * Text status: the comment above lists '1', '2' and '4', and a missing key leaves
             * null, which that comment treats as renewable.
             */
            private String relet_status;
            private boolean permit_relet;
            /**
             * A status string separate from order_status_code; both are stored as sent, and
             * nothing here links one to the other.
             */
            private String front_order_status;
            private OrderGroupEntity order_group;
            private boolean can_issue_invoice;
            private InvoiceInfoEntity invoice_info;
            private String invoice_pdf_url;
            private boolean one_more_order; //是否能再来一单，返回true前端才显示该入口
            /**
             * return_car_store : {"id", "value", "display"}
             */

            private Store return_car_store;

            public String getOrder_version() {
                return order_version;
            }

            public String getId() {
                return id;
            }

            public String getOrder_no() {
                return order_no;
            }

            public int getOrder_status_code() {
                return order_status_code;
            }

            public boolean isPermit_cancel() {
                return permit_cancel;
            }

            public String getRent_day() {
                return rent_day;
            }

            public String getExpected_take_at() {
                return expected_take_at;
            }

            public String getExpected_return_at() {
                return expected_return_at;
            }

            public String getBooking_at() {
                return booking_at;
            }

            public String getBooking_by() {
                return booking_by;
            }

            public String getBooking_tel() {
                return booking_tel;
            }

            public String getBooking_credentials_type() {
                return booking_credentials_type;
            }

            public String getBooking_credentials_no() {
                return booking_credentials_no;
            }

            public boolean isPay_status() {
                return pay_status;
            }

            public String getCar_price() {
                return car_price;
            }

            public String getAdditional_service_price() {
                return additional_service_price;
            }

            public String getPre_authorization() {
                return pre_authorization;
            }

            public String getDeposit() {
                return deposit;
            }

            public String getDeposit_status() {
                return deposit_status;
            }

            public String getDiscount_price() {
                return discount_price;
            }

            public String getTotal_price() {
                return total_price;
            }

            public NoticeEntity getNotice() {
                return notice;
            }

            public String getComment_id() {
                return comment_id;
            }

            public Store getStore() {
                return store;
            }

            public CarCategoryEntity getCar_category() {
                return car_category;
            }

            public String getRelet_status() {
                return relet_status;
            }

            public boolean isPermit_relet() {
                return permit_relet;
            }


            /**
             * @return 最终支付情况
             */
            public OrderGroupEntity getOrder_group() {
                // Null when the response has no order_group; the amounts inside are strings.
                return order_group;
            }

            /**
             * One of the few mutators on an order, so a parsed order can have its payment group,
             * invoice data and PDF link replaced after deserialization.
             */
            public void setOrder_group(OrderGroupEntity order_group) {
                this.order_group = order_group;
            }

            public String getInvoice_pdf_url() {
                return invoice_pdf_url;
            }

            public void setInvoice_pdf_url(String invoice_pdf_url) {
                this.invoice_pdf_url = invoice_pdf_url;
            }

            public boolean isCan_issue_invoice() {
                return can_issue_invoice;
            }

            public void setCan_issue_invoice(boolean can_issue_invoice) {
                this.can_issue_invoice = can_issue_invoice;
            }

            public InvoiceInfoEntity getInvoice_info() {
                return invoice_info;
            }

            public void setInvoice_info(InvoiceInfoEntity invoice_info) {
                this.invoice_info = invoice_info;
            }

            public Store getReturn_car_store() {
                return return_car_store;
            }

            public boolean isOne_more_order() {
                return one_more_order;
            }

            public String getRenting_by() {
                return renting_by;
            }

            public String getQr_code_url() {
                return qr_code_url;
            }

            public String getFront_order_status() {
                return front_order_status;
            }

            public static class InvoiceInfoEntity implements Serializable {
                /**
                 * id : 7522
                 * type : personal
                 * invoice_category : common
                 */

                private String id;
                private String type;
                private String invoice_category;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getInvoice_category() {
                    return invoice_category;
                }

                /**
                 * The only setter in this class that returns this, so it alone can be chained.
                 */
                public InvoiceInfoEntity setInvoice_category(String invoice_category) {
                    this.invoice_category = invoice_category;
                    return this;
                }
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class OrderGroupEntity implements Serializable {
                private String amount;// 已支付金额
                private String due_payment;// 未支付金额

                public String getAmount() {
                    return amount;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public String getDue_payment() {
                    return due_payment;
                }

                public void setDue_payment(String due_payment) {
                    this.due_payment = due_payment;
                }
            }

            /**
             * Each value, including seat count and gear, is kept as display text, as the samples
             * below show.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class CarCategoryEntity implements Serializable {
                /**
                 * category_name : DS 6
                 * gear_name : 自动档
                 * seat_qty : 5座
                 * vehicle_name : 别克GL8 商务车型/GL8/别克/gl8/VANBUS-5/gl8 档位/商务VIP
                 * preview_new_image_url : /upload/car_orig/preview-600000_TEG0005993_all_left_side.jpg
                 */

                private String category_name;
                private String gear_name;
                private String seat_qty;
                private String vehicle_name;
                private String preview_new_image_url;
                private String displacement;
                /**
                 * Null when the key is absent; elements are VehicleTagValuesEntity objects.
                 */
                private List<VehicleTagValuesEntity> vehicle_tag_values;

                public String getCategory_name() {
                    return category_name;
                }

                public String getGear_name() {
                    return gear_name;
                }

                public String getSeat_qty() {
                    return seat_qty;
                }

                public String getVehicle_name() {
                    return vehicle_name;
                }

                public String getPreview_new_image_url() {
                    return preview_new_image_url;
                }

                /**
                 * The only setter in this class; it returns this for chaining. The sample preview
                 * path above is relative, not a full URL.
                 */
                public CarCategoryEntity setPreview_new_image_url(String preview_new_image_url) {
                    this.preview_new_image_url = preview_new_image_url;
                    return this;
                }

                public String getDisplacement() {
                    return displacement;
                }

                public List<VehicleTagValuesEntity> getVehicle_tag_values() {
                    return vehicle_tag_values;
                }
            }

            /**
             * Keeps only the list of extra rule strings from the notice object; other notice keys
             * are dropped.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class NoticeEntity implements Serializable {
                public void setOrder_notice_attached_rule(List<String> order_notice_attached_rule) {
                    this.order_notice_attached_rule = order_notice_attached_rule;
                }

                /**
                 * Null when the key is absent; otherwise one string per rule, in the order sent.
                 */
                private List<String> order_notice_attached_rule;

                public List<String> getOrder_notice_attached_rule() {
                    return order_notice_attached_rule;
                }
            }
        }
    }
}
