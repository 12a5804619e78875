/*
 * A Gson-parsed reply listing a guide's services and lines. Each ServiceListBean carries its type
 * and status codes as strings, plus title, location, price text and creation time. s_status is the
 * only field with a setter, so an item's status can be changed in place. The other fields come
 * only from the reply.
 */
package com.belmetor.australia.guide.entity;

import com.belmetor.australia.common.BaseEntitiy;

import java.io.Serializable;
import java.util.List;

/**
 * A guide's own services and lines (/servicelist).
 */
public class GuidListEntity extends BaseEntitiy {

    /**
     * Null when the reply has no serviceList key.
     */
    private List<ServiceListBean> serviceList;

    public List<ServiceListBean> getServiceList() {
        return serviceList;
    }

    /** s_type "1" a service, "2" a line; s_status "1" online, "2" offline or a draft. */
    public static class ServiceListBean implements Serializable {
        private int sid;
        private String s_type;
        private String s_status;
        private String title;
        private String location;
        /**
         * Kept as the server's text, not parsed to a number.
         */
        private String price;
        private String create_time;

        public int getSid() {
            return sid;
        }

        public String getS_type() {
            return s_type;
        }

        public String getS_status() {
            return s_status;
        }

        public void setS_status(String s_status) {
            this.s_status = s_status;
        }

        public String getTitle() {
            return title;
        }

        public String getLocation() {
            return location;
        }

        public String getPrice() {
            return price;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
