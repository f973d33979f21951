package lib.app.common.module.helper;

import android.view.View;
import android.widget.TextView;

import com.qianfanyun.skinlibrary.bean.config.Module;

/** Applies a configured module to its page's top bar. */
public class ModuleHelper {

    /** The top bar shows only when the module asks for navigation (show_nav 1); titleView, when given, shows the tab name. */
    public static void setupModule(Module module, TextView titleView, View topBar) {
        // A null module leaves the top bar and the title as they are.
        if (module == null) {
            return;
        }
        if (topBar != null) {
            // Any show_nav other than 1, including an unset 0, hides the bar as GONE, so it takes
            // no space.
            topBar.setVisibility(module.getShow_nav() == 1 ? View.VISIBLE : View.GONE);
        }
        if (titleView != null) {
            titleView.setText(module.getTab_name());
        }
    }
}
