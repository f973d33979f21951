/*
 * Holds the data that a publish form for a classified entry is built from: the publish parameters,
 * a list of hidden extra data entries, the field definitions and a notice block. Each public field
 * can be read directly or through its getter and setter. The getters and setters do no checks and
 * make no copies, so a list passed to a setter is the same list the getter later returns. Nested
 * static classes model the parameter block, the title rule inside it and the notice block.
 */
package com.pelmevex.app85648.classify.entity;

import com.wangjing.dbhelper.model.ClassifyHiddenDataEntity;
import com.wangjing.dbhelper.model.FieldsInfoEntity;

import java.util.List;

/**
 * 分类发布信息
 */

public class ClassifyPublishBean {
    // 发布的参数
    public ParamsBean params;
    //附加信息
    public List<ClassifyHiddenDataEntity> extra;
    // 发布字段信息
    public List<FieldsInfoEntity> fields_info;
    // 相关提示；免费 or 消耗
    public PublishNoticeBean publish_notice;

    public List<ClassifyHiddenDataEntity> getExtra() {
        return extra;
    }

    public List<FieldsInfoEntity> getFields_info() {
        return fields_info;
    }

    public ParamsBean getParams() {
        return params;
    }

    public PublishNoticeBean getPublish_notice() {
        return publish_notice;
    }

    public void setExtra(List<ClassifyHiddenDataEntity> extra) {
        this.extra = extra;
    }

    public void setFields_info(List<FieldsInfoEntity> fields_info) {
        this.fields_info = fields_info;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public void setPublish_notice(PublishNoticeBean publish_notice) {
        this.publish_notice = publish_notice;
    }

    /**
     * Parameter block. allow_top and publish_payment are plain ints that nothing here checks.
     * publish_cost is a float, while the notice block below carries its cost as a string, so the
     * two need not agree and code that compares them must convert one of them.
     */
    public static class ParamsBean {
        public int allow_top; // 允许置顶
        public String category_name; // 分类名称
        public String mobile; // 联系方式
        public float publish_cost; // 发布费用
        public int publish_payment; // 发布类型
        public TitleBean title;

        public int getAllow_top() {
            return allow_top;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getMobile() {
            return mobile;
        }

        public float getPublish_cost() {
            return publish_cost;
        }

        public int getPublish_payment() {
            return publish_payment;
        }

        public TitleBean getTitle() {
            return title;
        }

        public void setAllow_top(int allow_top) {
            this.allow_top = allow_top;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setPublish_cost(float publish_cost) {
            this.publish_cost = publish_cost;
        }

        public void setPublish_payment(int publish_payment) {
            this.publish_payment = publish_payment;
        }

        public void setTitle(TitleBean title) {
            this.title = title;
        }

        /**
         * Title rule kept as a list of field id strings plus a separator string. Nothing in this
         * class joins them, so whoever builds a title from it must handle a null list, an empty
         * list or a null separator.
         */
        public static class TitleBean {
            public List<String> field_ids;
            public String sep;

            public List<String> getField_ids() {
                return field_ids;
            }

            public String getSep() {
                return sep;
            }

            public void setField_ids(List<String> field_ids) {
                this.field_ids = field_ids;
            }

            public void setSep(String sep) {
                this.sep = sep;
            }
        }
    }

    /**
     * Notice block shown when publishing. All four members are Strings, cost and days included, so
     * numeric text arrives unparsed and callers must parse it themselves to calculate with it. Any
     * member that is never set reads as null.
     */
    public static class PublishNoticeBean {
        public String cost;
        public String days;
        public String notice;
        public String tips;

        public String getCost() {
            return cost;
        }

        public String getDays() {
            return days;
        }

        public String getNotice() {
            return notice;
        }

        public String getTips() {
            return tips;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }
}
