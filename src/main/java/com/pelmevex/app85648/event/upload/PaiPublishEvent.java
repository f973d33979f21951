package com.pelmevex.app85648.event.upload;

/** Posted on the app bus when a pai publish is added to the uploads. */
public class PaiPublishEvent {
}
