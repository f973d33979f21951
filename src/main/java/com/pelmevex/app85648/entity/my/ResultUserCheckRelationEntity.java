package com.pelmevex.app85648.entity.my;

/** How the signed-in user and another relate, as a user's home page checks it. */
public class ResultUserCheckRelationEntity {
}
