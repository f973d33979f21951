package jsreply;

/** The reply options a page's script asks for. */
public class JsReplyModel {
}
