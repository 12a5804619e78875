/*
 * Carries a watermark id string and one nested PicBean record whose fifteen string properties are
 * each exposed through a plain getter and setter. Nothing here validates, trims or converts
 * values, so every field stays null until a caller or a mapper sets it, and an Upload built empty
 * returns null from getPic.
 */
package com.belmetor.australia.entity;

import com.belmetor.australia.common.BaseEntitiy;

public class Upload extends BaseEntitiy {

    private String watermarkid;
    /**
     * The field is named pics while its accessors are getPic and setPic, so code that reads fields
     * directly sees the name pics and code going through the accessors sees pic.
     */
    private PicBean pics;

    public String getWatermarkid() {
        return watermarkid;
    }

    public void setWatermarkid(String watermarkid) {
        this.watermarkid = watermarkid;
    }

    public PicBean getPic() {
        return pics;
    }

    public void setPic(PicBean pic) {
        this.pics = pic;
    }

    /**
     * Static nested class, so a PicBean can be created without an enclosing Upload; all fifteen
     * properties are strings with a matching getter and setter.
     */
    public static class PicBean {

        /**
         * Kept as text, so any date or time parsing is left to whoever reads it.
         */
        private String ctime;
        /**
         * Stored as a string, so sorting by it compares text rather than numbers: "10" sorts
         * before "9" because the character 1 precedes 9.
         */
        private String viewOrder;
        private String picUrl;
        private String picType;
        private String savename;
        private String linkId;
        private String transfertitle;
        private String transferurl;
        private String id;
        private String transferpic;
        private String title;
        private String originalname;
        private String linkurl;
        private String transfercontent;

        /**
         * Declared apart from the other fields but handled the same way, through getTransfer and
         * setTransfer.
         */
        private String transfer;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPicType() {
            return picType;
        }

        public void setPicType(String picType) {
            this.picType = picType;
        }

        public String getLinkId() {
            return linkId;
        }

        public void setLinkId(String linkId) {
            this.linkId = linkId;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getViewOrder() {
            return viewOrder;
        }

        public void setViewOrder(String viewOrder) {
            this.viewOrder = viewOrder;
        }

        public String getSavename() {
            return savename;
        }

        public void setSavename(String savename) {
            this.savename = savename;
        }

        public String getOriginalname() {
            return originalname;
        }

        public void setOriginalname(String originalname) {
            this.originalname = originalname;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTransfer() {
            return transfer;
        }

        public void setTransfer(String transfer) {
            this.transfer = transfer;
        }

        public String getTransferpic() {
            return transferpic;
        }

        public void setTransferpic(String transferpic) {
            this.transferpic = transferpic;
        }

        public String getTransfertitle() {
            return transfertitle;
        }

        public void setTransfertitle(String transfertitle) {
            this.transfertitle = transfertitle;
        }

        public String getTransfercontent() {
            return transfercontent;
        }

        public void setTransfercontent(String transfercontent) {
            this.transfercontent = transfercontent;
        }

        public String getTransferurl() {
            return transferurl;
        }

        public void setTransferurl(String transferurl) {
            this.transferurl = transferurl;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }
    }
}
