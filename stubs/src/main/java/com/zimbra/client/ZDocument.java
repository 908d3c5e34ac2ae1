/*
 * Stand-in for the outside library's document: a file of a document folder.
 */
package com.zimbra.client;

import java.util.Date;

public class ZDocument {

    private final String name;
    private final long size;
    private final Date modified;

    public ZDocument(String name, long size, Date modified) {
        this.name = name;
        this.size = size;
        this.modified = modified;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public Date getModified() {
        return modified;
    }
}
