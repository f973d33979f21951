/*
 * Single-method callback, getLink, taking no arguments and returning nothing.
 */
package com.pelmevex.app85648.newforum.callback;

public interface GetLinkDataListener {
    void getLink();
}
