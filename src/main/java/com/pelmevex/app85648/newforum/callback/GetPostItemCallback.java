/*
 * Declares no methods, so implementing it requires nothing.
 */
package com.pelmevex.app85648.newforum.callback;

public interface GetPostItemCallback {
}
