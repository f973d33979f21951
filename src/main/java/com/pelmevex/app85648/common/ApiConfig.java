package com.pelmevex.app85648.common;

import com.pelmevex.app85648.base.retrofit.HostManager;

/** The server's base address, as the older screens name it (HostManager holds it). */
public class ApiConfig {
    public static final String BASE_URL = HostManager.HOST;
}
