package lib.layout.virtual.core;

/** A module's layout: implemented by vlayout LayoutHelpers, which QfModuleAdapter hands to vlayout. */
public interface ModuleLayoutHelper {
}
