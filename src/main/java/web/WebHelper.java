package web;

/** Helps a screen drive its web page. */
public class WebHelper {
}
