package com.pelmevex.app85648.event;

/** Posted on the app bus: the pai page reloads from page 1. */
public class PaiTabRefreshEvent {
}
