package component;

public class PostComponent {
}
