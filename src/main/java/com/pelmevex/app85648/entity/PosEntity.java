package com.pelmevex.app85648.entity;

/**
 * An empty class with no fields or methods; its instances carry no data.
 */
public class PosEntity {
}
