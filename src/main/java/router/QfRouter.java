package router;

import com.qianfanyun.base.router.QfRouterClass;

/**
 * Base-library entry to the app's screens, through the delegate the application installs.
 */
public class QfRouter {
    /**
     * Null until the application sets it; isInstance then answers false.
     */
    private static RouterDelegate sDelegate;

    public static void setDelegate(RouterDelegate delegate) {
        sDelegate = delegate;
    }

    public static RouterDelegate getDelegate() {
        return sDelegate;
    }

    /**
     * True when the object is an instance of the screen class the delegate maps the key to; false for null or an unmapped key.
     */
    public static boolean isInstance(Object object, QfRouterClass routerClass) {
        if (object == null || sDelegate == null) {
            return false;
        }
        // The delegate gives a raw Class, or null when the key is not mapped.
        Class clazz = sDelegate.getRouterClass(routerClass);
        return clazz != null && clazz.isInstance(object);
    }
}
