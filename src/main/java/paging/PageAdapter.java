package paging;

/** Pages of a paged list. */
public class PageAdapter {
}
