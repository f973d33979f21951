package fd;

/** Loads a post into its screen. */
public class PostPresenter {
}
