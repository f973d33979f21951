package com.qianfanyun.base.entity.infoflowmodule.base;

/**
 * One module of an info flow: its type picks the adapter, data holds the module's own JSON and
 * line is the row it belongs to.
 */
public class ModuleItemEntity {
    public int type;
    public int line;
    /**
     * Holds the raw parsed Object. Convert it to the module's own entity by type before use.
     */
    public Object data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
