/*
 * Wraps one cloud ad entity as a SimpleModuleAdapter row; the constructor hands the superclass
 * only the context, the entity and the fixed code 510.
 */
package com.pelmevex.app85648.activity.infoflowmodule;

import android.content.Context;
import com.pelmevex.app85648.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app85648.entity.cloudad.SmartCloudAdEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

/** The cloud ad module: its heading and items as one row. */
public class SmartCloudAdapter extends SimpleModuleAdapter<SmartCloudAdEntity> {

    public SmartCloudAdapter(Context context, SmartCloudAdEntity entity, BaseQfDelegateAdapter delegateAdapter, ModuleItemEntity moduleItemEntity) {
        super(context, entity, 510);
    }
}
