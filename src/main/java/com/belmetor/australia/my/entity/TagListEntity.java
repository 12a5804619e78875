/*
 * Reply carrying a list of tags. Each bean holds an id and a name from the reply, plus an isSelect
 * flag that the screen sets and TagListAdapter reads to mark a tag.
 */
package com.belmetor.australia.my.entity;

import com.belmetor.australia.common.BaseEntitiy;

import java.util.List;

/**
 * The tags a guide or a requirement can carry.
 */
public class TagListEntity extends BaseEntitiy {

    private List<TaglistBean> taglist;

    public List<TaglistBean> getTaglist() {
        return taglist;
    }

    public static class TaglistBean {
        private String tag_id;
        private String tag_name;
        /** 1 while picked on screen. */
        private int isSelect;

        public String getTag_id() {
            return tag_id;
        }

        public void setTag_id(String tag_id) {
            this.tag_id = tag_id;
        }

        public String getTag_name() {
            return tag_name;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }

        public int getIsSelect() {
            return isSelect;
        }

        /**
         * Set 1 to pick and any other value to unpick; TagListAdapter compares against 1 only.
         */
        public void setIsSelect(int isSelect) {
            this.isSelect = isSelect;
        }
    }
}
