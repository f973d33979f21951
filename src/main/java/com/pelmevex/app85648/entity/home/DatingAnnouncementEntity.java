package com.pelmevex.app85648.entity.home;

/** The notice pinned on top of the make-friends page (feed type 2108). */
public class DatingAnnouncementEntity {
    /**
     * null when absent.
     */
    public String content;
}
