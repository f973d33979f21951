/*
 * Declares an empty class with no fields or methods.
 */
package com.pelmevex.app85648.entity.chat;

public class ClassifyNoticeEntity {
}
