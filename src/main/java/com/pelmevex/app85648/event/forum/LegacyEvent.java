/*
 * Fieldless marker event; receivers act on its type alone.
 */
package com.pelmevex.app85648.event.forum;

public class LegacyEvent {
}
