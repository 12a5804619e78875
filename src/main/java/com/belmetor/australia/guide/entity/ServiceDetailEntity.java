/*
 * Carries the service a guide edits as one nested ServiceDetailBean, read through
 * getServiceDetail(); the bean exposes getters only, so this code never changes a value once it is
 * filled.
 */
package com.belmetor.australia.guide.entity;

import com.belmetor.australia.common.BaseEntitiy;

/**
 * A guide's own service to edit (/servicedetail).
 */
public class ServiceDetailEntity extends BaseEntitiy {

    private ServiceDetailBean serviceDetail;

    public ServiceDetailBean getServiceDetail() {
        return serviceDetail;
    }

    /**
     * Two price fields sit side by side, price as a double and service_price as a string; each is
     * read on its own and neither is derived from the other here.
     */
    public static class ServiceDetailBean {
        private String location;
        private double price;
        /** "HH:mm-HH:mm". */
        private String service_time;
        private String service_content;
        private String service_price;
        private int people;
        private int day;
        private String first_img;

        public String getLocation() {
            return location;
        }

        public double getPrice() {
            return price;
        }

        public String getService_time() {
            return service_time;
        }

        public String getService_content() {
            return service_content;
        }

        public String getService_price() {
            return service_price;
        }

        public int getPeople() {
            return people;
        }

        public int getDay() {
            return day;
        }

        public String getFirst_img() {
            return first_img;
        }
    }
}
