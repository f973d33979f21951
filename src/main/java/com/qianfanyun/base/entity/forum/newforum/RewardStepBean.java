package com.qianfanyun.base.entity.forum.newforum;

/** One reward step the publisher may choose (its label), and whether it is the chosen one. */
public class RewardStepBean {
    public String title;
    /**
     * False until the publisher picks this step.
     */
    public boolean isSelect;
}
