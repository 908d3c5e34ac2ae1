/*
 * Stand-in for the outside library's fmt:setBundle: loads a basename (its leading / dropped) for
 * the locale in effect. With var the ResourceBundle is stored there, without var it becomes JSTL's
 * default bundle at the tag's scope. A missing bundle sets nothing.
 */
package com.zimbra.cs.taglib.tag.i18n;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.jstl.core.Config;
import javax.servlet.jsp.jstl.fmt.LocalizationContext;
import javax.servlet.jsp.tagext.SimpleTagSupport;

import org.apache.taglibs.standard.tag.common.core.Util;

public class SetBundleTag extends SimpleTagSupport {

    private String basename;
    private String var;
    private String scope;

    public void setBasename(String basename) {
        this.basename = basename;
    }

    public void setVar(String var) {
        this.var = var;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    @Override
    public void doTag() {
        PageContext pc = (PageContext) getJspContext();
        ResourceBundle bundle = bundle(basename, pc);
        if (bundle == null) return;
        if (var != null) {
            pc.setAttribute(var, bundle, Util.getScope(scope));
        } else {
            Config.set(pc, Config.FMT_LOCALIZATION_CONTEXT, new LocalizationContext(bundle, bundle.getLocale()), Util.getScope(scope));
        }
    }

    static ResourceBundle bundle(String basename, PageContext pc) {
        String name = basename.startsWith("/") ? basename.substring(1) : basename;
        try {
            return ResourceBundle.getBundle(name.replace('/', '.'), GetLocaleTag.locale(pc),
                Thread.currentThread().getContextClassLoader());
        } catch (MissingResourceException e) {
            return null;
        }
    }
}
