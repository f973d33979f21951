package com.pelmevex.app85648.event.upload;

/** Posted on the app bus when a pai upload changes state. */
public class PaiPublishStateEvent {
}
