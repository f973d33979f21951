/*
 * Declares an empty type with no fields or methods.
 */
package com.pelmevex.app85648.classify.entity;

public class SearchCategoriesEntity {
}
