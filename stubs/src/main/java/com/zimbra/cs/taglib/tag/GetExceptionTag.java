/*
 * Stand-in for the outside library's exception tag: var gets an object whose code is the code of
 * the exception or of its causes, else service.FAILURE.
 */
package com.zimbra.cs.taglib.tag;

import java.util.Map;

import javax.servlet.jsp.tagext.SimpleTagSupport;

public class GetExceptionTag extends SimpleTagSupport {

    private String var;
    private Exception exception;

    public void setVar(String var) {
        this.var = var;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    @Override
    public void doTag() {
        String code = "service.FAILURE";
        for (Throwable t = exception; t != null; t = t.getCause()) {
            if (t instanceof CodedException) {
                code = ((CodedException) t).getCode();
                break;
            }
        }
        getJspContext().setAttribute(var, Map.of("code", code));
    }
}
