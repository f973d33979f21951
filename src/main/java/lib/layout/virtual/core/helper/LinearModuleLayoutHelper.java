package lib.layout.virtual.core.helper;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import lib.layout.virtual.core.ModuleLayoutHelper;

/** Lays a module's rows out one under another. */
public class LinearModuleLayoutHelper extends LinearLayoutHelper implements ModuleLayoutHelper {
}
