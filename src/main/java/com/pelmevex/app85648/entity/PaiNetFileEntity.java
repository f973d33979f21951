package com.pelmevex.app85648.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable holder for a type code, a video string and a list of file strings.
 */
public class PaiNetFileEntity implements Serializable {
    public int type;
    public String video;
    public List<String> files;

}
