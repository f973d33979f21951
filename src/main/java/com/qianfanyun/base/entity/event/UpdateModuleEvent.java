package com.qianfanyun.base.entity.event;

import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

/**
 * A module the server pushed to replace the one shown.
 */
public class UpdateModuleEvent {
    /**
     * The module to show in place of the current one.
     */
    private final ModuleItemEntity mModuleItemEntity;

    public UpdateModuleEvent(ModuleItemEntity moduleItemEntity) {
        mModuleItemEntity = moduleItemEntity;
    }
}
