/*
 * Carries the three paging values and a tag as one message. The constructor sets every final field
 * and the getters only read them, so no receiver can change what other receivers see.
 */
package postevent;

/** The post page script set its paging: page index, page size and order. */
public class PostParamsEvent {
    private final String tag;
    private final int pageIndex;
    private final int pageSize;
    private final int orderType;

    public PostParamsEvent(String tag, int pageIndex, int pageSize, int orderType) {
        this.tag = tag;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.orderType = orderType;
    }

    public String getTag() {
        return tag;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getOrderType() {
        return orderType;
    }
}
