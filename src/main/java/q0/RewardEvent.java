package q0;

/** The page asked to open the reward screen of the post. */
public class RewardEvent {
}
