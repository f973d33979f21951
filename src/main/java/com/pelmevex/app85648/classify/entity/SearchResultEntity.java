/*
 * Reply of a search with a ret code and a text message. Its DataBean holds an int total and a list
 * of SearchCategoriesEntity entries. total is stored separately from the list, so nothing keeps it
 * equal to the list's size. The list is returned as stored and may be null or empty.
 */
package com.pelmevex.app85648.classify.entity;

import java.util.List;

public class SearchResultEntity {

    public DataBean data;
    public int ret;
    public String text;

    public DataBean getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class DataBean {

        public int total;
        public List<SearchCategoriesEntity> categories;

        public List<SearchCategoriesEntity> getCategories() {
            return categories;
        }

        public int getTotal() {
            return total;
        }

        public void setCategories(List<SearchCategoriesEntity> categories) {
            this.categories = categories;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
