/*
 * An empty class with no fields or methods of its own.
 */
package com.qianfanyun.base.entity.forum;

public class SortTypeEntity {
}
