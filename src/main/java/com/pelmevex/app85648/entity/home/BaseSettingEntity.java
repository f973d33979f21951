package com.pelmevex.app85648.entity.home;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app85648.entity.BaseResponseEntity;

/** The site's base settings as the server answers them. */
public class BaseSettingEntity extends BaseResponseEntity<JSONObject> {
}
