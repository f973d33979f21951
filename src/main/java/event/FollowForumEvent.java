/*
 * Carries one forum follow change from sender to receivers; every field is filled through its
 * setter and read back unchanged. Fields never set keep Java defaults: 0, false or null.
 */
package event;

/** A forum was followed (follow 1) or left (0) from the share sheet; fromAllPlat: from the all-forums list, at childPlatIndex. */
public class FollowForumEvent {
    /**
     * Defaults to 0, so an event sent without setFollow reads as leaving the forum.
     */
    private int follow;
    private boolean fromAllPlat;
    private int fid;
    private String name;
    private String logo;
    /**
     * Read alongside fromAllPlat; it defaults to 0 when never set.
     */
    private int childPlatIndex;

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public boolean isFromAllPlat() {
        return fromAllPlat;
    }

    public void setFromAllPlat(boolean fromAllPlat) {
        this.fromAllPlat = fromAllPlat;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getChildPlatIndex() {
        return childPlatIndex;
    }

    public void setChildPlatIndex(int childPlatIndex) {
        this.childPlatIndex = childPlatIndex;
    }
}
