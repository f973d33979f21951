package com.pelmevex.app85648.entity;

import android.view.ViewGroup;

import com.pelmevex.app85648.entity.infoflowmodule.base.InfoFlowItem;
import com.pelmevex.app85648.entity.infoflowmodule.base.ModuleItemBaseData;

/** An ad slot module: a heading and its items. */
public class GdtAdEntity extends ModuleItemBaseData<InfoFlowItem> {
    /** The container a native ad was shown in, kept so the page can free it. */
    private transient ViewGroup viewGroup;
    /** The ad network's slot id on Android. */
    public String android_ad_id;

    public String getAndroid_ad_id() {
        return android_ad_id;
    }

    /**
     * Null until a container is set, and again in any copy made by serialization, since the field
     * is transient.
     */
    public ViewGroup getViewGroup() {
        return viewGroup;
    }

    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }
}
