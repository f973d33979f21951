/*
 * An empty class; it declares no fields or methods and holds no data.
 */
package com.pelmevex.app85648.entity.baiduflow;

public class CatInfo {
}
