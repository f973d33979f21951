package postdetail;

public class PostDetailHelper {
}
