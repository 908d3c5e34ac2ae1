/*
 * Stand-in for the outside library's fmt:message, a classic tag: the key's text from the bundle
 * attribute, else from JSTL's default bundle (the scopes, then the context parameter); a key it
 * cannot find shows as ???key???. With var the text is stored in page scope, else written out.
 */
package com.zimbra.cs.taglib.tag.i18n;

import java.io.IOException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.jstl.core.Config;
import javax.servlet.jsp.jstl.fmt.LocalizationContext;
import javax.servlet.jsp.tagext.TagSupport;

public class MessageTag extends TagSupport {

    private String key;
    private String var;
    private ResourceBundle bundle;

    public void setKey(String key) {
        this.key = key;
    }

    public void setVar(String var) {
        this.var = var;
    }

    public void setBundle(ResourceBundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public int doEndTag() throws JspException {
        ResourceBundle messages = bundle;
        if (messages == null) {
            Object context = Config.find(pageContext, Config.FMT_LOCALIZATION_CONTEXT);
            if (context instanceof LocalizationContext) messages = ((LocalizationContext) context).getResourceBundle();
            else if (context instanceof String) messages = SetBundleTag.bundle((String) context, pageContext);
        }
        String text = "???" + key + "???";
        try {
            if (messages != null && key != null) text = messages.getString(key);
        } catch (MissingResourceException e) {
            // the key stays marked as missing
        }
        if (var != null) {
            pageContext.setAttribute(var, text);
        } else {
            try {
                pageContext.getOut().write(text);
            } catch (IOException e) {
                throw new JspException(e);
            }
        }
        return EVAL_PAGE;
    }

    @Override
    public void release() {
        super.release();
        key = null;
        var = null;
        bundle = null;
    }
}
