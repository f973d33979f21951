package com.pelmevex.app85648.entity.home;

import java.util.List;

/** The dating nickname: need_change 1 when it must be changed, with suggested names. */
public class NameInfoEntity {
    /**
     * An Integer, so it is null when absent; unboxing it then throws NullPointerException.
     */
    public Integer need_change;
    public String nickname;
    public List<String> list;
}
