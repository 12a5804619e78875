/*
 * Data holder for a list of order rows: the outer entity carries only the list, and each
 * OrderListBean row holds ids, status codes, a title, an amount, a count and two day strings with
 * plain accessors. Both classes implement Serializable, so a whole list can be serialized along
 * with its rows.
 */
package com.belmetor.australia.my.entity;

import com.belmetor.australia.common.BaseEntitiy;

import java.io.Serializable;
import java.util.List;

public class OrderListEntity extends BaseEntitiy implements Serializable{


    /**
     * Stays null until setOrderList is called; the setter keeps the given list reference and the
     * getter hands that same reference back, so changes made through either are shared.
     */
    private List<OrderListBean> orderList;

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * Static nested, so a row holds no link to an OrderListEntity and can be serialized on its
     * own.
     */
    public static class OrderListBean implements Serializable{

        /**
         * Unset int fields read as 0 and unset String fields as null, so a 0 here cannot be told
         * apart from a missing value.
         */
        private int service_id;
        private int c_status;
        private int oid;
        private int service_type;
        private String service_title;
        private double money;
        private String o_status;
        private int pepole;
        private String star_day;
        private String end_day;

        public int getService_id() {
            return service_id;
        }

        public void setService_id(int service_id) {
            this.service_id = service_id;
        }

        public int getC_status() {
            return c_status;
        }

        public void setC_status(int c_status) {
            this.c_status = c_status;
        }

        public int getOid() {
            return oid;
        }

        public void setOid(int oid) {
            this.oid = oid;
        }

        public int getService_type() {
            return service_type;
        }

        public void setService_type(int service_type) {
            this.service_type = service_type;
        }

        public String getService_title() {
            return service_title;
        }

        public void setService_title(String service_title) {
            this.service_title = service_title;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getO_status() {
            return o_status;
        }

        public void setO_status(String o_status) {
            this.o_status = o_status;
        }

        public int getPepole() {
            return pepole;
        }

        public void setPepole(int pepole) {
            this.pepole = pepole;
        }

        public String getStar_day() {
            return star_day;
        }

        public void setStar_day(String star_day) {
            this.star_day = star_day;
        }

        public String getEnd_day() {
            return end_day;
        }

        public void setEnd_day(String end_day) {
            this.end_day = end_day;
        }
    }
}
