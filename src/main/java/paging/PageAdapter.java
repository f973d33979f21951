package paging;

public class PageAdapter {
}
