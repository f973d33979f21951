/*
 * Carries a picked forum, its name and theme type; all fields are fixed at construction.
 */
package event;

import com.qianfanyun.base.entity.forum.ThemeTypeEntity;

/** Posted on the bus when a forum has been picked to publish in. */
public class ForumSelectEvent {
    /**
     * Stored as text and turned into a number only when read.
     */
    private final String fid;
    private final String forumName;
    private final ThemeTypeEntity themeType;

    public ForumSelectEvent(String fid, String forumName, ThemeTypeEntity themeType) {
        this.fid = fid;
        this.forumName = forumName;
        this.themeType = themeType;
    }

    public int getFid() {
        // Parsed on every call; a null or non-numeric fid makes Integer.parseInt throw
        // NumberFormatException.
        return Integer.parseInt(fid);
    }

    public String getForumName() {
        return forumName;
    }

    public ThemeTypeEntity getThemeType() {
        return themeType;
    }

    /**
     * Returns the same object as getThemeType.
     */
    public ThemeTypeEntity getThemeTypeEntity() {
        return themeType;
    }
}
