/*
 * Holds the list of home modules. The list starts empty, so looping over getModules on a fresh
 * configuration runs zero times instead of failing.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.util.ArrayList;
import java.util.List;

/** The configured home tabs, one module each. */
public class Layout_setting {
    private List<Module> modules = new ArrayList<>();

    public List<Module> getModules() {
        return modules;
    }

    public void setModules(List<Module> modules) {
        this.modules = modules;
    }
}
