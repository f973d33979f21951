package f.v.d.a.c;

/**
 * A list item that tells the adapter which of its layouts shows it.
 */
public interface MultiItemEntity {

    /**
     * Item kinds that need different layouts must return distinct values, or they share one
     * layout.
     */
    int getItemType();
}
