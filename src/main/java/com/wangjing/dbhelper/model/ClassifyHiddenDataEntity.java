/*
 * A model class with no fields or methods.
 */
package com.wangjing.dbhelper.model;

public class ClassifyHiddenDataEntity {
}
