package jsbridge;

/** Another name of webtype.WebViewType, under which the post page asks which engine draws it. */
public class WebviewTypeUtil extends webtype.WebViewType {
}
