package fd;

public class PostPresenter {
}
