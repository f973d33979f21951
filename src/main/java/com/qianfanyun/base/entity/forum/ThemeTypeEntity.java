package com.qianfanyun.base.entity.forum;

import com.wangjing.dbhelper.model.TypesBean;

import java.io.Serializable;
import java.util.List;

/**
 * The theme types a forum offers for its posts.
 */
public class ThemeTypeEntity implements Serializable {
    /**
     * Null when unset. Serializing needs TypesBean to be Serializable as well.
     */
    public List<TypesBean> types;

    public List<TypesBean> getTypes() {
        return types;
    }
}
