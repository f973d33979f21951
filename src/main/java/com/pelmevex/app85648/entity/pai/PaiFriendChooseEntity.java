package com.pelmevex.app85648.entity.pai;

/** The people chosen for a user on the make-friends pages. */
public class PaiFriendChooseEntity {
    /**
     * It has no fields, so nothing of the answer is kept in it.
     */
    public static class PaiFriendChooseData {
    }
}
