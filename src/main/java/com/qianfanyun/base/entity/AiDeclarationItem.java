package com.qianfanyun.base.entity;

/** One self-declaration mark a poster can attach; is_required 1 puts it in the pick-one group. */
public class AiDeclarationItem {
    public int mark_id;
    public String mark;
    /**
     * Any value other than 1 keeps the mark out of the pick-one group; the field is 0 when never
     * set.
     */
    public int is_required;
}
