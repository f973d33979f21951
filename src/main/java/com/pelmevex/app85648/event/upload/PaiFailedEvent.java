/*
 * Holds no fields, so an instance conveys nothing beyond its type.
 */
package com.pelmevex.app85648.event.upload;

public class PaiFailedEvent {
}
