package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/** The floating entrance a column page may show. */
public class FloatEntrance implements Serializable {
}
