/*
 * A Gson-parsed reply with one line's header: title, price, service price, days, people and cover
 * picture. It also holds one LinesBean per stop, with location, text, voice address and pictures.
 * BaseEntitiy.parse fills every field through Gson, and none has a setter. Field names must match
 * the JSON keys, underscores included, or that key is left unset.
 */
package com.belmetor.australia.guide.entity;

import com.belmetor.australia.common.BaseEntitiy;

import java.util.ArrayList;
import java.util.List;

/**
 * A guide's own line to edit (/linedetail).
 */
public class CreateLineDetailEntity extends BaseEntitiy {

    /**
     * Null when the reply has no lineDetail key.
     */
    private LineDetailBean lineDetail;

    public LineDetailBean getLineDetail() {
        return lineDetail;
    }

    public static class LineDetailBean {
        private String title;
        /**
         * price is a number, while service_price is kept as the server's text.
         */
        private float price;
        private String service_price;
        private int day;
        private int people;
        private String first_img;
        private List<LinesBean> lines;

        public String getTitle() {
            return title;
        }

        public float getPrice() {
            return price;
        }

        public String getService_price() {
            return service_price;
        }

        public int getDay() {
            return day;
        }

        public int getPeople() {
            return people;
        }

        public String getFirst_img() {
            return first_img;
        }

        /**
         * Null when the JSON has no lines array.
         */
        public List<LinesBean> getLines() {
            return lines;
        }

        public static class LinesBean {
            private int lid;
            private String location;
            private String line_content;
            private String voice;
            private ArrayList<String> imgs;

            public int getLid() {
                return lid;
            }

            public String getLocation() {
                return location;
            }

            public String getLine_content() {
                return line_content;
            }

            public String getVoice() {
                return voice;
            }

            public ArrayList<String> getImgs() {
                return imgs;
            }
        }
    }
}
