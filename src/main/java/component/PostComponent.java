package component;

/** A part of the post screen. */
public class PostComponent {
}
