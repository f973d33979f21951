package webjs;

/** Another name of webtype.WebViewType, under which the post page asks which engine draws it. */
public class WebViewTypeUtil extends webtype.WebViewType {
}
