/*
 * Stand-in for the outside library's service failure: an exception that carries a message key as
 * its code.
 */
package com.zimbra.cs.taglib.tag;

import javax.servlet.jsp.JspTagException;

public class CodedException extends JspTagException {

    private final String code;

    public CodedException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
