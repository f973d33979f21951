package com.pelmevex.app85648.common;

import constant.UrlConstants;

/** The server's base address, as the older screens name it: UrlConstants.BASE_URL. */
public class ApiConfig extends UrlConstants {
}
