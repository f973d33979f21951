/*
 * Keeps one replaceable Creator in a shared singleton. Whatever is passed to setCreator decides
 * how the plate's top modules are built, filled and cleared, and callers fetch it through
 * getCreator.
 */
package delegate;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/**
 * Builds the top modules of a forum plate through the creator the application installs.
 */
public class ForumPlateTopProvider {
    public static final ForumPlateTopProvider INSTANCE = new ForumPlateTopProvider();
    /**
     * Null until setCreator is called; getCreator returns it as it is, so callers may get null
     * before then.
     */
    private Creator mCreator;

    public interface Creator {
        DelegateAdapterHolder create(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager virtualLayoutManager);

        void addData(RecyclerView.Adapter<?> adapter, List<ModuleItemEntity> itemList);

        void cleanData(RecyclerView.Adapter<?> adapter);
    }

    public void setCreator(Creator creator) {
        mCreator = creator;
    }

    public Creator getCreator() {
        return mCreator;
    }
}
