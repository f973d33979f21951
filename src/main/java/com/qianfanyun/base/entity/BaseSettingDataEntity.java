package com.qianfanyun.base.entity;

/** The site's base settings as one object (the screens read them through config.AppSettings). */
public class BaseSettingDataEntity {
}
