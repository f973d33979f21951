package lib.app.common.scroll;

import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;

/** Scroll helper names of the newer pages; a container is what a scrollable layout asks for its scrolling view. */
public class ScrollHelper {
    /**
     * Adds nothing; newer pages implement the scrollable layout's container type under this name.
     */
    public interface ScrollContainer extends ScrollableHelper.ScrollableContainer {
    }
}
