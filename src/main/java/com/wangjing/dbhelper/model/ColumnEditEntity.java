package com.wangjing.dbhelper.model;

import java.io.Serializable;

public class ColumnEditEntity implements Serializable {
}
