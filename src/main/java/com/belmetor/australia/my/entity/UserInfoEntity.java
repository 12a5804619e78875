/*
 * Serializable user data held in public fields with no accessors: uid, portrait and userName, plus
 * a detail holding its own portrait, first_img, summary and UserTag list.
 */
package com.belmetor.australia.my.entity;

import com.belmetor.australia.common.BaseEntitiy;

import java.io.Serializable;
import java.util.List;

public class UserInfoEntity extends BaseEntitiy implements Serializable {

    public String uid;
    public String portrait;
    public String userName;
    public UserDetail detail;

    /**
     * Not static, so each instance keeps and serializes a reference to its enclosing
     * UserInfoEntity.
     */
    public class UserDetail implements Serializable{

        public String portrait;
        public String first_img;
        public String summary;
        public List<UserTag> tags;
    }

    public class UserTag implements Serializable{

        public String tag_id;
        public String tag_name;
    }
}
