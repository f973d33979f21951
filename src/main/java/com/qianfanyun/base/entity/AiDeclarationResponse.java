package com.qianfanyun.base.entity;

import java.util.List;

/** The declaration marks on offer; must_select_mark 1 makes choosing one mandatory before posting. */
public class AiDeclarationResponse {
    /**
     * Null when the answer carries no list.
     */
    public List<AiDeclarationItem> list;
    public int must_select_mark;
}
