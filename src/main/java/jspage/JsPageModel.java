package jspage;

/** The paging state a post page's script reports. */
public class JsPageModel {
}
