/*
 * Holds a guide's detail as read from a response: the outer entity wraps one ManDetailBean, which
 * holds the guide's profile fields and one ServiceBean. Only getters are declared, so nothing in
 * these classes writes a field, and each reads as its Java default (0, 0.0 or null) until it is
 * filled from outside. Both nested beans implement Serializable so they can travel in an Intent or
 * a Bundle. That also needs every object they hold, such as the tags list, to be serializable.
 */
package com.belmetor.australia.home.entity;

import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.my.entity.InfoTagsEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The answer to /indexman: a guide, the profile and the service offered.
 */
public class HomeGuideDetailEntity extends BaseEntitiy {

    /**
     * Stays null until filled, so callers check it before reading any profile field.
     */
    private ManDetailBean manDetail;

    public ManDetailBean getManDetail() {
        return manDetail;
    }

    public static class ManDetailBean implements Serializable {
        private int userid;
        private String true_name;
        private String summary;
        private String portrait;
        private String first_img;
        /**
         * score is text while visit and orders are ints, so score has to be parsed before any
         * arithmetic or comparison.
         */
        private String score;
        private int visit;
        private int orders;
        private String voice;
        /**
         * Tags come as InfoTagsEntity, the same type MyTagAdapter shows as chips.
         */
        private List<InfoTagsEntity> tags;
        private String create_time;
        private String language;
        private String live_time;
        private String hometown;
        private ServiceBean service;

        public int getUserid() {
            return userid;
        }

        public String getTrue_name() {
            return true_name;
        }

        public String getSummary() {
            return summary;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getFirst_img() {
            return first_img;
        }

        public String getScore() {
            return score;
        }

        public int getVisit() {
            return visit;
        }

        public int getOrders() {
            return orders;
        }

        public String getVoice() {
            return voice;
        }

        public List<InfoTagsEntity> getTags() {
            return tags;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getLanguage() {
            return language;
        }

        public String getLive_time() {
            return live_time;
        }

        public String getHometown() {
            return hometown;
        }

        public ServiceBean getService() {
            return service;
        }

        /** The guide's service: price a day, days to book ahead, people at most, hours and what it includes. */
        public static class ServiceBean implements Serializable {
            /**
             * ServiceBean is a static nested class, so it holds no link to its ManDetailBean and
             * can be serialized or passed on by itself.
             */
            private int sid;
            private String title;
            /**
             * price is a double here, while the search rows carry it as text, so code that moves a
             * price between them must convert it.
             */
            private double price;
            private int day;
            private int people;
            private String service_time;
            private String service_content;

            public int getSid() {
                return sid;
            }

            public String getTitle() {
                return title;
            }

            public double getPrice() {
                return price;
            }

            public int getDay() {
                return day;
            }

            public int getPeople() {
                return people;
            }

            public String getService_time() {
                return service_time;
            }

            public String getService_content() {
                return service_content;
            }
        }
    }
}
