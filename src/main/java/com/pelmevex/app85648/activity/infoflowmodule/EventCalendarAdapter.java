package com.pelmevex.app85648.activity.infoflowmodule;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app85648.entity.infoflowmodule.EventCalendarEntiy;

/** The event calendar module: its heading and items as one row. */
public class EventCalendarAdapter extends SimpleModuleAdapter<EventCalendarEntiy> {

    public EventCalendarAdapter(Context context, EventCalendarEntiy entity, RecyclerView.RecycledViewPool recycledViewPool) {
        // 2105 is this module's view type and the code attached to its click reports.
        super(context, entity, 2105);
    }
}
