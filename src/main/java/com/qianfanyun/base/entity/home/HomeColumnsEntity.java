/*
 * Declares no fields or methods; it only marks the type as Serializable.
 */
package com.qianfanyun.base.entity.home;

import java.io.Serializable;

public class HomeColumnsEntity implements Serializable {
}
