package urls;

import constant.UrlConstants;

/** The server's address, as the share sheet names it: UrlConstants.BASE_URL. */
public class ServerConfig extends UrlConstants {
}
