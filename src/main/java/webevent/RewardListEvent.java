/*
 * Immutable event carrying what the reward list needs: the page tag, a title, the reward count and
 * the user's money amount. The two amounts are kept as strings, exactly as the constructor
 * received them.
 */
package webevent;

/** The page asked to open the reward list of the post. */
public class RewardListEvent {
    private final String tag;
    private final String title;
    private final String rewardNum;
    private final String userMoneyNum;

    public RewardListEvent(String tag, String title, String rewardNum, String userMoneyNum) {
        this.tag = tag;
        this.title = title;
        this.rewardNum = rewardNum;
        this.userMoneyNum = userMoneyNum;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getRewardNum() {
        return rewardNum;
    }

    public String getUserMoneyNum() {
        return userMoneyNum;
    }
}
