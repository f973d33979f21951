package com.qianfanyun.base.entity;

<<<<<<< HEAD
/** One custom share entry a page adds to the share sheet. */
public class CusShareEntity {
=======
import java.io.Serializable;

/** A share entry a page asks for: its title and the link it shares. */
public class CusShareEntity implements Serializable {
    private String title;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
>>>>>>> h-sp1
}
