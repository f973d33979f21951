package com.pelmevex.app85648.qfim.entity;

/** The server's answer mapping IM group ids to the app's group ids (no field is read yet). */
public class GroupIdsEntity {
}
