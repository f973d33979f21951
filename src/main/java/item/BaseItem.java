package item;

/** A row of a list of the app's items. */
public class BaseItem {
}
