/*
 * Declares an empty final class with no fields or methods of its own.
 */
package com.pelmevex.app85648.wedgit;

public final class EmptyPlaceholderOne {
}
