package poster;

public class PosterGenerator {
}
