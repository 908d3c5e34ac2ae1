/*
 * Stand-in for the outside library's search context. The pages only pass it on, and the REST
 * toolbar's is null.
 */
package com.zimbra.cs.taglib.tag;

public class SearchContext {
}
