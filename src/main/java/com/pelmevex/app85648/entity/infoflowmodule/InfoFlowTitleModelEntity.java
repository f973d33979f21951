package com.pelmevex.app85648.entity.infoflowmodule;

/** A heading row of an info-flow list. */
public class InfoFlowTitleModelEntity {
    /**
     * The heading text is the only thing this row holds.
     */
    public String title;
}
