package com.qianfanyun.base.entity.photo;

import java.io.Serializable;

/** One picture of a preview: its address, its original's (big_src) and how far the original's download got (state 0 none, 1 running, 2 done). */
public class PhotoPreviewEntity implements Serializable {
    public String src;
    public String big_src;
    /**
     * 0 until a download starts.
     */
    public int state;
    /**
     * Text ready to show, not a number.
     */
    public String progress;

    /** The picture to save: the original when there is one. */
    public String getDownLoadPic() {
        // An empty big_src falls back to src just as a null one does.
        return big_src == null || big_src.isEmpty() ? src : big_src;
    }
}
