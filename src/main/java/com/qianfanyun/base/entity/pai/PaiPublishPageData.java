package com.qianfanyun.base.entity.pai;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

/** What a Pai post publishes: its files. */
public class PaiPublishPageData {
    /**
     * Starts empty, so files can be added straight away.
     */
    public List<FileEntity> fileEntityList = new ArrayList<>();
}
