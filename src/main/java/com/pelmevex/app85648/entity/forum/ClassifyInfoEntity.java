/*
 * An empty class with no fields, methods or behaviour of its own.
 */
package com.pelmevex.app85648.entity.forum;

public class ClassifyInfoEntity {
}
