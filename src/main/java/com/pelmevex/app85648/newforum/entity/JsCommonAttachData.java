/*
 * Wraps a list of CommonAttachEntity attachments in one field.
 */
package com.pelmevex.app85648.newforum.entity;

import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.util.List;

public class JsCommonAttachData {
    public List<CommonAttachEntity> attaches;
}
