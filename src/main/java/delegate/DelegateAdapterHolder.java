package delegate;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A delegate adapter together with the module adapters it shows.
 */
public class DelegateAdapterHolder {
    public final RecyclerView.Adapter<?> adapter;
    /**
     * The list is held as given, not copied, so changes its owner makes show here.
     */
    public final List<?> adapters;

    public DelegateAdapterHolder(RecyclerView.Adapter<?> adapter, List<?> adapters) {
        this.adapter = adapter;
        this.adapters = adapters;
    }
}
