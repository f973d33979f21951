/*
 * An empty class with no fields or methods, so it carries no data.
 */
package com.pelmevex.app85648.entity;

public class PhoneLimitEntity {
}
