package com.qianfanyun.base.entity.common;

import java.io.Serializable;

/**
 * An uploaded file as the publish request names it: host and name of the stored file, its size
 * in pixels and, for a video, its poster.
 */
public class FileResponse implements Serializable {
    public String host;
    public String name;
    /**
     * Pixel width and height of the stored file.
     */
    public int w;
    public int h;
    public String poster;
}
