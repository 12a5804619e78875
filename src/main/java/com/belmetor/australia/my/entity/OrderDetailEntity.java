/*
 * Reply with one order's detail: the service, the user and the guide, the dates, the head count,
 * the price, the contact and payment facts and two status codes, plus an optional refund record.
 * The order bean is read through getters only, while the refund record's fields are public and
 * have no accessors.
 */
package com.belmetor.australia.my.entity;

import com.belmetor.australia.common.BaseEntitiy;

/**
 * The answer to /orderdetail.
 */
public class OrderDetailEntity extends BaseEntitiy {

    /**
     * No setter; stays null unless parsing fills it, so callers check it before reading.
     */
    private OrderDetailBean orderDetail;

    public OrderDetailBean getOrderDetail() {
        return orderDetail;
    }

    /** An order. service_type 1 is a guide's service, 2 a line; o_status and c_status as in the order list. */
    public static class OrderDetailBean {
        /**
         * Only the codes 1 and 2 have a meaning; any other value matches neither kind of service.
         */
        private int service_type;
        private int service_id;
        private String service_title;
        private String first_img;
        private int user_id;
        private String user_name;
        private String user_portrait;
        private int guide_id;
        private String guide_name;
        private String guide_portrait;
        /**
         * Start and end days are kept as the strings sent; nothing here parses them into dates.
         */
        private String star_day;
        private String end_day;
        private int pepole;
        /**
         * A double, so amounts are binary floating point; round or format before showing, or a sum
         * like 0.1 + 0.2 prints as 0.30000000000000004.
         */
        private double money;
        private String contact_name;
        private String contact_mobile;
        private String contact_nation;
        /**
         * The payment's trade number, kept as text.
         */
        private String outtrade_no;
        private String create_time;
        private String pay_type;
        private String pay_time;
        /**
         * Both status codes are Strings, unlike service_type, so compare them with equals, not ==.
         */
        private String o_status;
        private String c_status;
        /** The refund asked for, or null. */
        public RefundInfo Refund;

        public int getService_type() {
            return service_type;
        }

        public int getService_id() {
            return service_id;
        }

        public String getService_title() {
            return service_title;
        }

        public String getFirst_img() {
            return first_img;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_portrait() {
            return user_portrait;
        }

        public int getGuide_id() {
            return guide_id;
        }

        public String getGuide_name() {
            return guide_name;
        }

        public String getGuide_portrait() {
            return guide_portrait;
        }

        public String getStar_day() {
            return star_day;
        }

        public String getEnd_day() {
            return end_day;
        }

        public int getPepole() {
            return pepole;
        }

        public double getMoney() {
            return money;
        }

        public String getContact_name() {
            return contact_name;
        }

        public String getContact_mobile() {
            return contact_mobile;
        }

        public String getContact_nation() {
            return contact_nation;
        }

        public String getOuttrade_no() {
            return outtrade_no;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getO_status() {
            return o_status;
        }

        public String getC_status() {
            return c_status;
        }
    }

    /**
     * Refund record; its money is a String while the order's money is a double, so convert before
     * comparing the two.
     */
    public static class RefundInfo {
        public String reason;
        public String money;
        public String create_time;
        public String pass_time;
    }
}
