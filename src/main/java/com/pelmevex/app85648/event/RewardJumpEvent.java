/*
 * Fieldless marker event; only its type carries meaning to a receiver.
 */
package com.pelmevex.app85648.event;

public class RewardJumpEvent {
}
