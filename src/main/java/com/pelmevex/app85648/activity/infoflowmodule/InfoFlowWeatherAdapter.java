/*
 * Shows a weather module: the usual heading and item lines from the base class, plus one more line
 * holding the city and tip inserted at the top of the items.
 */
package com.pelmevex.app85648.activity.infoflowmodule;

import android.content.Context;
import android.widget.TextView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowWeatherEntity;
import com.qianfanyun.base.BaseView;

/** The weather module: city and weather tip under the module's heading. */
public class InfoFlowWeatherAdapter extends SimpleModuleAdapter<InfoFlowWeatherEntity> {

    public InfoFlowWeatherAdapter(Context context, InfoFlowWeatherEntity entity) {
        super(context, entity, 207);
    }

    /**
     * Exposes the bound entity, the same object that getModuleData returns.
     */
    public InfoFlowWeatherEntity getData() {
        return entity;
    }

    @Override
    public void bindData(BaseView holder, int position, int offsetTotal) {
        // This must run first, because the base bind clears ll_items and would remove the weather
        // line if it had been added before.
        super.bindData(holder, position, offsetTotal);
        android.widget.LinearLayout itemsView = holder.getView(R.id.ll_items);
        TextView weatherView = (TextView) android.view.LayoutInflater.from(context).inflate(R.layout.item_info_flow_module_line, itemsView, false);
        // City "A" and tip "Sunny" give "A Sunny"; a null city gives "Sunny"; both null give an
        // empty line.
        weatherView.setText((entity.city == null ? "" : entity.city + " ") + (entity.tips == null ? "" : entity.tips));
        // Index 0 puts the weather line above the item lines.
        itemsView.addView(weatherView, 0);
    }
}
